/*
 * Shows the checkout screen for the cart items passed in by the caller, sums their cost, and
 * drives order placement and payment. initView reads the goods list and station id from the
 * intent, fills the list adapter and the total, and wires the confirm button to the presenter. The
 * presenter asks getParams for each request's body. Placing an order sends the station, products
 * and cart item ids, while the later query and cancel requests send only the order number stored
 * by success. After an order is placed, success starts payment and waits on bus events for its
 * outcome.
 */
package com.solraro.mfg.module.beestore;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.ShoppingCartBean;
import com.solraro.mfg.mvp.contract.SettleAccountContract;
import com.solraro.mfg.mvp.presenter.SettleAccountPresenter;
import com.solraro.mfg.view.ctrls.recycleviewspace.SpacesItemDecoration;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfg.wxapi.WXPayUtils;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.util.DecimalUtil;
import com.solraro.mfglib.util.MyLiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettleAccountActivity extends BaseMvpActivity<SettleAccountPresenter> implements SettleAccountContract.View {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.confirm_commit)
    TextView confirmCommit;
    @BindView(R.id.receipt_name)
    TextView receiptName;
    @BindView(R.id.receipt_distance)
    TextView receiptDistance;
    @BindView(R.id.receipt_station_layout)
    RelativeLayout receiptStationLayout;

    private List<ShoppingCartBean> dataList = new ArrayList<>();
    private SettleAccountAdapter settleAccountAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settleaccount_layout;
    }

    @Override
    protected void initView() {
        immersionColor();
        titlebar.setTitleBarText("结算");
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        // Every title-bar click closes the screen, whatever index is reported.
        titlebar.setListener(new TitleBarClickListener() {
            @Override
            public void onTitleBarClickListener(int index) {
                finish();
            }
        });
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The caller must put a serializable ShoppingCartBean list under goodsArray; the
                // adapter and the total loop below use it directly.
                dataList = (List<ShoppingCartBean>) bundle.getSerializable("goodsArray");
                stationId = bundle.getString("stationId");
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        settleAccountAdapter = new SettleAccountAdapter(this);
        settleAccountAdapter.setDataList(dataList);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new SpacesItemDecoration(20, true));
        recycleView.setAdapter(settleAccountAdapter);
        confirmCommit.setOnClickListener(v -> presenter.shopOrder());
        // The total folds price times qty for each item through the DecimalUtil helpers, starting
        // from 0.
        double totalCount = 0;
        for (ShoppingCartBean shoppingCartBean : dataList) {
            totalCount = DecimalUtil.addDouble(totalCount, DecimalUtil.mul(shoppingCartBean.getPrice(), shoppingCartBean.getQty()));
        }
        // A double concatenates in Java's default form, so a total of 10 shows as "￥ 10.0" and 9.9
        // as "￥ 9.9".
        totalPrice.setText("￥ " + totalCount);

    }

    @BindView(R.id.total_price)
    TextView totalPrice;

    private String orderNumber;
    private String stationId;

    @Override
    public Map<String, Object> getParams(int requestCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Any request code other than the three handled here gets an empty map; orderNumber stays
        // null until a SHOP_PAY success.
        if (requestCode == SHOP_PAY) {
            paramsMap.put("stationId", stationId);
            paramsMap.put("sourceFrom", "android");
            paramsMap.put("products", getGoods());
            paramsMap.put("cartItemIds",getCartIds());
        } else if (requestCode==CANCEL_ORDER_PAY ||
        requestCode==QUERY_ORDER_PAY){
            paramsMap.put("orderNumber",orderNumber);
        }
        return paramsMap;
    }

    /**
     * One id per cart row, in list order; duplicates are kept.
     */
    private List<String> getCartIds() {
        List<String> cartIds=new ArrayList<>();
        for (ShoppingCartBean shoppingCartBean : dataList) {
            cartIds.add(shoppingCartBean.getId());
        }
        return cartIds;
    }

    /**
     * Keyed by product id, so rows that share a product collapse into one entry: rows for product
     * A with qty 2 and then qty 3 leave A mapped to 3.
     */
    public Map<String, Integer> getGoods() {
        Map<String, Integer> goodsMap = new HashMap<>();
        for (ShoppingCartBean goods : dataList) {
            goodsMap.put(goods.getProductId(), goods.getQty());
        }
        return goodsMap;
    }


    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == SHOP_PAY) {
            PayBean payBean = (PayBean) data;
            orderNumber = payBean.getOrderNumber();
            // orderNumber is stored before payment starts because the later queryOrderPay and
            // payCancel requests send it. The order is placed now, paid or not, so the cart gets
            // RESULT_OK and reloads.
            setResult(RESULT_OK);
            new WXPayUtils.WXPayBuilder().setWXPayBean(payBean.getPayRes().getOrderInfo()).build().toWXPayNotSign(this);
            // Both observers use this activity as owner, and each handler removes its key from the
            // bus before acting. On success the order status is queried with the stored number and
            // the screen closes.
            MyLiveDataBus.getInstance().with("paySuccess", Boolean.class).observe(this, aBoolean -> {
                MyLiveDataBus.getInstance().removeKey("paySuccess");
                setResult(RESULT_OK);
                presenter.queryOrderPay();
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
}
