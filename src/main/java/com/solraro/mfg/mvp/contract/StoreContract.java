/*
 * Declares the MVP contract for the store's main screens. The calls cover nearby station info,
 * goods categories and lists, goods detail, cart count, buying now, adding to the cart, and
 * querying or cancelling a payment. The Model takes a parameter map and a callback for each, and
 * the Presenter has a no-argument method with the same name for each.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface StoreContract {
    interface View extends IBaseView {
    }

    /**
     * queryOrderPay and payCancel also appear in SettleAccountContract with the same signatures.
     */
    interface Model extends IBaseModel {
        void getNearbyStationInfo(Map<String, Object> map, ISimpleCallback callback);

        void getGoodsCategroyList(Map<String, Object> map, ISimpleCallback callback);

        void getCartNumber(Map<String, Object> map, ISimpleCallback callback);

        void getGoodsList(Map<String, Object> map, ISimpleCallback callback);

        void getGoodsDetailInfo(Map<String, Object> map, ISimpleCallback callback);

        void buyNow(Map<String, Object> map, ISimpleCallback callback);

        void addCart(Map<String, Object> map, ISimpleCallback callback);

        void queryOrderPay(Map<String, Object> map, ISimpleCallback callback);

        void payCancel(Map<String, Object> map, ISimpleCallback callback);
    }

    /**
     * All nine names match the Model's, including getGoodsCategroyList.
     */
    interface Presenter {
        void getNearbyStationInfo();

        void getGoodsCategroyList();

        void getCartNumber();

        void getGoodsList();

        void getGoodsDetailInfo();

        void buyNow();

        void addCart();

        void queryOrderPay();

        void payCancel();
    }
}
