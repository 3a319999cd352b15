package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.PackageDetailContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

/**
 * Detail for both received and sent parcels. It shares getSendDetail, cancelOrder and the three
 * /mgrApi/payment calls with MailModel, path for path.
 */
public class PackageDetailModel implements PackageDetailContract.Model {
    private final static String HTTP_TAG = "tag_detail";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getReceiveDetail(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl("/mgrApi/miniProgram/getReceived"), params, callback);
    }

    @Override
    public void getSendDetail(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl("/mgrApi/miniProgram/getSending"), params, callback);
    }

    @Override
    public void cancelOrder(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl("/mgrApi/miniProgram/sendingCancelOrder"), params, callback);
    }

    @Override
    public void getLogistics(Map<String, Object> params, ISimpleCallback callback) {
        // Logistics tracking is fetched only here among these models.
        HttpProxy.instance().get(HttpProxy.buildUrl("/mgrApi/miniProgram/getLogisticsDetails"), params, callback);
    }

    @Override
    public void gotoPay(Map<String, Object> params, ISimpleCallback callback) {
        // The only call here that carries HTTP_TAG, so cancelHttp is tied to creating the payment
        // order.
        HttpProxy.instance().post(HttpProxy.buildUrl("/mgrApi/payment/appUnifiedOrder"), HTTP_TAG, params, callback);
    }

    @Override
    public void cancelPay(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl("/mgrApi/payment/cancel"), params, callback);
    }

    @Override
    public void querySendPay(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl("/mgrApi/payment/queryOrder"), params, callback);
    }
}
