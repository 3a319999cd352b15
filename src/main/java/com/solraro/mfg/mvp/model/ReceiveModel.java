/*
 * Fetches parcels waiting to be picked up and parcels already received through get calls, and
 * submits a one-key pick through a post tagged with HTTP_TAG; parameter maps and callbacks pass
 * through unchanged.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.ReceiveContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class ReceiveModel implements ReceiveContract.Model {
    private final static String HTTP_TAG = "tag_receive";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getToPick(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.QUERY_WAITING_RECEIVED), params, callback);
    }

    @Override
    public void getReceivList(Map<String, Object> params, ISimpleCallback callback) {
        // Renaming this method here alone breaks the @Override, since the name must match
        // ReceiveContract.Model.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.QUERY_RECEIVED), params, callback);
    }

    @Override
    public void oneKeyPick(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.ONE_KEY_PICK), HTTP_TAG, params, callback);
    }
}
