/*
 * Presenter contract linking an IBaseView with an IBaseModel through attach and detach.
 */
package com.solraro.mfglib.base;

public interface IBasePresenter<V extends IBaseView, M extends IBaseModel> {
    void attachView(V mvpView);

    void detachView();

    V view();

    M model();
}
