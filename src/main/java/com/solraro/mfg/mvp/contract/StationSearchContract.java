/*
 * Declares the MVP contract for searching stations and fetching one station's info, each with a
 * parameter map and a callback.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface StationSearchContract {
    interface View extends IBaseView {
    }

    interface Model extends IBaseModel {
        void searchStation(Map<String, Object> map, ISimpleCallback callback);

        void getInfoOfStation(Map<String, Object> map, ISimpleCallback callback);
    }

    /**
     * No-argument counterparts of the two Model calls.
     */
    interface Presenter {
        void searchStation();

        void getInfoOfStation();
    }
}
