/*
 * Handles store orders for an attached view: paging the order list, loading one order's detail,
 * and paying, cancelling or querying an order's payment, all through StoreOrderModel. Each call
 * reads its parameters from mView.getParams by IBaseView tag and reports under that tag. The list
 * and detail calls recheck isViewAttached and route their replies to success or fail themselves.
 * The payment calls hand their replies to the inherited dealResponse. Only getOrderList and
 * payOrder report transport errors to the view, as fail with null data.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.GoodsOrderBean;
import com.solraro.mfg.datamodel.GoodsOrderGoodsBean;
import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.OrderDetailBean;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.mvp.contract.StoreOrderContract;
import com.solraro.mfg.mvp.model.StoreOrderModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

public class StoreOrderPresenter extends BasePresenter<StoreOrderContract.View, StoreOrderContract.Model>
        implements StoreOrderContract.Presenter {
    @Override
    protected StoreOrderContract.Model createModel() {
        return new StoreOrderModel();
    }

    @Override
    public void getOrderList() {
        if (isViewAttached()) {
            model.getOrderList(mView.getParams(IBaseView.STORE_ORDER_GET_LIST),
                    new ISimpleCallback<HttpResponse<PageBean<GoodsOrderBean<GoodsOrderGoodsBean>>>>() {
                        @Override
                        public void onSuccess(HttpResponse<PageBean<GoodsOrderBean<GoodsOrderGoodsBean>>> response) {
                            if (!isViewAttached()) return;
                            if (response.isSuccess()) {
                                mView.success(IBaseView.STORE_ORDER_GET_LIST, response.getData());
                            } else {
                                mView.fail(IBaseView.STORE_ORDER_GET_LIST, response.getData());
                            }
                        }

                        // After the base onFail runs, the view receives STORE_ORDER_GET_LIST with
                        // null data, so it learns of a request that got no answer as well as one
                        // the server rejected.
                        @Override
                        public void onFail(Throwable e) {
                            super.onFail(e);
                            if (isViewAttached()) mView.fail(IBaseView.STORE_ORDER_GET_LIST, null);
                        }
                    });
        }

    }

    @Override
    public void getOrderDetailInfo() {
        if (isViewAttached()) {
            model.getOrderDetailInfo(mView.getParams(IBaseView.STORE_ORDER_GET_DETAIL_INFO),
                    new ISimpleCallback<HttpResponse<OrderDetailBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<OrderDetailBean> response) {
                            if (!isViewAttached()) return;
                            if (response.isSuccess()) {
                                mView.success(IBaseView.STORE_ORDER_GET_DETAIL_INFO, response.getData());
                            } else {
                                mView.fail(IBaseView.STORE_ORDER_GET_DETAIL_INFO, response.getData());
                            }
                        }
                    });
        }

    }

    @Override
    public void payOrder() {
        if (isViewAttached()) {
            // The success path goes through dealResponse, while the failure path below calls
            // mView.fail directly with null data.
            model.payOrder(mView.getParams(IBaseView.PAY_ORDER),
                    new ISimpleCallback<HttpResponse<PayBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<PayBean> response) {
                            dealResponse(IBaseView.PAY_ORDER, response);
                        }

                        @Override
                        public void onFail(Throwable e) {
                            super.onFail(e);
                            if (isViewAttached()) mView.fail(IBaseView.PAY_ORDER, null);
                        }
                    });
        }
    }

    @Override
    public void payCancel() {
        if (isViewAttached()) {
            // Cancel and query reuse the CANCEL_ORDER_PAY and QUERY_ORDER_PAY tags, and the query
            // goes to model.queryPayOrder.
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
    public void queryPayOrder() {
        if (isViewAttached()) {
            model.queryPayOrder(mView.getParams(IBaseView.QUERY_ORDER_PAY),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            dealResponse(IBaseView.QUERY_ORDER_PAY, response);
                        }
                    });
        }
    }
}
