/*
 * Declares the MVP contract for user info: fetching the user's info and the send statistics, each
 * with a parameter map and a callback.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

/**
 * @desc : 用户信息
 */
public interface UserInfoContract {

    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        void getUserInfo(Map<String,Object> map,ISimpleCallback simpleCallback);

        void getSendStatics(Map<String, Object> map, ISimpleCallback simpleCallback);
    }

    /**
     * No-argument counterparts of the two Model calls.
     */
    interface Presenter{
        void getUserInfo();

        void getSendStatics();
    }


}
