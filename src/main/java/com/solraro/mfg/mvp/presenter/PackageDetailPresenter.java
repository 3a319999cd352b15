package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.LogisticsBean;
import com.solraro.mfg.datamodel.bean.ReceiveDetailBean;
import com.solraro.mfg.datamodel.bean.SendDetailBean;
import com.solraro.mfg.mvp.contract.PackageDetailContract;
import com.solraro.mfg.mvp.model.PackageDetailModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

/**
 * Presenter for a package detail page, covering received and sent parcels. Codes are 13 receive
 * detail, 17 send detail, 18 cancel order, 12 logistics, 21 pay, 24 cancel pay and 27 pay query.
 * Each code is passed to getParams and to dealResponse alike.
 */
public class PackageDetailPresenter extends BasePresenter<PackageDetailContract.View,PackageDetailContract.Model> implements
        PackageDetailContract.Presenter {
    @Override
    protected PackageDetailContract.Model createModel() {
        return new PackageDetailModel();
    }

    @Override
    public void getReceiveDetail() {
        // As in every method here, a detached view means no request is sent.
        if (isViewAttached()) {
            model.getReceiveDetail(
                    mView.getParams(13),
                    new ISimpleCallback<HttpResponse<ReceiveDetailBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<ReceiveDetailBean> receiveDetailBeanHttpResponse) {
                            dealResponse(13,receiveDetailBeanHttpResponse);
                        }
                    });
        }
    }

    /**
     * getSendDetail, cancelOrder, gotoPay, cancelPay and querySendPay repeat MailPresenter with
     * the same codes and reply types, so the two must be kept in step.
     */
    @Override
    public void getSendDetail() {
        if (isViewAttached()) {
            model.getSendDetail(
                    mView.getParams(17),
                    new ISimpleCallback<HttpResponse<SendDetailBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<SendDetailBean> sendDetailBeanHttpResponse) {
                            dealResponse(17,sendDetailBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void cancelOrder() {
        if (isViewAttached()) {
            model.cancelOrder(
                    mView.getParams(18),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(18,response);
                        }
                    });
        }
    }

    @Override
    public void getLogistics() {
        if (isViewAttached()) {
            model.getLogistics(
                    mView.getParams(12),
                    new ISimpleCallback<HttpResponse<LogisticsBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<LogisticsBean> logisticsBeanHttpResponse) {
                            dealResponse(12,logisticsBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void gotoPay() {
        if (isViewAttached()) {
            model.gotoPay(
                    mView.getParams(21),
                    new ISimpleCallback<HttpResponse<PayBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<PayBean> payBeanHttpResponse) {
                            dealResponse(21,payBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void cancelPay() {
        if (isViewAttached()) {
            model.cancelPay(
                    mView.getParams(24),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(24,response);
                        }
                    });

        }
    }

    @Override
    public void querySendPay() {
        if (isViewAttached()) {
            model.querySendPay(
                    mView.getParams(27),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(27,response);
                        }
                    });
        }
    }
}
