/*
 * Backs the store: goods list, categories and detail, cart count and add-to-cart, the nearby
 * station, and the buy-now payment steps. Each method is one HttpProxy call that forwards the
 * caller's parameters and callback; addCart and buyNow are posts tagged with HTTP_TAG, and all the
 * others are untagged gets. buyNow, payCancel and queryOrderPay use the same IHttp constants as
 * SettleAccountModel, and the last two also match StoreOrderModel.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.StoreContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class StoreModel implements StoreContract.Model {
    private final static String HTTP_TAG = "tag_store";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getGoodsList(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.STORE_GOODS_GET_LIST), params, callback);
    }

    @Override
    public void getGoodsCategroyList(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.STORE_GOODS_GET_CATEGORY), params, callback);
    }

    @Override
    public void getGoodsDetailInfo(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.STORE_GOODS_GET_DETAIL), params, callback);
    }

    @Override
    public void addCart(Map<String, Object> params, ISimpleCallback callback) {
        // Adds to the cart through STORE_CART_ADD here, while listing, removing and updating the
        // cart are done in StoreCartModel.
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.STORE_CART_ADD), HTTP_TAG, params, callback);
    }

    @Override
    public void getCartNumber(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.STORE_CART_GET_NUMBER), params, callback);
    }

    @Override
    public void getNearbyStationInfo(Map<String, Object> params, ISimpleCallback callback) {
        // Reuses the GET_USUAL_STATION endpoint of MainDeliverModel.getUsualStation.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_USUAL_STATION), params, callback);
    }

    @Override
    public void buyNow(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.SHOP_PAY), HTTP_TAG, params, callback);
    }

    @Override
    public void payCancel(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.CANCEL_ORDER_PAY), params, callback);
    }

    @Override
    public void queryOrderPay(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.QUERY_PAY_ORDER), params, callback);
    }
}
