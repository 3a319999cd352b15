/*
 * Declares the MVP contract for logging out: one Model request with a parameter map and callback,
 * and one no-argument Presenter call.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

/**
 * @desc : 退出登录
 */
public interface LogoutContract {

    interface View extends IBaseView {
    }

    interface Model extends IBaseModel {
        void logout(Map<String,Object> map,ISimpleCallback simpleCallback);
    }

    interface Presenter{
        void logout();
    }


}
