/*
 * Lists StationBean entries for choosing a station. On each bind, the row whose id equals the
 * stationId given at construction shows as checked. Tapping the checkbox reports that row's bean
 * through Callback. Tapping anywhere else on the row opens StationInfoActivity with the station's
 * id as the id extra.
 */
package com.solraro.mfg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.module.beestore.StationInfoActivity;
import com.solraro.mfglib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StationChooseAdapter extends RecyclerView.Adapter<StationChooseAdapter.Holder> {

    private List<StationBean> data;
    private Context context;
    /**
     * Checked state is worked out from this id on every bind. A box checked by a click therefore
     * shows unchecked again when its row is rebound, unless its id matches.
     */
    private final String stationId;
    private Callback callback;

    public StationChooseAdapter(Context context, String stationId) {
        this.context = context;
        this.stationId = stationId;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public StationChooseAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_station_choose_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StationChooseAdapter.Holder holder, int i) {
        holder.set(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<StationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.choose)
        CheckBox choose;
        @BindView(R.id.item_distance)
        TextView itemDistance;
        @BindView(R.id.item_name)
        TextView itemName;
        private StationBean bean;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads bean when the click happens, so it always uses the station most recently bound
            // to this holder.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, StationInfoActivity.class);
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            });
        }

        @OnClick(R.id.choose)
        public void onViewClicked() {
            // A click toggles a CheckBox, so the box is forced to checked before the bean is
            // reported. Without a callback, nothing else happens.
            if (null != callback) {
                choose.setChecked(true);
                callback.onCheck(bean);
            }
        }

        public void set(StationBean bean) {
            this.bean = bean;
            itemName.setText(this.bean.getName());
            // A bean with a null id makes equals throw.
            choose.setChecked(this.bean.getId().equals(stationId));
            // A null distance hides the view. Otherwise the string is parsed with Integer.valueOf,
            // so non-numeric text throws NumberFormatException.
            itemDistance.setVisibility(null == this.bean.getDistance() ? View.GONE : View.VISIBLE);
            if (null != this.bean.getDistance()) {
                itemDistance.setText(StringUtil.getDistance(Integer.valueOf(this.bean.getDistance())));
            }
        }
    }

    /**
     * Receives the station whose checkbox was clicked.
     */
    public interface Callback {
        void onCheck(StationBean bean);
    }
}
