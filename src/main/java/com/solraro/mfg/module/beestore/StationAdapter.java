/*
 * Fills a RecyclerView with station rows from a list of StationInfoBean; each row shows the name,
 * the distance and a checkbox that mirrors the bean's selected flag. Clicks on the checkbox and on
 * the whole row go to an optional StationItemCallBack, together with the row position. The adapter
 * never changes selection itself; the callback owner updates the beans and asks for a redraw.
 */
package com.solraro.mfg.module.beestore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.StationInfoBean;

import java.util.ArrayList;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationViewHolder>{

    /**
     * Used only to get a LayoutInflater; it can be set in the constructor or replaced later
     * through setmContext.
     */
    private Context mContext;

    private ArrayList<StationInfoBean> dataList = new ArrayList<>();

    public void setStationItemCallBack(StationItemCallBack stationItemCallBack) {
        this.stationItemCallBack = stationItemCallBack;
    }

    private StationItemCallBack stationItemCallBack;

    /**
     * Keeps the caller's list reference and sends no notify call, so rows on screen change only
     * after the caller notifies the adapter.
     */
    public void setDataList(ArrayList<StationInfoBean> dataList) {
        this.dataList = dataList;
    }

    public  StationAdapter(Context context){
        this.mContext = context;
    }

    public void setmContext(Context context){
        this.mContext = context;
    }



    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new StationViewHolder(LayoutInflater.from(this.mContext)
                .inflate(R.layout.listitem_station_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, final int position) {
        // position is captured by both listeners below, so a click reports the index the row had
        // when it was last bound.
        StationInfoBean stationInfoBean = dataList.get(position);
        holder.stationname.setText(stationInfoBean.getName());
        holder.stationDistance.setText(stationInfoBean.getDistance());
        holder.checkbox.setChecked(stationInfoBean.isSelected());
        // Listeners are set again on every bind because holders are recycled across positions;
        // each new listener replaces the old one.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback registered, taps on the checkbox or the row do nothing.
                if(stationItemCallBack!=null){
                    stationItemCallBack.onStationItemSubViewOperationCallback(R.id.checkbox,position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stationItemCallBack != null) {
                    stationItemCallBack.onStationItemOperationCallBack(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list set to null counts as empty, so no row is bound from it.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 回调接口：
     * onStationItemSubViewOperationCallback：处理子项的View事件
     */
    public interface StationItemCallBack{
        /**
         * viewId tells which child view was tapped; this adapter only ever passes R.id.checkbox.
         */
        void onStationItemSubViewOperationCallback(int viewId, int position);
        void onStationItemOperationCallBack(int position);
    }


    /**
     * Its fields are filled by ButterKnife in the constructor through the matching generated
     * binding class.
     */
    public class StationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.stationname)
        TextView stationname;
        @BindView(R.id.station_distance)
        TextView stationDistance;


        public StationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
