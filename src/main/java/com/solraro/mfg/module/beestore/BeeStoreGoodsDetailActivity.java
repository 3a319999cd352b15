/*
 * Shows one store product's details for a station and lets the user add it to the cart or buy it
 * at once through WeChat Pay. initView reads the product id, station id and badge count from the
 * launching intent. It then asks the presenter for the details and, when a station is known, for
 * the cart count. Each presenter request takes its body from getParams by request code, which
 * reads the shared fields beeGoodsBean, stationId, addCount, buyNum and orderNumber, so those
 * fields must be set before the matching presenter call. Results come back through success, which
 * fills the views, updates the cart badge or starts payment.
 */
package com.solraro.mfg.module.beestore;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.BeeGoodsBean;
import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.mvp.contract.StoreContract;
import com.solraro.mfg.mvp.presenter.StorePresenter;
import com.solraro.mfg.utils.imageloader.BannerImageAdapter;
import com.solraro.mfg.utils.imageloader.MyImageGetter;
import com.solraro.mfg.view.ctrls.floatactionbtn.CustomBadgeView;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfg.view.dialog.BeeStoreDetailPopAddCartViewDialog;
import com.solraro.mfg.view.dialog.BeeStoreDetailPopBaseDialog;
import com.solraro.mfg.view.dialog.BeeStoreDetailPopCommitOrderViewDialog;
import com.solraro.mfg.wxapi.WXPayUtils;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.HashMap;
import java.util.Map;

