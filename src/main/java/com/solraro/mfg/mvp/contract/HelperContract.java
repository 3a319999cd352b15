package com.solraro.mfg.mvp.contract;

import com.solraro.mfglib.base.IBaseModel;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;

public interface HelperContract {

    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        /**
         * This is the only call here without a parameter map; it takes just the callback.
         */
        void getFaq(ISimpleCallback simpleCallback);
    }

    interface Presenter {
        void getFaq();
    }
}
