/*
 * Ends the user's session on the server through LogoutModel and reports the outcome to the
 * attached view.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.mvp.contract.LogoutContract;
import com.solraro.mfg.mvp.model.LogoutModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

/**
 * Logout sends getParams(IBaseView.LOGOUT) and reports with the same code. It splits on isSuccess inline and
 * passes getData() on both paths.
 */
public class LogoutPresenter extends BasePresenter<LogoutContract.View,LogoutContract.Model> implements
        LogoutContract.Presenter {

    @Override
    public void logout() {
        if (isViewAttached()){
            // Nothing is sent while no view is attached, since the parameters come from the view
            // itself.
            this.model.logout(mView.getParams(IBaseView.LOGOUT), new ISimpleCallback<HttpResponse>() {
                @Override
                public void onSuccess(HttpResponse response) {
                    // A reply that lands after the view detaches is discarded rather than
                    // delivered.
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.LOGOUT, response.getData());
                    } else {
                        mView.fail(IBaseView.LOGOUT, response.getData());
                    }
                }
            });
        }
    }

    /**
     * Each call returns a fresh LogoutModel; logout above talks to the model through the inherited
     * model field.
     */
    @Override
    protected LogoutContract.Model createModel() {
        return new LogoutModel();
    }
}
