package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.AddressBookBean;
import com.solraro.mfg.datamodel.bean.ExpressBean;
import com.solraro.mfg.datamodel.bean.GoodsBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.mvp.contract.MainDeliverContract;
import com.solraro.mfg.mvp.model.MainDeliverModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.List;

/**
 * Presenter for the send form. Codes passed to getParams and dealResponse are 9 usual station, 10
 * expresses, 11 goods types, 16 sending order and 19 default address.
 */
public class MainDeliverPresenter extends BasePresenter<MainDeliverContract.View,MainDeliverContract.Model> implements
       MainDeliverContract.Presenter {

    @Override
    protected MainDeliverContract.Model createModel() {
        return new MainDeliverModel();
    }

    @Override
    public void getUsualStation() {
        if (isViewAttached()) {
            model.getUsualStation(
                    mView.getParams(9),
                    new ISimpleCallback<HttpResponse<StationBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<StationBean> stationBeanHttpResponse) {
                            dealResponse(9,stationBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void getExpresses() {
        if (isViewAttached()) {
            model.getExpresses(
                    mView.getParams(10),
                    new ISimpleCallback<HttpResponse<List<ExpressBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<List<ExpressBean>> listHttpResponse) {
                            dealResponse(10, listHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void getGoodsType() {
        if (isViewAttached()) {
            model.getGoodsType(
                    mView.getParams(11),
                    new ISimpleCallback<HttpResponse<List<GoodsBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<List<GoodsBean>> listHttpResponse) {
                            dealResponse(11, listHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void sendingOrder() {
        if (isViewAttached()) {
            model.sendingOrder(
                    mView.getParams(16),
                    new ISimpleCallback<HttpResponse<String>>() {
                        @Override
                        public void onSuccess(HttpResponse<String> stringHttpResponse) {

                            dealResponse(16, stringHttpResponse);
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            super.onFail(throwable);
                            mView.fail(16, throwable.toString());
                        }
                    });
        }
    }

    @Override
    public void getDefaultSendAddress() {
        if (isViewAttached()){
            // getDefaultSendAddress takes no view parameters, but its reply is still tagged 19 for
            // dealResponse.
            model.getDefaultSendAddress(new ISimpleCallback<HttpResponse<AddressBookBean>>() {
                @Override
                public void onSuccess(HttpResponse<AddressBookBean> response) {
                        dealResponse(19,response);
                }
            });
        }
    }
}
