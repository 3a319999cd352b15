/*
 * Declares the MVP contract for settling a store order: placing it, then querying or cancelling
 * its payment, each with a parameter map and a callback.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface SettleAccountContract {
    interface View extends IBaseView {
    }

    interface Model extends IBaseModel {
        void shopOrder(Map<String, Object> map, ISimpleCallback callback);

        void queryOrderPay(Map<String, Object> map, ISimpleCallback callback);

        void payCancel(Map<String, Object> map, ISimpleCallback callback);
    }

    /**
     * No-argument counterparts of the three Model calls.
     */
    interface Presenter {
        void shopOrder();

        void queryOrderPay();

        void payCancel();
    }
}
