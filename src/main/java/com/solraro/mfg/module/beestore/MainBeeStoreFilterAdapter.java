/*
 * Feeds a RecyclerView with one selectable title per category bean and reports taps back to an
 * owner. The owner supplies the list through setCategroyBeanArrayList, which redraws every row.
 * The owner also registers a BeeStoreFilterCallBack to hear which row was tapped. The adapter
 * itself never changes a bean's selected state; it only copies isSelected onto the title view at
 * bind time.
 */
package com.solraro.mfg.module.beestore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.BeeCategroyBean;

import java.util.ArrayList;
import java.util.List;

public class MainBeeStoreFilterAdapter extends RecyclerView.Adapter<MainBeeStoreFilterAdapter.BeeStoreFilterViewHolder> {
    List<BeeCategroyBean> categroyBeanArrayList = new ArrayList<>();

    /**
     * Keeps the caller's list object rather than a copy, so later edits to it appear only after
     * another notify; a null list shows zero rows.
     */
    public void setCategroyBeanArrayList(List<BeeCategroyBean> categroyBeanArrayList) {
        this.categroyBeanArrayList = categroyBeanArrayList;
        notifyDataSetChanged();
    }

    private Context mContext;

    public MainBeeStoreFilterAdapter(Context context) {
        mContext = context;
    }

    private BeeStoreFilterCallBack beeStoreFilterCallBack;

    public void setBeeStoreFilterCallBack(BeeStoreFilterCallBack beeStoreFilterCallBack) {
        this.beeStoreFilterCallBack = beeStoreFilterCallBack;
    }

    @Override
    public BeeStoreFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeeStoreFilterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_beestore_main_filter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BeeStoreFilterViewHolder holder, final int position) {
        final BeeCategroyBean beeCategroyBean = categroyBeanArrayList.get(position);
        // Selected state comes only from the bean, which also resets recycled rows that last
        // showed another item.
        holder.filterTitle.setSelected(beeCategroyBean.isSelected());
        holder.filterTitle.setText(beeCategroyBean.getName());
        holder.filterTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound; with no callback
                // registered the tap is ignored.
                if (beeStoreFilterCallBack != null)
                    beeStoreFilterCallBack.onBeeStoreFilterItemOperationCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (categroyBeanArrayList == null)
            return 0;
        else
            return categroyBeanArrayList.size();
    }

    public class BeeStoreFilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_title)
        TextView filterTitle;

        public BeeStoreFilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BeeStoreFilterCallBack {
        void onBeeStoreFilterItemOperationCallback(int position);
    }
}
