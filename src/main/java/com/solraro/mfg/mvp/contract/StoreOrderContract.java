package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface StoreOrderContract {
    interface View extends IBaseView {
    }

    /**
     * Serves StoreOrderFragment and StoreOrderDetailActivity: the paged order list, the order
     * detail, paying an order, and then querying or cancelling that payment.
     */
    interface Model extends IBaseModel {
        void getOrderList(Map<String, Object> map, ISimpleCallback callback);

        void getOrderDetailInfo(Map<String, Object> map, ISimpleCallback callback);

        void payOrder(Map<String, Object> map, ISimpleCallback callback);

        void queryPayOrder(Map<String, Object> map, ISimpleCallback callback);

        void payCancel(Map<String, Object> map, ISimpleCallback callback);
    }

    /**
     * Calls take no arguments. The view supplies parameters by request code through getParams.
     */
    interface Presenter {
        void getOrderList();

        void getOrderDetailInfo();

        void payOrder();

        void queryPayOrder();

        void payCancel();
    }
}
