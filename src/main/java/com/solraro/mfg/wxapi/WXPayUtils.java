package com.solraro.mfg.wxapi;

import android.content.Context;

import com.solraro.mfg.datamodel.PayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay with a request the server has already signed: the builder takes the server's
 * prepay fields and toWXPayNotSign hands them to WeChat as they are. The answer arrives in
 * WXPayEntryActivity.
 */
public class WXPayUtils {
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Sends the pay request without signing it here; the sign comes from the server.
     */
    public void toWXPayNotSign(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(builder.appId);
        PayReq request = new PayReq();
        request.appId = builder.appId;
        request.partnerId = builder.partnerId;
        request.prepayId = builder.prepayId;
        request.packageValue = builder.packageValue;
        request.nonceStr = builder.nonceStr;
        request.timeStamp = builder.timeStamp;
        request.sign = builder.sign;
        api.sendReq(request);
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setWXPayBean(PayBean.OrderInfoBean bean) {
            appId = bean.getAppid();
            partnerId = bean.getPartnerid();
            prepayId = bean.getPrepayid();
            packageValue = bean.getPackageValue();
            nonceStr = bean.getNoncestr();
            timeStamp = bean.getTimestamp();
            sign = bean.getSign();
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
