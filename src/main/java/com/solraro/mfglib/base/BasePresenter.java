package com.solraro.mfglib.base;

import com.solraro.mfglib.model.HttpResponse;

/**
 * Base of every presenter. BaseMvpActivity and BaseMvpFragment create it by reflection, so
 * subclasses keep the public no-argument constructor; the model comes from createModel.
 */
public abstract class BasePresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter<V, M> {
    protected V mView;
    protected M model;

    public BasePresenter() {
        model = createModel();
    }

    protected abstract M createModel();

    @Override
    public void attachView(V mvpView) {
        mView = mvpView;
    }

    /**
     * Drops the view and cancels the model's requests.
     */
    @Override
    public void detachView() {
        mView = null;
        if (model != null) {
            model.cancelHttp();
        }
    }

    @Override
    public V view() {
        return mView;
    }

    @Override
    public M model() {
        return model;
    }

    protected boolean isViewAttached() {
        return mView != null;
    }

    /**
     * A successful answer hands its data to view.success, any other its message to view.fail,
     * both under the request code. Nothing happens once the view is detached.
     */
    protected void dealResponse(int code, HttpResponse response) {
        if (!isViewAttached()) {
            return;
        }
        if (response.isSuccess()) {
            mView.success(code, response.getData());
        } else {
            mView.fail(code, response.getMessage());
        }
    }
}
