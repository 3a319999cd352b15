/*
 * Requests the FAQ with one HttpProxy get call and hands the result to the caller's callback.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.HelperContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

public class HelperModel implements HelperContract.Model {
    private final static String HTTP_TAG = "tag_helper";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getFaq(ISimpleCallback callback) {
        // Passes null as the parameter map, since this method takes no parameters from its caller.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_FAQ), null, callback);
    }
}
