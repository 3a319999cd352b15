/*
 * Places a shop order through a tagged post and cancels or queries its payment through untagged
 * get calls, forwarding parameters and callbacks unchanged.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.SettleAccountContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class SettleAccountModel implements SettleAccountContract.Model {
    /**
     * Typed Object rather than String as in the other models; the same reference goes to post and
     * cancelHttp, so the HttpProxy overloads chosen are ones that accept an Object argument.
     */
    private final static Object HTTP_TAG = "tag_account";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void shopOrder(Map<String, Object> params, ISimpleCallback callback) {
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
