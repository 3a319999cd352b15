/*
 * Searches stations and loads one station's info through two HttpProxy get calls, passing
 * parameters and callback through; neither call gives HttpProxy the tag that cancelHttp uses.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.StationSearchContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class StationSearchModel implements StationSearchContract.Model {
    private final static String HTTP_TAG = "tag_station";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void searchStation(Map<String, Object> params, ISimpleCallback callback) {
        // Same GET_STATIONS endpoint that ChooseStationModel.getNearbyStations calls.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_STATIONS), params, callback);
    }

    @Override
    public void getInfoOfStation(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_STATION_INFO), params, callback);
    }
}
