/*
 * Lists store orders, one row per order. Each row has a supplier check box, a status or
 * pickup-code line, one GoodsView per item with totals on the last, and pay and contact buttons.
 * The adapter-wide status code decides whether rows can be ticked and when the code line shows.
 * Each order's own status decides the line's text and whether the pay button appears. Callers fill
 * rows with setData, read ticked orders through getSelect or getPayOrder, and get row actions
 * through the Callback.
 */
package com.solraro.mfg.module.personcenter.storeorder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.GoodsOrderBean;
import com.solraro.mfg.datamodel.GoodsOrderGoodsBean;
import com.solraro.mfg.utils.AppUtils;
import com.solraro.mfg.view.GoodsView;
import com.solraro.mfglib.App;
import com.solraro.mfglib.model.HotlineBean;
import com.solraro.mfglib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderAdapter extends RecyclerView.Adapter<StoreOrderAdapter.Holder> {
    /**
     * Fixed per adapter and compared with 0, 2 and 100 at bind time; it is separate from each
     * order's own status.
     */
    private final int status;

    public StoreOrderAdapter(Context context, int status) {
        super();
        this.context = context;
        this.status = status;
        data = new ArrayList<GoodsOrderBean<GoodsOrderGoodsBean>>();

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_order, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.set(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class Holder extends RecyclerView.ViewHolder {
        /**
         * The order last bound to this holder. Click handlers read it, so they act on whatever
         * order the recycled row shows now.
         */
        private GoodsOrderBean<GoodsOrderGoodsBean> bean;
        @BindView(R.id.item_check)
        CheckBox itemCheck;
        @BindView(R.id.get_code)
        TextView getCode;
        @BindView(R.id.goods_group)
        LinearLayout goodsGroup;
        @BindView(R.id.pay_rightnow)
        TextView payRightnow;
        @BindView(R.id.contact_online)
        TextView contactOnline;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // A tap elsewhere on the row reports the order's id; with no callback set, it does
            // nothing.
            v.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onGoodsClick(bean.getId());
                }
            });
        }

        @OnClick({R.id.contact_online, R.id.item_check, R.id.pay_rightnow})
        public void onViewClicked(View view) {
            // Returns before the switch, so without a callback none of the three buttons react,
            // the call button included.
            if (callback == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.contact_online:
                    boolean isEntered = false;
                    // Dials the first hotline whose text equals the order's station number. If
                    // none matches, it dials the service number from resources. The context must
                    // be an Activity for the cast.
                    for (HotlineBean hotlineBean : App.getInstance().getHotlineList()) {
                        if (hotlineBean.getText().equals(bean.getStationNumber())) {
                            AppUtils.InvokePhoneCall((Activity) context, hotlineBean.getValue());
                            isEntered = true;
                            break;
                        }
                    }
                    if (!isEntered) {
                        AppUtils.InvokePhoneCall((Activity) context, context.getResources().getString(R.string.service_phone));
                    }
                    return;
                case R.id.item_check:
                    // Copies the box's new state into the order so getSelect sees it, then
                    // notifies the callback.
                    bean.setSelect(itemCheck.isChecked());
                    callback.onCheckChanged();
                    return;
                case R.id.pay_rightnow:
                    callback.toPay(bean.getId());
                    return;
                default:
                    // Only the three ids in the annotation are routed here.
                    throw new IllegalStateException("Unexpected value: " + view.getId());
            }
        }

        public void set(int position) {
            this.bean = data.get(position);
            // An adapter status of 0 makes the box tickable. Any other status removes the box
            // graphic, disables it and drops the two leading spaces from the name.
            if (status == 0) {
                itemCheck.setChecked(bean.isSelect());
                itemCheck.setEnabled(true);
                itemCheck.setText("  " + bean.getSupplierName());
            } else {
                itemCheck.setButtonDrawable(null);
                itemCheck.setEnabled(false);
                itemCheck.setText(bean.getSupplierName());
            }
            // The pay button shows only for orders whose own status is 0.
            payRightnow.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
            // Order statuses other than 0, 1, 2, -1 and 999 leave the label text as this recycled
            // view last had it.
            switch (bean.getStatus()) {
                case 0:
                    getCode.setText(R.string.to_pay);
                    break;
                case 1:
                    getCode.setText(R.string.have_pay);
                    break;
                case 2:
                    if (bean.getAccessCode() == null) {
                        getCode.setText(R.string.have_goods);
                    } else {
                        getCode.setText(StringUtil.format(R.string.format_str_get_code, bean.getAccessCode()));
                    }
                    break;
                case -1:
                    getCode.setText(R.string.have_cancel);
                    break;
                case 999:
                    getCode.setText(StringUtil.format(R.string.format_str_get_code, bean.getAccessCode()));
                    break;
            }
            // Visibility follows the adapter status, not the text above. With status 100 the label
            // always shows; with status 2 it shows only when an access code exists; otherwise it
            // is hidden. So with adapter status 0, a status-0 order gets the to-pay text but it
            // stays hidden.
            getCode.setVisibility(status == 100 || (status == 2 && bean.getAccessCode() != null) ?
                    View.VISIBLE : View.GONE);


            // Passes the order's own status, which shadows the adapter's status field inside
            // addGoods.
            addGoods(bean.getOrderItems(), bean.getStatus());

        }

        /**
         * Rebuilds the row's goods views on every bind, since a recycled row still holds the
         * previous order's views. It expects at least one item, because the totals go on the last
         * child.
         */
        private void addGoods(List<GoodsOrderGoodsBean> orderItems, int status) {
            goodsGroup.removeAllViews();
            int allCount = 0;
            double allPrice = 0;
            for (int i = 0; i < orderItems.size(); i++) {
                GoodsOrderGoodsBean orderGoodsBean = orderItems.get(i);
                GoodsView goodsView = new GoodsView(context);
                goodsView.initData(orderGoodsBean, i == (orderItems.size() - 1));
                goodsGroup.addView(goodsView);
                allCount = allCount + orderGoodsBean.getQty();
                // Items with qty 2 at 3.5 and qty 1 at 10 give allCount 3 and allPrice 17.0;
                // prices are summed as double.
                allPrice = allPrice + orderGoodsBean.getQty() * orderGoodsBean.getTransactionUnitPrice();
            }
            GoodsView goodsView = (GoodsView) goodsGroup.getChildAt(orderItems.size() - 1);
            // True for every order status other than 0.
            boolean isPaymentBeforeDelivery = status != 0;
            goodsView.setTotalPart(allCount, allPrice, isPaymentBeforeDelivery);
        }
    }

    private Context context;
    private Callback callback;
    private List<GoodsOrderBean<GoodsOrderGoodsBean>> data;

    /**
     * Empties the list without notifying the view; a refresh must follow.
     */
    public void clear() {
        data.clear();
    }

    /**
     * With isClear the list is replaced; otherwise the new orders are appended after the existing
     * ones.
     */
    public void setData(List<GoodsOrderBean<GoodsOrderGoodsBean>> models, boolean isClear) {
        if (isClear) {
            data.clear();
        }
        data.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the ticked orders in list order; it is empty when none are ticked.
     */
    public List<GoodsOrderBean<GoodsOrderGoodsBean>> getSelect() {
        List<GoodsOrderBean<GoodsOrderGoodsBean>> select = new ArrayList<>();
        for (GoodsOrderBean<GoodsOrderGoodsBean> goodsOrderBean : data) {
            if (goodsOrderBean.isSelect()) {
                select.add(goodsOrderBean);
            }
        }
        return select;
    }

    public List<String> getPayOrder() {
        List<String> result = new ArrayList<>();
        List<GoodsOrderBean<GoodsOrderGoodsBean>> select = getSelect();
        for (GoodsOrderBean<GoodsOrderGoodsBean> goodsOrderBean : select) {
            result.add(goodsOrderBean.getId());
        }
        return result;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * toPay comes from the pay button, onCheckChanged from a tick and onGoodsClick from a row tap;
     * each id is the order's id.
     */
    public interface Callback {
        void toPay(String id);

        void toContact(String id);

        void onCheckChanged();

        void onGoodsClick(String id);
    }
}
