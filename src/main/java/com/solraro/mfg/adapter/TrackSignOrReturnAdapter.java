/*
 * Lists ReceiveBean records in a RecyclerView, each row with a courier image chosen by company
 * code, a state label and a formatted description. setData either appends to the adapter's own
 * list or replaces its contents. The listener that each holder sets once reports the bound bean's
 * id to the adapter Callback when one is set.
 */
package com.solraro.mfg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.ReceiveBean;
import com.solraro.mfg.utils.ExpressImgs;
import com.solraro.mfglib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已签收或已退货
 */
public class TrackSignOrReturnAdapter extends RecyclerView.Adapter<TrackSignOrReturnAdapter.Holder> {
    private Context context;

    private List<ReceiveBean> data;

    public TrackSignOrReturnAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_track_sign_or_return_layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.set(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the given elements into the adapter's own list. If clearcache is true they replace
     * the current items; otherwise they are appended, e.g. 10 shown plus 5 new gives 15.
     */
    public void setData(List<ReceiveBean> data, boolean clearcache) {
        if (clearcache) this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * No notify call is made here, so the displayed rows change only on a later notify, such as
     * the one in setData.
     */
    public void clear(){
        this.data.clear();
    }

    class Holder extends RecyclerView.ViewHolder {
        private ReceiveBean bean;

        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_desc)
        TextView itemDesc;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder and reads bean when clicked, so after recycling
            // it reports the currently bound item.
            view.setOnClickListener(view1 -> {
                if (callback != null)
                    callback.onItemClick(bean.getId());
            });
        }

        public void set(ReceiveBean bean) {
            this.bean = bean;
            itemImg.setImageResource(ExpressImgs.getInstance().getExpressImg(this.bean.getExpressCompanyCode()));
            // Only status 2 (signed) and 3 (returned) set the texts; for any other status a
            // recycled holder keeps the texts from its previous bind.
            if (bean.getStatus() == 2) {
                itemState.setText(R.string.have_signed);
                itemDesc.setText(StringUtil.format(R.string.format_str_have_sign, bean.getExpressCompanyName(), bean.getStationName()));
            } else if (bean.getStatus() == 3) {
                itemState.setText(R.string.have_returned);
                itemDesc.setText(StringUtil.format(R.string.format_str_have_returned, bean.getExpressCompanyName(), bean.getStationName()));
            }
        }


    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void onItemClick(String id);
    }
}