public class BeeStoreGoodsDetailActivity extends BaseMvpActivity<StorePresenter> implements StoreContract.View {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.add_shippingcart)
    TextView addShippingcart;
    @BindView(R.id.commitorder)
    TextView commitorder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.floatbutton)
    CustomBadgeView floatbutton;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.goods_specs)
    TextView specs;
    @BindView(R.id.goods_accountQty)
    TextView goodsAccountQty;
    @BindView(R.id.goods_weight)
    TextView goodsWeight;
    @BindView(R.id.goods_size)
    TextView goodsSize;
    @BindView(R.id.goods_description)
    TextView goodsDescription;
    @BindView(R.id.banner_indicator)
    TextView bannerIndicator;

    /**
     * Starts as an empty bean so initView can store the product id before the details arrive;
     * success later replaces the whole object, after which getId and the stock come from the
     * server's bean.
     */
    private BeeGoodsBean beeGoodsBean = new BeeGoodsBean();
    private String stationId;
    //加入购物车的商品数量
    private int addCount = 1;
    //购买商品数量
    private int buyNum;
    //下单后返回订单号
    private String orderNumber;


    @Override
    protected void initView() {
        immersionColor();
        titlebar.setTitleBarText(getString(R.string.beestore_detail_title));
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        titlebar.setListener(new TitleBarClickListener() {
            @Override
            public void onTitleBarClickListener(int itemType) {
                // Only the left item closes the screen; clicks on other title bar items do
                // nothing.
                if (itemType == TitleBarView.K_TITLE_LEFT_INDEX) {
                    finish();
                }
            }
        });

        if (getIntent() != null) {
            beeGoodsBean.setId(getIntent().getStringExtra("goodsId"));
            stationId = getIntent().getStringExtra("stationId");
            // A missing badgeNumber extra shows 0 on the cart button.
            floatbutton.setBadgeViewNumber(getIntent().getIntExtra("badgeNumber", 0));
        }

        // Opens the cart for the same station; stationId is null here when the launching intent
        // did not carry it.
        floatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BeeStoreGoodsDetailActivity.this, ShoppingCartActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("stationId", stationId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        presenter.getGoodsDetailInfo();
        // The cart count request is keyed on the station, so it is skipped when no station id was
        // passed, and the badge keeps the count from the intent.
        if (stationId != null) {
            presenter.getCartNumber();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beestore_goodsdetail_layout;
    }


    @OnClick({R.id.add_shippingcart, R.id.commitorder})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_shippingcart:
                new BeeStoreDetailPopAddCartViewDialog(this).builder().callBack(new BeeStoreDetailPopBaseDialog.CallBack() {
                    @Override
                    public void onPopViewCallBack(int count) {
                        // A quantity above the known stock gets a toast and no request, while a
                        // quantity equal to the stock is allowed. For example, with a stock of 5,
                        // a count of 5 is accepted and 6 is refused.
                        if (count > beeGoodsBean.getAccountQty()) {
                            toast("库存不足");
                        } else {
                            // addCount must be set before addCart because getParams reads it for
                            // STORE_CART_ADD.
                            addCount = count;
                            presenter.addCart();
                        }
                    }
                }).show();
                break;
            case R.id.commitorder:
                new BeeStoreDetailPopCommitOrderViewDialog(this).builder().callBack(new BeeStoreDetailPopBaseDialog.CallBack() {
                    @Override
                    public void onPopViewCallBack(int count) {
                        // buyNum is read by getGoods when buyNow builds its SHOP_PAY parameters,
                        // so it is assigned first.
                        buyNum = count;
                        presenter.buyNow();
                    }
                }).show();
                break;
        }
    }

    @Override
    public Map<String, Object> getParams(int requestCode) {
        // Each call returns a new map; any request code not listed below gets an empty map.
        Map<String, Object> param = new HashMap<>();
        if (requestCode == STORE_GOODS_GET_DETAIL) {
            // goods detail
            param.put("id", beeGoodsBean.getId());
            param.put("stationId", stationId);
        } else if (requestCode == STORE_CART_ADD) {
            // add to cart
            param.put("stationId", stationId);
            param.put("productId", beeGoodsBean.getId());
            param.put("qty", addCount);
        } else if (requestCode == SHOP_PAY) {
            // commit order
            param.put("stationId", stationId);
            param.put("sourceFrom", 2);
            // products maps the one product id to the chosen quantity, so buying 3 sends a single
            // entry with the value 3.
            param.put("products", getGoods());
            param.put("cartItemIds", "");
        } else if (requestCode == CANCEL_ORDER_PAY || requestCode == QUERY_ORDER_PAY) {
            param.put("orderNumber", orderNumber);
        } else if (requestCode == STORE_CART_GET_NUMBER) {
            param.put("stationId", stationId);
        }
        return param;
    }

    private Map<String, Integer> getGoods() {
        Map<String, Integer> products = new HashMap<>();
        products.put(beeGoodsBean.getId(), buyNum);
        return products;
    }

    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == STORE_GOODS_GET_DETAIL) {
            // The server bean replaces the local one, so later requests use its id and its stock.
            beeGoodsBean = (BeeGoodsBean) data;
            loadDataForViews();
        } else if (requestCode == STORE_CART_ADD) {
            toast("加入购物车成功");
            // The quantity returns to 1 after each successful add, and the response is read as the
            // new cart count for the badge.
            addCount = 1;
            floatbutton.setBadgeViewNumber((Integer) data);
        } else if (requestCode == SHOP_PAY) {
            PayBean bean = (PayBean) data;
            // Kept for requests 25 and 26, which send only this order number.
            orderNumber = bean.getOrderNumber();
            // Hands the order info from the server to the WeChat Pay client; the outcome arrives
            // later on the paySuccess or payCancel bus keys, not from this call.
            new WXPayUtils.WXPayBuilder().setWXPayBean(bean.getPayRes().getOrderInfo()).build().toWXPayNotSign(this);
            MyLiveDataBus.getInstance().with("paySuccess", Boolean.class).observe(this, aBoolean -> {
                // Each observer removes its key before acting, so one bus event is handled once.
                // On success the order is queried with the saved orderNumber and the details are
                // reloaded so the stock shown is refreshed.
                MyLiveDataBus.getInstance().removeKey("paySuccess");
                presenter.queryOrderPay();
                presenter.getGoodsDetailInfo();
            });

            MyLiveDataBus.getInstance().with("payCancel", Boolean.class).observe(this, aBoolean -> {
                MyLiveDataBus.getInstance().removeKey("payCancel");
                // Uses the orderNumber saved from the same SHOP_PAY response.
                presenter.payCancel();
            });
        } else if (requestCode == STORE_CART_GET_NUMBER) {
            // cart number
            floatbutton.setBadgeViewNumber((Integer) data);
        }
    }

    @Override
    public void fail(int requestCode, Object data) {

    }

    /**
     * Fills every detail view from beeGoodsBean after each details response, including the reload
     * after payment. Weight is shown with one decimal, so 1.26 becomes "1.3 kg".
     */
    protected void loadDataForViews() {
        //标题
        name.setText(beeGoodsBean.getDisplayName());
        //价格
        price.setText(
                StringUtil.format(R.string.money_unit_with_any,
                        beeGoodsBean.getPrice(),
                        beeGoodsBean.getPackageUnit()));

        //货号
        code.setText(beeGoodsBean.getCode());

        //库存
        goodsAccountQty.setText(String.format("%d %s", beeGoodsBean.getAccountQty(), beeGoodsBean.getPackageUnit()));

        //规格
        specs.setText(beeGoodsBean.getSpecs());

        //重量
        goodsWeight.setText(String.format("%.1f kg", beeGoodsBean.getWeight()));

        //体积
        goodsSize.setText(String.format("%s cm³", beeGoodsBean.getSize()));

        //详情描述
        if (beeGoodsBean.getDescription() == null) {
            // A null description is replaced on the bean itself, so Html.fromHtml never receives
            // null.
            beeGoodsBean.setDescription("暂无相关信息");
        }
        // The description is rendered as HTML, and MyImageGetter receives the target TextView to
        // supply images for img tags.
        goodsDescription.setText(Html.fromHtml(beeGoodsBean.getDescription(), new MyImageGetter(this, goodsDescription), null));

        //banner
        bannerIndicator.setVisibility(View.VISIBLE);
        // The counter is 1-based over the picture count, so three pictures start at "1 / 3".
        bannerIndicator.setText(String.format("%d / %d", 1, beeGoodsBean.getProductPictures().size()));
        banner.setAdapter(new BannerImageAdapter(beeGoodsBean.getProductPictures(), this));
        banner.setIndicator(new CircleIndicator(this));
        // Both indicator states use the same color resource, so the text counter above carries the
        // page position.
        banner.setIndicatorNormalColor(getResources().getColor(R.color.translate));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.translate));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected gives a 0-based position, hence the +1: position 2 of 3 pictures
                // shows "3 / 3".
                bannerIndicator.setText(String.format("%d / %d", position + 1, beeGoodsBean.getProductPictures().size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called only after the adapter, indicator and page listener are in place.
        banner.start();
    }
}
