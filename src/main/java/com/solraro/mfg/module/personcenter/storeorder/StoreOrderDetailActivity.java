package com.solraro.mfg.module.personcenter.storeorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.GoodsOrderGoodsBean;
import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.OrderDetailBean;
import com.solraro.mfg.mvp.contract.StoreOrderContract;
import com.solraro.mfg.mvp.presenter.StoreOrderPresenter;
import com.solraro.mfg.view.GoodsView;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfg.wxapi.WXPayUtils;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.util.StringUtil;
import com.solraro.mfglib.util.TimeUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shop order, opened from StoreOrderFragment with the order id under "id": its state,
 * supplier, number, time and goods. An order waiting for payment can be paid here; once it
 * is paid the screen closes with RESULT_OK so the list reloads.
 */
public class StoreOrderDetailActivity extends BaseMvpActivity<StoreOrderPresenter> implements StoreOrderContract.View {
    private TextView state;
    private TextView supplierName;
    private TextView orderNo;
    private TextView orderTime;
    private LinearLayout goodsGroup;
    private TextView payRightnow;

    private String orderId;
    /**
     * Set when a payment starts; the pay query (26) and cancel (25) send it.
     */
    private String orderNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_order_detail;
    }

    @Override
    protected void initView() {
        immersionColor();
        TitleBarView titlebar = findViewById(R.id.titlebar);
        titlebar.setTitleBarText(getString(R.string.order_detail_text));
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        titlebar.setListener(index -> finish());
        state = findViewById(R.id.state);
        supplierName = findViewById(R.id.supplier_name);
        orderNo = findViewById(R.id.order_no);
        orderTime = findViewById(R.id.order_time);
        goodsGroup = findViewById(R.id.goods_group);
        payRightnow = findViewById(R.id.pay_rightnow);
        payRightnow.setOnClickListener(v -> presenter.payOrder());

        orderId = getIntent().getStringExtra("id");
        presenter.getOrderDetailInfo();
    }

    @Override
    public Map<String, Object> getParams(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        if (requestCode == STORE_ORDER_GET_DETAIL_INFO) {
            map.put("id", orderId);
        } else if (requestCode == PAY_ORDER) {
            map.put("orderIds", Collections.singletonList(orderId));
        } else if (requestCode == CANCEL_ORDER_PAY || requestCode == QUERY_ORDER_PAY) {
            map.put("orderNumber", orderNumber);
        }
        return map;
    }

    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == STORE_ORDER_GET_DETAIL_INFO) {
            show((OrderDetailBean) data);
        } else if (requestCode == PAY_ORDER) {
            PayBean payBean = (PayBean) data;
            orderNumber = payBean.getOrderNumber();
            new WXPayUtils.WXPayBuilder().setWXPayBean(payBean.getPayRes().getOrderInfo()).build()
                    .toWXPayNotSign(this);
            // As in StoreOrderFragment, each observer removes its key once the answer is handled.
            MyLiveDataBus.getInstance().with("paySuccess", Boolean.class).observe(this, aBoolean -> {
                MyLiveDataBus.getInstance().removeKey("paySuccess");
                setResult(RESULT_OK);
                presenter.queryPayOrder();
                finish();
            });
            MyLiveDataBus.getInstance().with("payCancel", Boolean.class).observe(this, aBoolean -> {
                MyLiveDataBus.getInstance().removeKey("payCancel");
                presenter.payCancel();
            });
        }
    }

    @Override
    public void fail(int requestCode, Object data) {

    }

    /**
     * The state reads as in the order list: 0 to pay, 1 paid, 2 goods arrived (with the pick-up
     * code once there is one), -1 cancelled, 999 the pick-up code. Only an order to pay shows the
     * pay button.
     */
    private void show(OrderDetailBean bean) {
        switch (bean.getStatus()) {
            case 0:
                state.setText(R.string.to_pay);
                break;
            case 1:
                state.setText(R.string.have_pay);
                break;
            case 2:
                if (bean.getAccessCode() == null) {
                    state.setText(R.string.have_goods);
                } else {
                    state.setText(StringUtil.format(R.string.format_str_get_code, bean.getAccessCode()));
                }
                break;
            case -1:
                state.setText(R.string.have_cancel);
                break;
            case 999:
                state.setText(StringUtil.format(R.string.format_str_get_code, bean.getAccessCode()));
                break;
        }
        supplierName.setText(bean.getSupplierName());
        orderNo.setText(StringUtil.format(R.string.order_num_text_f, bean.getOrderNumber()));
        orderTime.setText(StringUtil.format(R.string.order_time_text_f,
                TimeUtil.dealDateFormat(bean.getCreatedOn())));
        payRightnow.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);

        // One row per goods line; the last row also shows the count and the sum, as in the list.
        goodsGroup.removeAllViews();
        List<GoodsOrderGoodsBean> items = bean.getOrderItems();
        int allCount = 0;
        double allPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            GoodsView goodsView = new GoodsView(this);
            goodsView.initData(items.get(i), i == items.size() - 1);
            goodsGroup.addView(goodsView);
            allCount += items.get(i).getQty();
            allPrice += items.get(i).getQty() * items.get(i).getTransactionUnitPrice();
        }
        if (!items.isEmpty()) {
            ((GoodsView) goodsGroup.getChildAt(items.size() - 1))
                    .setTotalPart(allCount, allPrice, bean.getStatus() != 0);
        }
    }
}
