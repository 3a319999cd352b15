/*
 * Sends the logout request as one HttpProxy get call with the caller's parameters and callback;
 * cancelHttp hands HTTP_TAG to HttpProxy, and logout itself does not pass that tag.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.LogoutContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class LogoutModel implements LogoutContract.Model {
    private static final String HTTP_TAG = "tag_logout";

    @Override
    public void logout(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.LOGOUT), params, callback);
    }

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }
}
