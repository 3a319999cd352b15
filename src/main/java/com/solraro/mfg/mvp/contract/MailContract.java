/*
 * Declares the MVP contract for sent parcels: the list, the detail, cancelling an order, paying,
 * querying the payment and cancelling the payment. The Model takes a map and a callback for each,
 * and the Presenter has matching no-argument methods.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface MailContract {

    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        void getSendList(Map<String, Object> map, ISimpleCallback simpleCallback);

        void cancelOrder(Map<String, Object> map, ISimpleCallback simpleCallback);

        void getSendDetail(Map<String, Object> map, ISimpleCallback simpleCallback);

        void gotoPay(Map<String, Object> map, ISimpleCallback simpleCallback);

        void querySendPay(Map<String, Object> map, ISimpleCallback simpleCallback);

        void cancelPay(Map<String, Object> map, ISimpleCallback simpleCallback);
    }

    /**
     * The six methods have the same names as the six Model methods.
     */
    interface Presenter {
        void getSendList();

        void cancelOrder();

        void getSendDetail();

        void gotoPay();

        void querySendPay();

        void cancelPay();
    }
}
