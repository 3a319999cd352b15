/*
 * Fetches the user's usual stations and nearby stations through HttpProxy get calls, forwarding
 * the caller's parameters and callback unchanged; neither request passes the tag that cancelHttp
 * uses.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.ChooseStationContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class ChooseStationModel implements ChooseStationContract.Model {
    private final static String HTTP_TAG = "tag_choose";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getUsualStations(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_USUAL_STATIONS), params, callback);
    }

    @Override
    public void getNearbyStations(Map<String, Object> params, ISimpleCallback callback) {
        // Uses the same GET_STATIONS endpoint as StationSearchModel.searchStation.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_STATIONS), params, callback);
    }
}
