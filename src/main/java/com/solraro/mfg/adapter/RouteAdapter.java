/*
 * Shows TraceBean entries as a vertical timeline. Row 0 is drawn as the latest entry: its text is
 * selected and it has no upper connector. The last row has no lower connector. stateNum is fixed
 * at construction and picks the icon for the top row. Every other row shows the up arrow.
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
import com.solraro.mfg.datamodel.bean.TraceBean;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.Holder> {

    private List<TraceBean> data;
    /**
     * 0 gives the top row ic_now, and 1 or 2 gives it ic_have_been_received. Any other value sets
     * no image, so a recycled row keeps its old one.
     */
    private int stateNum;
    private Context context;

    public RouteAdapter(Context context, int stateNum) {
        this.context = context;
        this.stateNum = stateNum;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RouteAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_route_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RouteAdapter.Holder holder, int i) {
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the caller's list itself rather than a copy; passing null makes getItemCount throw.
     */
    public void setData(List<TraceBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.up_line)
        View upLine;
        @BindView(R.id.state_img)
        ImageView stateImg;
        @BindView(R.id.down_line)
        View downLine;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        private TraceBean bean;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int i) {
            bean = data.get(i);
            // Selected state marks the first row, so the layout can style the newest entry
            // differently.
            itemTime.setSelected(i == 0);
            itemDesc.setSelected(i == 0);
            // Hiding the connectors at both ends keeps the line from running past the first and
            // last rows. A single row hides both.
            upLine.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            downLine.setVisibility(i == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            switch (stateNum) {
                case 0:
                    stateImg.setImageResource(i == 0 ? R.mipmap.ic_now : R.mipmap.ic_up_arrow);
                    break;
                case 1:
                case 2:
                    stateImg.setImageResource(i == 0 ? R.mipmap.ic_have_been_received : R.mipmap.ic_up_arrow);
                    break;
            }
            // For a time shaped like YYYY-MM-DD hh:mm:ss, cutting at the last colon drops the
            // seconds. Starting after the first hyphen drops the year. The space then becomes a
            // newline, which leaves MM-DD above hh:mm. A value with no colon makes substring
            // throw.
            itemTime.setText((bean.getAcceptTime().substring(0, bean.getAcceptTime().lastIndexOf(":"))).substring(bean.getAcceptTime().indexOf("-") + 1).replace(" ", "\n"));
            itemDesc.setText(bean.getAcceptStation());
        }
    }
}
