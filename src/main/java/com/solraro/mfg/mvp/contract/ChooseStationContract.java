/*
 * Declares the MVP contract for choosing a station. The Model fetches nearby and usual stations
 * from parameter maps, and the Presenter has matching no-argument methods.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface ChooseStationContract {

    interface View extends IBaseView {

    }

    /**
     * Each call reports its result through the callback it is given.
     */
    interface Model extends IBaseModel {
        void getNearbyStations(Map<String, Object> map, ISimpleCallback simpleCallback);

        void getUsualStations(Map<String, Object> map, ISimpleCallback simpleCallback);
    }

    interface Presenter {
        void getNearbyStations();

        void getUsualStations();
    }


}
