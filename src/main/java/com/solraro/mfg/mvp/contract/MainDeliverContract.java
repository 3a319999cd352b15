/*
 * Declares the MVP contract for sending a parcel: the default send address, the usual station,
 * couriers, goods types and placing the send order. The default address request is the only one
 * here with no parameter map.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

/**
 * @desc : 首页 寄快递 相关
 */
public interface MainDeliverContract {

    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        void getDefaultSendAddress(ISimpleCallback simpleCallback);

        void getUsualStation(Map<String, Object> map, ISimpleCallback simpleCallback);

        void getExpresses(Map<String, Object> map, ISimpleCallback simpleCallback);

        void getGoodsType(Map<String, Object> map, ISimpleCallback simpleCallback);

        void sendingOrder(Map<String, Object> map, ISimpleCallback simpleCallback);
    }

    /**
     * The five methods have the same names as the five Model methods.
     */
    interface Presenter {
        void getDefaultSendAddress();

        void getUsualStation();

        void getExpresses();

        void getGoodsType();

        void sendingOrder();
    }
}
