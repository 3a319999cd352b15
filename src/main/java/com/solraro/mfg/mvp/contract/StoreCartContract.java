/*
 * Declares the MVP contract for the store cart: listing it, updating it and removing from it, each
 * with a parameter map and a callback.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface StoreCartContract {
    interface View extends IBaseView {
    }

    interface Model extends IBaseModel {
        void getCartList(Map<String, Object> map, ISimpleCallback callback);

        void updateCart(Map<String, Object> map, ISimpleCallback callback);

        void removeCart(Map<String, Object> map, ISimpleCallback callback);
    }

    /**
     * No-argument counterparts of the three Model calls.
     */
    interface Presenter {
        void getCartList();

        void updateCart();

        void removeCart();
    }
}
