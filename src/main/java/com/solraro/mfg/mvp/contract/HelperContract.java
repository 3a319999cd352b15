/*
 * Declares the MVP contract for the FAQ. Unlike the other contracts, its Model request takes no
 * parameter map, only a callback.
 */
package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

public interface HelperContract {

    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        void getFaq(ISimpleCallback simpleCallback);
    }

    interface Presenter {
        void getFaq();
    }
}
