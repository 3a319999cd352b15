/*
 * Gathers the data a send form needs (usual station, express list, goods types and default sender
 * address) through get calls, and submits the order through post. sendingOrder is the only call
 * that passes HTTP_TAG, the tag cancelHttp hands to HttpProxy.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.MainDeliverContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class MainDeliverModel implements MainDeliverContract.Model {
    private final static String HTTP_TAG = "tag_main_deliver";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getUsualStation(Map<String, Object> params, ISimpleCallback callback) {
        // Same GET_USUAL_STATION endpoint as StoreModel.getNearbyStationInfo, which differs from
        // the GET_USUAL_STATIONS constant used by ChooseStationModel.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_USUAL_STATION), params, callback);
    }

    @Override
    public void getExpresses(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_EXPRESS_LIST), params, callback);
    }

    @Override
    public void getGoodsType(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_GOODS_TYPE), params, callback);
    }

    @Override
    public void sendingOrder(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.SENDING_ORDER), HTTP_TAG, params, callback);
    }

    @Override
    public void getDefaultSendAddress(ISimpleCallback callback) {
        // Sends null as the parameter map, so the caller supplies no parameters for this request.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_DEFAULT_SEND_ADDRESS), null, callback);
    }
}
