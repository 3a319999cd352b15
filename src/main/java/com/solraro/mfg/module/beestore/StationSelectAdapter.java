/*
 * Feeds a grouped list: each station group becomes a header row followed by one row per member
 * station. The base adapter is given the group list from the constructor and calls back here for
 * holders, child counts and binding. Each group's child count is the size of its member list.
 * Header rows hide their divider on the first group and show an arrow only on the last.
 */
package com.solraro.mfg.module.beestore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.StationGroupBean;
import com.solraro.mfg.datamodel.StationInfoBean;

import java.util.List;

public class StationSelectAdapter extends GroupRecyclerAdapter<StationGroupBean, StationSelectAdapter.GroupViewHolder, StationSelectAdapter.ChildViewHolder> {

    /**
     * Used only to get a LayoutInflater for the two row layouts.
     */
    private Context context;

    public StationSelectAdapter(Context context,List<StationGroupBean> stationGroups) {
        super(stationGroups);
        this.context=context;
    }

    @Override
    protected GroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        // Inflating with the parent and attachToRoot false applies the layout's own layout params
        // but leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_station_group_layout, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    protected ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_station_layout, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    protected int getChildCount(StationGroupBean group) {
        // A group with an empty member list gets zero child rows and shows only its header.
        return group.getMembers().size();
    }

    @Override
    protected void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition) {
        // With three groups, position 0 hides its divider while 1 and 2 show it, and only position
        // 2, equal to getGroupCount() - 1, shows the arrow. Both branches set visibility every
        // time because recycled holders keep the state of the row they last showed.
        if(groupPosition==0){
            holder.groupDivider.setVisibility(View.GONE);
        }else {
            holder.groupDivider.setVisibility(View.VISIBLE);
        }
        if(groupPosition==getGroupCount()-1){
            holder.rightArrow.setVisibility(View.VISIBLE);
        }else {
            holder.rightArrow.setVisibility(View.GONE);
        }
        holder.update(getGroup(groupPosition));
    }

    @Override
    protected void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition) {
        // childPosition indexes the member list of that group, the same list whose size
        // getChildCount returned.
        holder.update(getGroup(groupPosition).getMembers().get(childPosition));
    }


    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.group_divider)
        View groupDivider;
        @BindView(R.id.right_arrow)
        ImageView rightArrow;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the three annotated fields from the header view before update can
            // be called.
            ButterKnife.bind(this,itemView);
        }

        public void update(StationGroupBean stationGroupBean){
            groupName.setText(stationGroupBean.getName());
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.station_distance)
        TextView stationDistance;
        @BindView(R.id.stationname)
        TextView stationname;
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void update(StationInfoBean infoBean){
            // The check box only mirrors isSelected; nothing here writes a change back to the
            // bean.
            checkbox.setChecked(infoBean.isSelected());
            stationDistance.setText(infoBean.getDistance());
            stationname.setText(infoBean.getName());
        }

    }
}
