/*
 * Fetches receiving data for an attached view: the pick list, a paged receive list, and a one-key
 * pick action, each through the ReceiveModel built in createModel. Every request takes its
 * parameters from mView.getParams with an IBaseView tag. The same tag comes back in mView.success
 * or mView.fail, so one view can tell the replies apart. A reply whose isSuccess is false still
 * passes its getData payload to fail. In the two fetches, a transport error reaches fail with null
 * data after the base callback's own onFail has run.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.ReceiveBean;
import com.solraro.mfg.datamodel.bean.ReceivePickBean;
import com.solraro.mfg.mvp.contract.ReceiveContract;
import com.solraro.mfg.mvp.model.ReceiveModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.List;

public class ReceivePresenter extends BasePresenter<ReceiveContract.View, ReceiveContract.Model>
        implements ReceiveContract.Presenter {
    @Override
    protected ReceiveContract.Model createModel() {
        // The base class gets its model from this factory, and each request below calls the
        // ReceiveModel returned here.
        return new ReceiveModel();
    }

    @Override
    public void getToPick() {
        // Nothing is requested while no view is attached, and a reply after detach is dropped.
        if (isViewAttached()) {
            model.getToPick(mView.getParams(IBaseView.TO_PICK), new ISimpleCallback<HttpResponse<List<ReceivePickBean>>>() {
                @Override
                public void onSuccess(HttpResponse<List<ReceivePickBean>> response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.TO_PICK, response.getData());
                    } else {
                        mView.fail(IBaseView.TO_PICK, response.getData());
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    // The inherited onFail runs first; then the view gets the same tag with null
                    // data, so it must treat a null payload as a failure with nothing to show.
                    super.onFail(e);
                    if (isViewAttached()) mView.fail(IBaseView.TO_PICK, null);
                }
            });
        }
    }

    @Override
    public void getReceiveList() {
        if (isViewAttached()) {
            // GET_RECEIVE_LIST both selects the request parameters and labels the reply, which
            // carries one PageBean of ReceiveBean rather than a whole list.
            model.getReceivList(mView.getParams(IBaseView.GET_RECEIVE_LIST), new ISimpleCallback<HttpResponse<PageBean<ReceiveBean>>>() {
                @Override
                public void onSuccess(HttpResponse<PageBean<ReceiveBean>> response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.GET_RECEIVE_LIST, response.getData());
                    } else {
                        mView.fail(IBaseView.GET_RECEIVE_LIST, response.getData());
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    super.onFail(e);
                    if (isViewAttached()) mView.fail(IBaseView.GET_RECEIVE_LIST, null);
                }
            });
        }
    }

    @Override
    public void oneKeyPick() {
        if (isViewAttached()) {
            // This callback overrides only onSuccess, so a transport error is left to
            // ISimpleCallback's own onFail and mView.fail is not called from here.
            model.oneKeyPick(mView.getParams(IBaseView.ONE_KEY_PICK), new ISimpleCallback<HttpResponse>() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.ONE_KEY_PICK, response.getData());
                    } else {
                        mView.fail(IBaseView.ONE_KEY_PICK, response.getData());
                    }
                }
            });
        }
    }
}
