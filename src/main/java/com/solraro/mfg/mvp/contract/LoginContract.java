/*
 * Declares the MVP contract for logging in: requesting a verify code, password login and SMS
 * login. The password login is the only call that takes a String-to-String map, and it matches the
 * one the View supplies through getLoginParams. The other two take Object-valued maps.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

/**
 * @desc : 登录
 */
public interface LoginContract {

    interface View extends IBaseView {
        /**
         * The only View method among these contracts; it gives the login request its string
         * fields.
         */
        public Map<String, String> getLoginParams();
    }

    interface Model extends IBaseModel {
        void getVerifyCode(Map<String,Object> map,ISimpleCallback simpleCallback);
        void login(Map<String,String> map,ISimpleCallback simpleCallback);
        void smsLogin(Map<String,Object> map,ISimpleCallback simpleCallback);
    }

    interface Presenter{
        void getVerifyCode();
        void login();
        void smsLogin();
    }


}
