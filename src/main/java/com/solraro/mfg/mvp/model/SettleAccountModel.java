package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.SettleAccountContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class SettleAccountModel implements SettleAccountContract.Model {
    /**
     * Declared as Object, not String as in the other models. The same constant goes to post and to
     * cancelHttp.
     */
    private final static Object HTTP_TAG = "tag_account";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void shopOrder(Map<String, Object> params, ISimpleCallback callback) {
        // Same unified-order endpoint as StoreModel.buyNow. payCancel and queryOrderPay also match
        // StoreModel and StoreOrderModel.
        HttpProxy.instance().post(HttpProxy.buildUrl("/beeShoppingApi/payment/appUnifiedOrder"), HTTP_TAG, params, callback);
    }

    @Override
    public void payCancel(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl("/beeShoppingApi/payment/cancel"), params, callback);
    }

    @Override
    public void queryOrderPay(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl("/beeShoppingApi/payment/queryOrder"), params, callback);
    }
}
