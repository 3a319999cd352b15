/*
 * Declares the MVP contract for received parcels: the list, parcels to pick up and one-key pickup,
 * each sent with a parameter map and a callback.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface ReceiveContract {

    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        void getReceivList(Map<String, Object> map, ISimpleCallback simpleCallback);

        void getToPick(Map<String, Object> map, ISimpleCallback simpleCallback);

        void oneKeyPick(Map<String, Object> map, ISimpleCallback simpleCallback);
    }

    interface Presenter {
        /**
         * This method's name differs from the Model's getReceivList.
         */
        void getReceiveList();

        void getToPick();

        void oneKeyPick();
    }
}
