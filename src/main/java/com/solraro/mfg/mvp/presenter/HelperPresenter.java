/*
 * Fetches the help screen's FAQ list through HelperModel and hands the reply to dealResponse.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.bean.FAQBean;
import com.solraro.mfg.mvp.contract.HelperContract;
import com.solraro.mfg.mvp.model.HelperModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.List;

public class HelperPresenter extends BasePresenter<HelperContract.View,HelperContract.Model> implements
        HelperContract.Presenter {
    @Override
    protected HelperContract.Model createModel() {
        return new HelperModel();
    }

    @Override
    public void getFaq() {
        if (isViewAttached()){
            // No view parameters are read; the model call takes only the callback.
            model.getFaq(new ISimpleCallback<HttpResponse<List<FAQBean>>>() {
                @Override
                public void onSuccess(HttpResponse<List<FAQBean>> response) {
                    // The code is -1 instead of an IBaseView constant, so whatever in the view
                    // handles this result must match on that value.
                    dealResponse(-1,response);
                }
            });
        }
    }
}
