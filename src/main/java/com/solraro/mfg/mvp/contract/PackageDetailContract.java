/*
 * Declares the MVP contract for a parcel's detail screen: receive and send details, logistics,
 * paying, querying or cancelling the payment, and cancelling the order. The Model takes a map and
 * a callback for each, and the Presenter has matching no-argument methods.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface PackageDetailContract {

    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        void getReceiveDetail(Map<String, Object> map, ISimpleCallback simpleCallback);

        void getLogistics(Map<String, Object> map, ISimpleCallback simpleCallback);

        void getSendDetail(Map<String, Object> map, ISimpleCallback simpleCallback);

        void gotoPay(Map<String, Object> map, ISimpleCallback simpleCallback);

        void querySendPay(Map<String, Object> map, ISimpleCallback simpleCallback);

        void cancelPay(Map<String, Object> map, ISimpleCallback simpleCallback);

        void cancelOrder(Map<String, Object> map, ISimpleCallback simpleCallback);
    }

    /**
     * The seven methods have the same names as the seven Model methods.
     */
    interface Presenter {
        void getReceiveDetail();
        void getLogistics();
        void getSendDetail();
        void gotoPay();
        void querySendPay();
        void cancelPay();
        void cancelOrder();
    }
}
