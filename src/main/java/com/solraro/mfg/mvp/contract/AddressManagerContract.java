/*
 * Declares the MVP contract for managing addresses. The Model sends the list, set-default, delete,
 * detail, create and update requests, each with a parameter map, and reports back through
 * ISimpleCallback. The Presenter has a no-argument method for each of them.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

/**
 * @desc : 收货地址
 */
public interface AddressManagerContract {

    /**
     * Adds nothing to IBaseView.
     */
    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        void getAddressList(Map<String,Object> map, ISimpleCallback simpleCallback);
        void setDefaultAddress(Map<String,Object> map, ISimpleCallback simpleCallback);
        void deleteAddress(Map<String,Object> map, ISimpleCallback simpleCallback);
        void getAddressInfo(Map<String,Object> map, ISimpleCallback simpleCallback);
        void createAddress(Map<String,Object> map, ISimpleCallback simpleCallback);
        void updateAddress(Map<String,Object> map, ISimpleCallback simpleCallback);
    }

    /**
     * The methods take no arguments, so the parameters each request needs come from elsewhere.
     */
    interface Presenter{
        void getAddressList();
        void setDefaultAddress();
        void deleteAddress();
        void getAddressInfo();
        void createAddress();
        void updateAddress();
    }
}
