/*
 * Loads the user's profile and sending statistics through two HttpProxy get calls, forwarding the
 * caller's parameters and callback; neither call passes HTTP_TAG, which only cancelHttp hands to
 * HttpProxy.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.UserInfoContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class UserInfoModel implements UserInfoContract.Model {
    private final static String HTTP_TAG = "tag_userinfo";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getUserInfo(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_USERINFO), params, callback);
    }

    @Override
    public void getSendStatics(Map<String, Object> params, ISimpleCallback callback) {
        // The class keeps no state between this call and getUserInfo, so the two may be called in
        // either order.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.SEND_STATISTICS), params, callback);
    }
}
