/*
 * Adapts the address-manager contract to HTTP. Each method turns one operation into a single
 * HttpProxy call on an IHttp endpoint and passes the caller's parameter map and callback straight
 * through, so results arrive only through that callback. The class keeps no state beyond a
 * constant tag. Listing, deleting, setting the default and fetching one address go out through get
 * without the tag, while creating and updating go through post with it.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.AddressManagerContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class AddressmanagerModel implements AddressManagerContract.Model {
    /**
     * Handed to HttpProxy by createAddress, updateAddress and cancelHttp, so these three refer to
     * the same tag.
     */
    private static final String HTTP_TAG = "tag_addressmanager";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(HTTP_TAG);
    }

    @Override
    public void getAddressList(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.ADDRESS_MANAGER_GET_LIST), params, callback);
    }

    @Override
    public void deleteAddress(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.ADDRESS_MANAGER_DELETE), params, callback);
    }

    @Override
    public void createAddress(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.ADDRESS_MANAGER_CREATE), HTTP_TAG, params, callback);
    }

    @Override
    public void updateAddress(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.ADDRESS_MANAGER_UPDATE), HTTP_TAG, params, callback);
    }

    @Override
    public void setDefaultAddress(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.ADDRESS_MANAGER_SET_DEFAULT), params, callback);
    }

    @Override
    public void getAddressInfo(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.ADDRESS_MANAGER_GET_INFO), params, callback);
    }
}
