/*
 * Drives the checkout payment step: placing a shop order, cancelling a payment and querying a
 * payment's state, each through SettleAccountModel. Each method runs only while a view is attached
 * and pulls its parameters from mView.getParams by IBaseView tag. It then passes the reply, with
 * that same tag, to the inherited dealResponse, so results are routed by tag. None of the
 * callbacks overrides onFail.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.mvp.contract.SettleAccountContract;
import com.solraro.mfg.mvp.model.SettleAccountModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

public class SettleAccountPresenter extends BasePresenter<SettleAccountContract.View, SettleAccountContract.Model>
        implements SettleAccountContract.Presenter {
    @Override
    protected SettleAccountContract.Model createModel() {
        return new SettleAccountModel();
    }

    @Override
    public void shopOrder() {
        if (isViewAttached()) {
            // SHOP_PAY labels both the request parameters and the reply, whose data is a PayBean.
            model.shopOrder(mView.getParams(IBaseView.SHOP_PAY),
                    new ISimpleCallback<HttpResponse<PayBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<PayBean> response) {
                            dealResponse(IBaseView.SHOP_PAY, response);
                        }
                    });
        }
    }

    @Override
    public void payCancel() {
        if (isViewAttached()) {
            // CANCEL_ORDER_PAY here, and QUERY_ORDER_PAY below, are the same tags
            // StoreOrderPresenter and StorePresenter use for their cancel and query calls.
            model.payCancel(mView.getParams(IBaseView.CANCEL_ORDER_PAY),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(IBaseView.CANCEL_ORDER_PAY, response);
                        }
                    });
        }
    }

    @Override
    public void queryOrderPay() {
        if (isViewAttached()) {
            model.queryOrderPay(mView.getParams(IBaseView.QUERY_ORDER_PAY),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(IBaseView.QUERY_ORDER_PAY, response);
                        }
                    });
        }
    }

}
