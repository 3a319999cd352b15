/*
 * Backs the store screen through StoreModel. It covers the goods list, categories and goods
 * detail, adding to the cart and reading the cart count, and the nearby station. It also covers
 * buying now, with payment cancel and query. Every method does nothing unless a view is attached,
 * pulls its parameters from mView.getParams with its IBaseView tag, and passes the reply with that
 * tag to the inherited dealResponse. No callback overrides onFail, so a transport error goes only
 * to ISimpleCallback's own handling. The view tells the replies apart only by tag.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.BeeCategroyBean;
import com.solraro.mfg.datamodel.BeeGoodsBean;
import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.mvp.contract.StoreContract;
import com.solraro.mfg.mvp.model.StoreModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.List;

public class StorePresenter extends BasePresenter<StoreContract.View, StoreContract.Model>
        implements StoreContract.Presenter {
    @Override
    protected StoreContract.Model createModel() {
        return new StoreModel();
    }

    @Override
    public void getGoodsList() {
        if (isViewAttached()) {
            model.getGoodsList(mView.getParams(IBaseView.STORE_GOODS_GET_LIST),
                    new ISimpleCallback<HttpResponse<PageBean<BeeGoodsBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<PageBean<BeeGoodsBean>> response) {
                            dealResponse(IBaseView.STORE_GOODS_GET_LIST, response);
                        }
                    });
        }
    }

    @Override
    public void getGoodsCategroyList() {
        if (isViewAttached()) {
            model.getGoodsCategroyList(mView.getParams(IBaseView.STORE_GOODS_GET_CATEGORY),
                    new ISimpleCallback<HttpResponse<List<BeeCategroyBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<List<BeeCategroyBean>> response) {
                            dealResponse(IBaseView.STORE_GOODS_GET_CATEGORY, response);
                        }
                    });
        }
    }

    @Override
    public void getGoodsDetailInfo() {
        if (isViewAttached()) {
            model.getGoodsDetailInfo(mView.getParams(IBaseView.STORE_GOODS_GET_DETAIL),
                    new ISimpleCallback<HttpResponse<BeeGoodsBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<BeeGoodsBean> response) {
                            dealResponse(IBaseView.STORE_GOODS_GET_DETAIL, response);
                        }
                    });
        }
    }

    @Override
    public void addCart() {
        if (isViewAttached()) {
            model.addCart(mView.getParams(IBaseView.STORE_CART_ADD),
                    new ISimpleCallback<HttpResponse<Integer>>() {
                        @Override
                        public void onSuccess(HttpResponse<Integer> response) {
                            dealResponse(IBaseView.STORE_CART_ADD, response);
                        }
                    });
        }
    }

    @Override
    public void getCartNumber() {
        if (isViewAttached()) {
            model.getCartNumber(mView.getParams(IBaseView.STORE_CART_GET_NUMBER),
                    new ISimpleCallback<HttpResponse<Integer>>() {
                        @Override
                        public void onSuccess(HttpResponse<Integer> response) {
                            dealResponse(IBaseView.STORE_CART_GET_NUMBER, response);
                        }
                    });
        }
    }

    @Override
    public void getNearbyStationInfo() {
        if (isViewAttached()) {
            // The request is tagged GET_USUAL_STATION while calling getNearbyStationInfo, so the
            // view must listen for that tag to receive this StationBean.
            model.getNearbyStationInfo(mView.getParams(IBaseView.GET_USUAL_STATION),
                    new ISimpleCallback<HttpResponse<StationBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<StationBean> response) {
                            dealResponse(IBaseView.GET_USUAL_STATION, response);
                        }
                    });
        }
    }

    @Override
    public void buyNow() {
        if (isViewAttached()) {
            // buyNow uses the SHOP_PAY tag, the same one SettleAccountPresenter uses for
            // shopOrder, and its reply carries a PayBean.
            model.buyNow(mView.getParams(IBaseView.SHOP_PAY),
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
            // Cancel and query use the shared CANCEL_ORDER_PAY and QUERY_ORDER_PAY tags with
            // untyped replies.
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
