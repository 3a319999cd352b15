/*
 * Loads the user's profile and send statistics for an attached view through UserInfoModel. Both
 * calls take their parameters from mView.getParams with their IBaseView tag. getUserInfo routes
 * its untyped reply to success or fail itself. getSendStatics passes its SendStaticsBean reply to
 * the inherited dealResponse.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.SendStaticsBean;
import com.solraro.mfg.mvp.contract.UserInfoContract;
import com.solraro.mfg.mvp.model.UserInfoModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View, UserInfoContract.Model>
        implements UserInfoContract.Presenter {
    @Override
    protected UserInfoContract.Model createModel() {
        return new UserInfoModel();
    }

    @Override
    public void getUserInfo() {
        if (isViewAttached()) {
            model.getUserInfo(mView.getParams(IBaseView.GET_USERINGO), new ISimpleCallback<HttpResponse>() {
                @Override
                public void onSuccess(HttpResponse response) {
                    // This recheck keeps a late reply from reaching a view that has already
                    // detached.
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.GET_USERINGO, response.getData());
                    } else {
                        mView.fail(IBaseView.GET_USERINGO, response.getData());
                    }
                }
            });
        }

    }

    @Override
    public void getSendStatics() {
        if (isViewAttached()) {
            // The reply is typed as SendStaticsBean and handed on unchanged under SEND_STATICS.
            model.getSendStatics(mView.getParams(IBaseView.SEND_STATICS),
                    new ISimpleCallback<HttpResponse<SendStaticsBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<SendStaticsBean> response) {
                            dealResponse(IBaseView.SEND_STATICS, response);
                        }
                    });
        }
    }

}
