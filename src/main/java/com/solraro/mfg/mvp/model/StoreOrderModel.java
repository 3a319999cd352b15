/*
 * Lists store orders, loads one order's detail, and runs payment: payOrder posts with HTTP_TAG,
 * while payCancel and queryPayOrder are untagged gets on the same endpoints that
 * SettleAccountModel and StoreModel use.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.StoreOrderContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class StoreOrderModel implements StoreOrderContract.Model {
    private final static String HTTP_TAG = "tag_store_order";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getOrderList(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.STORE_ORDER_GET_LIST), params, callback);
    }

    @Override
    public void getOrderDetailInfo(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.STORE_ORDER_GET_DETAIL_INFO), params, callback);
    }

    @Override
    public void payOrder(Map<String, Object> params, ISimpleCallback callback) {
        // The path is a string literal given to buildUrl instead of an IHttp constant, so edits to
        // IHttp leave this call's endpoint unchanged.
        HttpProxy.instance().post(HttpProxy.buildUrl("/beeShoppingApi/payment/appPay"), HTTP_TAG, params, callback);
    }

    @Override
    public void payCancel(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.CANCEL_ORDER_PAY), params, callback);
    }

    @Override
    public void queryPayOrder(Map<String, Object> params, ISimpleCallback callback) {
        // Named queryPayOrder here, while SettleAccountModel and StoreModel call the same request
        // queryOrderPay, as each of their contracts declares.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.QUERY_PAY_ORDER), params, callback);
    }
}
