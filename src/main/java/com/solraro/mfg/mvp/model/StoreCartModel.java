/*
 * Lists, removes and updates store-cart entries. Listing and removal are get calls, while
 * updateCart is a post and the only request handed HTTP_TAG, the tag cancelHttp passes to
 * HttpProxy.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.StoreCartContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class StoreCartModel implements StoreCartContract.Model {
    private final static String HTTP_TAG = "tag_store_cart";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getCartList(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.STORE_CART_GET_LIST), params, callback);
    }

    @Override
    public void removeCart(Map<String, Object> params, ISimpleCallback callback) {
        // Removal is sent as a get, not a post, so its parameters go through HttpProxy.get like
        // those of the list query.
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.STORE_CART_REMOVE), params, callback);
    }

    @Override
    public void updateCart(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.STORE_CART_UPDATE), HTTP_TAG, params, callback);
    }
}
