/*
 * Lists SendBean mail orders for one state shared by every row. setData either replaces the list
 * or appends a page to it. setState rebinds every row because the state decides each row's pay
 * amount and button label. A row tap reports the order id through Callback.onItemClick. A button
 * tap reports the current state and the bean through onItemBtnClick.
 */
package com.solraro.mfg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.SendBean;
import com.solraro.mfglib.util.StringUtil;
import com.solraro.mfglib.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TrackMailAdapter extends RecyclerView.Adapter<TrackMailAdapter.Holder> {

    private List<SendBean> data;
    private Context context;
    /**
     * 0 shows cancel, 1 shows pay now with the button selected, 2 hides the button, 3 shows
     * logistics detail and 4 shows resend. The amount shows only for 1 to 3. Any other value
     * leaves the button as a recycled row had it.
     */
    private int state;
    private Callback callback;

    public TrackMailAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public TrackMailAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_track_mail_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrackMailAdapter.Holder holder, int i) {
        holder.set(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Empties the adapter's own list in place, so later appends start from zero.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Every row's text and button depend on the state, so the whole list is redrawn.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * With refresh false the new items are appended: 10 rows plus a page of 10 gives 20. With
     * refresh true the list is cleared first. The elements are added to the adapter's own list; a
     * null mails throws.
     */
    public void setData(List<SendBean> mails, boolean refresh) {
        if (refresh) {
            data.clear();
        }
        data.addAll(mails);
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_pay_amount)
        TextView itemPayAmount;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_btn)
        TextView itemBtn;
        private SendBean sendBean;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                if (null != callback) {
                    callback.onItemClick(sendBean.getId());
                }
            });
        }

        public void set(int position) {
            sendBean = data.get(position);
            // Joins the receiver's name and phone with a single space.
            itemName.setText(String.format("%s %s", sendBean.getReceiverName(), sendBean.getReceiverPhone()));
            itemAddress.setText(sendBean.getReceiverAddress());
            if (state == 1 || state == 2 || state == 3) {
                // The freight string is parsed with Float.valueOf, so non-numeric text throws.
                itemPayAmount.setText(StringUtil.formatRemoveZero(R.string.money_s_, Float.valueOf(sendBean.getFreight())));
            } else {
                // Cleared explicitly because a recycled row could still show an amount from an
                // earlier state.
                itemPayAmount.setText("");
            }
            itemTime.setText(StringUtil.format(R.string.order_time, TimeUtil.dealDateFormat(sendBean.getCreatedOn())));
            switch (state) {
                case 0:
                    itemBtn.setText(R.string.cancel_order);
                    itemBtn.setSelected(false);
                    itemBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    itemBtn.setText(R.string.pay_right_now);
                    itemBtn.setSelected(true);
                    itemBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    itemBtn.setVisibility(View.GONE);
                    break;
                case 3:
                    itemBtn.setText(R.string.logistics_detail_text);
                    itemBtn.setSelected(false);
                    itemBtn.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    itemBtn.setText(R.string.re_send);
                    itemBtn.setSelected(false);
                    itemBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @OnClick(R.id.item_btn)
        public void onViewClicked() {
            if (null != callback) {
                // Passes the adapter's current state, so the caller can tell which action the
                // button stood for.
                callback.onItemBtnClick(state, sendBean);
            }
        }
    }

    public interface Callback {

        void onItemClick(String id);

        void onItemBtnClick(int state, SendBean bean);
    }
}
