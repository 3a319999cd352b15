/*
 * Wraps the send-order requests: list and detail lookups, order cancellation, and starting,
 * cancelling and querying a send payment. Each method is one stateless HttpProxy call that
 * forwards parameters and callback; only gotoPay is a post and only it carries HTTP_TAG. The
 * detail, cancel and payment methods use the same IHttp constants as PackageDetailModel, so
 * changing one affects both classes.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.MailContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class MailModel implements MailContract.Model {
    private final static String HTTP_TAG = "tag_mail";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getSendList(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.QUERY_SENDING), params, callback);
    }

    @Override
    public void getSendDetail(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_SEND_DETAIL), params, callback);
    }

    @Override
    public void cancelOrder(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.CANCEL_ORDER), params, callback);
    }

    @Override
    public void gotoPay(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.SEND_PAY), HTTP_TAG, params, callback);
    }

    @Override
    public void cancelPay(Map<String, Object> params, ISimpleCallback callback) {
        // Cancel and query are separate get calls and the class keeps nothing from gotoPay, so
        // whatever links them to a payment must be in the maps the caller passes.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.CANCEL_SEND_PAY), params, callback);
    }

    @Override
    public void querySendPay(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.QUERY_SEND_PAY_ORDER), params, callback);
    }
}
