/*
 * Shows ReceivePickBean groups in a RecyclerView, one row per group with its name and one
 * PackageView per received item, and tracks a check flag on every item. The adapter keeps the
 * group list. isCheckAll, getCheckCount, getCheckIds and checkAll each walk every item of every
 * group's received list. Holder rebuilds its child views on each bind and passes child clicks and
 * check changes on to the adapter-level Callback. That callback may be null, in which case those
 * events are dropped.
 */
package com.solraro.mfg.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.ReceivePickBean;
import com.solraro.mfg.view.PackageView;

import java.util.ArrayList;
import java.util.List;

public class TrackReceiveAdapter extends RecyclerView.Adapter<TrackReceiveAdapter.Holder> {
    private Context context;
    /**
     * Package-visible list shared by the adapter and its inner Holder class; setData swaps the
     * reference.
     */
    List<ReceivePickBean> data;

    public TrackReceiveAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_track_receive_layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws all rows.
     */
    public void setData(List<ReceivePickBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns true when every item is checked, and also when there are no items at all (data is
     * empty or every received list is empty).
     */
    public boolean isCheckAll() {
        for (ReceivePickBean bigItem : data) {
            for (ReceivePickBean.Item item : bigItem.getReceivedList()) {
                if (!item.isCheck()) return false;
            }
        }
        return true;
    }

    /**
     * Counts checked items across all groups, e.g. groups [checked, unchecked] and [checked] give
     * 2.
     */
    public int getCheckCount() {
        int count = 0;
        for (ReceivePickBean bigItem : data) {
            for (ReceivePickBean.Item item : bigItem.getReceivedList()) {
                if (item.isCheck()) count++;
            }
        }
        return count;
    }

    /**
     * Sets every item's flag, then notifyDataSetChanged rebinds the rows so their PackageViews are
     * rebuilt from the updated items.
     */
    public void checkAll(boolean check) {
        Log.i("TrackReceiveAdapter", "checkAll: " + check);
        for (ReceivePickBean bigItem : data) {
            for (ReceivePickBean.Item item : bigItem.getReceivedList()) {
                item.setCheck(check);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Ids come out in group order, then item order within each group; an empty result means
     * nothing is checked.
     */
    public List<String> getCheckIds() {
        List<String> checkIds = new ArrayList<>();
        for (ReceivePickBean bigItem : data) {
            for (ReceivePickBean.Item item : bigItem.getReceivedList()) {
                if (item.isCheck()) checkIds.add(item.getId());
            }
        }
        return checkIds;
    }

    /**
     * Serves as the Callback for its own PackageViews, so child check changes reach the adapter
     * callback through onCheck.
     */
    class Holder extends RecyclerView.ViewHolder implements PackageView.Callback {
        private ReceivePickBean bean;

        @BindView(R.id.station_img)
        ImageView stationImg;
        @BindView(R.id.station_name)
        TextView stationName;
        @BindView(R.id.item_children)
        LinearLayout itemChildren;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Holders are recycled, so removeAllViews must come first or children from the previous
         * group would stay next to the new ones.
         */
        public void setData(ReceivePickBean bean) {
            this.bean = bean;
            stationName.setText(this.bean.getName());
            itemChildren.removeAllViews();
            for (int i = 0; i < this.bean.getReceivedList().size(); i++) {
                itemChildren.addView(getChild(i));
            }
        }

        /**
         * The click lambda keeps position but reads the holder's bean field at click time, so it
         * reports the item at that index in the currently bound group.
         */
        private PackageView getChild(int position) {
            PackageView child = new PackageView(context);
            child.initData(bean.getReceivedList().get(position));
            child.setCallback(this);
            child.setOnClickListener(v -> {
                if (callback != null)
                    callback.onItemClick(bean.getReceivedList().get(position).getId());
            });
            return child;
        }

        /**
         * The check value is not passed on; the owner is only told that something changed and can
         * query getCheckCount or isCheckAll.
         */
        @Override
        public void onCheck(boolean check) {
            if (callback != null) callback.onCheckChanged();
        }
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void onItemClick(String id);

        public void onCheckChanged();
    }
}
