/*
 * Backs the package detail screen for both received and sent parcels: it fetches either detail and
 * the logistics trail, and runs the cancel, pay, cancel-pay and pay-status calls. Every method
 * reads parameters from the view by code, calls PackageDetailModel, and hands the whole reply to
 * dealResponse under that code. Five of its methods send the same codes as the like-named methods
 * in MailPresenter, so those results arrive under the same codes in either screen.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.LogisticsBean;
import com.solraro.mfg.datamodel.bean.ReceiveDetailBean;
import com.solraro.mfg.datamodel.bean.SendDetailBean;
import com.solraro.mfg.mvp.contract.PackageDetailContract;
import com.solraro.mfg.mvp.model.PackageDetailModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

public class PackageDetailPresenter extends BasePresenter<PackageDetailContract.View,PackageDetailContract.Model> implements
        PackageDetailContract.Presenter {
    @Override
    protected PackageDetailContract.Model createModel() {
        return new PackageDetailModel();
    }

    @Override
    public void getReceiveDetail() {
        if (isViewAttached()) {
            // Received parcels use GET_RECEIVED_DETAIL and arrive as ReceiveDetailBean; the sent
            // side below uses GET_SEND_DETAIL and SendDetailBean.
            model.getReceiveDetail(
                    mView.getParams(IBaseView.GET_RECEIVED_DETAIL),
                    new ISimpleCallback<HttpResponse<ReceiveDetailBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<ReceiveDetailBean> receiveDetailBeanHttpResponse) {
                            dealResponse(IBaseView.GET_RECEIVED_DETAIL,receiveDetailBeanHttpResponse);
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
                            dealResponse(IBaseView.GET_SEND_DETAIL,sendDetailBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void cancelOrder() {
        if (isViewAttached()) {
            // Cancelling returns a raw HttpResponse; the view only learns the outcome through
            // dealResponse under CANCEL_ORDER.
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
    public void getLogistics() {
        if (isViewAttached()) {
            // Logistics tracking is the one call here with no counterpart in MailPresenter; its
            // LogisticsBean reply is keyed by GET_LOGISTICS_DETAIL.
            model.getLogistics(
                    mView.getParams(IBaseView.GET_LOGISTICS_DETAIL),
                    new ISimpleCallback<HttpResponse<LogisticsBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<LogisticsBean> logisticsBeanHttpResponse) {
                            dealResponse(IBaseView.GET_LOGISTICS_DETAIL,logisticsBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void gotoPay() {
        if (isViewAttached()) {
            // Starting payment yields a PayBean; cancelling and querying it below go out under
            // CANCEL_SEND_PAY and QUERY_SEND_ORDER_PAY, so the view can tell the three apart.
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
            // No onFail override exists in this presenter, so transport errors are left to the
            // callback's own default handling.
            model.cancelPay(
                    mView.getParams(IBaseView.CANCEL_SEND_PAY),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(IBaseView.CANCEL_SEND_PAY,response);
                        }
                    });

        }
    }

    @Override
    public void querySendPay() {
        if (isViewAttached()) {
            // Pay-status replies carry no fixed payload type; whatever the server sends is passed
            // on as is.
            model.querySendPay(
                    mView.getParams(IBaseView.QUERY_SEND_ORDER_PAY),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(IBaseView.QUERY_SEND_ORDER_PAY,response);
                        }
                    });
        }
    }
}
