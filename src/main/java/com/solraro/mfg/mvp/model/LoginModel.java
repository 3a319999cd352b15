/*
 * Sends three login-related requests: password login through simplePost to a URL from getLoginUrl,
 * SMS login through post to a built IHttp path, and verify-code retrieval through get. Both logins
 * carry TAG_LOGIN, the tag that cancelHttp hands to HttpProxy.
 */
package com.solraro.mfg.mvp.model;

import com.solraro.mfg.mvp.contract.LoginContract;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public class LoginModel implements LoginContract.Model {
    private static final String TAG_LOGIN = "tag_login";

    @Override
    public void cancelHttp() {
        HttpProxy.instance().cancelHttp(TAG_LOGIN);
    }

    @Override
    public void login(Map<String, String> params, ISimpleCallback callback) {
        // Takes a String-valued map, unlike the Object-valued maps of the other methods, and skips
        // buildUrl.
        HttpProxy.instance().simplePost(HttpProxy.getLoginUrl(), TAG_LOGIN, params, callback);
    }

    @Override
    public void smsLogin(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.SMS_LOGIN), TAG_LOGIN, params, callback);
    }

    @Override
    public void getVerifyCode(Map<String, Object> params, ISimpleCallback callback) {
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_VERIFY_CODE), params, callback);
    }
}
