/*
 * Serves the sent-parcels screen: a paged list of sent items, one item's details, order
 * cancellation, and the pay, cancel-pay and pay-status calls. Each method reads parameters from
 * the view under one IBaseView code and reports under the same code. Only the list call holds on
 * to its parameters, so it can discard replies to requests the view has since moved away from; the
 * others hand every reply to dealResponse.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.SendBean;
import com.solraro.mfg.datamodel.bean.SendDetailBean;
import com.solraro.mfg.mvp.contract.MailContract;
import com.solraro.mfg.mvp.model.MailModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.Map;

public class MailPresenter extends BasePresenter<MailContract.View,MailContract.Model> implements
        MailContract.Presenter {

    @Override
    protected MailContract.Model createModel() {
        return new MailModel();
    }

    @Override
    public void getSendList() {
        if (isViewAttached()) {
            // Captured before sending so the callback can compare it with what the view wants when
            // the reply arrives. For example, a request made with a page value of 1 whose reply
            // lands after the view has moved to 2 fails Map.equals and is ignored. This relies on
            // getParams building a new map per call, since a single map edited in place would
            // always equal itself.
            Map<String, Object> params = mView.getParams(IBaseView.GET_SEND_LIST);
            model.getSendList(
                    params,
                    new ISimpleCallback<HttpResponse<PageBean<SendBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<PageBean<SendBean>> response) {
                            // An answer for a tab or page the view no longer asks for is dropped.
                            if (isViewAttached() && params.equals(mView.getParams(IBaseView.GET_SEND_LIST))) {
                                dealResponse(IBaseView.GET_SEND_LIST, response);
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            super.onFail(e);
                            // Transport failures get the same staleness check and reach the view
                            // with null data, since there is no response body to pass.
                            if (isViewAttached() && params.equals(mView.getParams(IBaseView.GET_SEND_LIST))) {
                                mView.fail(IBaseView.GET_SEND_LIST, null);
                            }
                        }
                    });
        }
    }

    @Override
    public void getSendDetail() {
        if (isViewAttached()) {
            model.getSendDetail(
                    mView.getParams(IBaseView.GET_SEND_DETAIL),
                    new ISimpleCallback<HttpResponse<SendDetailBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<SendDetailBean> sendDetailBeanHttpResponse) {
                            // The detail arrives as one SendDetailBean under GET_SEND_DETAIL.
                            dealResponse(IBaseView.GET_SEND_DETAIL,sendDetailBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void cancelOrder() {
        if (isViewAttached()) {
            model.cancelOrder(
                    mView.getParams(IBaseView.CANCEL_ORDER),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(IBaseView.CANCEL_ORDER,response);
                        }
                    });
        }
    }

    @Override
    public void gotoPay() {
        if (isViewAttached()) {
            // Starting payment returns a PayBean; cancelPay and querySendPay below use raw
            // HttpResponse and their own codes, CANCEL_SEND_PAY and QUERY_SEND_ORDER_PAY.
            model.gotoPay(
                    mView.getParams(IBaseView.SEND_PAY),
                    new ISimpleCallback<HttpResponse<PayBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<PayBean> payBeanHttpResponse) {
                            dealResponse(IBaseView.SEND_PAY,payBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void cancelPay() {
        if (isViewAttached()) {
            model.cancelPay(
                    mView.getParams(IBaseView.CANCEL_SEND_PAY),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {

                            dealResponse(IBaseView.CANCEL_SEND_PAY, response);
                        }
                    });

        }
    }

    @Override
    public void querySendPay() {
        if (isViewAttached()) {
            // Only the list request checks for stale replies; this and the other single calls pass
            // every reply on regardless of what the view shows now.
            model.querySendPay(
                    mView.getParams(IBaseView.QUERY_SEND_ORDER_PAY),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(IBaseView.QUERY_SEND_ORDER_PAY, response);
                        }
                    });
        }
    }
}
