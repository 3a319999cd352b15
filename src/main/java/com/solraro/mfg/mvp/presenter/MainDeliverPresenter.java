/*
 * Loads the send form's choices (the usual station, the ExpressBean list, the goods types and the
 * default sender address) and submits the order. All reports go through the inherited dealResponse
 * keyed by IBaseView codes. Only sendingOrder also tells the view directly when the request itself
 * fails.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.AddressBookBean;
import com.solraro.mfg.datamodel.bean.ExpressBean;
import com.solraro.mfg.datamodel.bean.GoodsBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.mvp.contract.MainDeliverContract;
import com.solraro.mfg.mvp.model.MainDeliverModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.List;

/**
 * Presenter for the send form. Codes passed to dealResponse are 9 usual station, 10 expresses,
 * 11 goods types, 16 sending order and 19 default address; all but 19 also go to getParams.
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
            // Unlike the station picker's list, this returns a single StationBean.
            model.getUsualStation(
                    mView.getParams(IBaseView.GET_USUAL_STATION),
                    new ISimpleCallback<HttpResponse<StationBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<StationBean> stationBeanHttpResponse) {
                            dealResponse(IBaseView.GET_USUAL_STATION,stationBeanHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void getExpresses() {
        if (isViewAttached()) {
            // Parameters and reply both use GET_EXPRESSES; the result is a list of ExpressBean.
            model.getExpresses(
                    mView.getParams(IBaseView.GET_EXPRESSES),
                    new ISimpleCallback<HttpResponse<List<ExpressBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<List<ExpressBean>> listHttpResponse) {
                            dealResponse(IBaseView.GET_EXPRESSES, listHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void getGoodsType() {
        if (isViewAttached()) {
            // Goods types come back as a GoodsBean list under GET_GOODS, the code also used to
            // read the request parameters.
            model.getGoodsType(
                    mView.getParams(IBaseView.GET_GOODS),
                    new ISimpleCallback<HttpResponse<List<GoodsBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<List<GoodsBean>> listHttpResponse) {
                            dealResponse(IBaseView.GET_GOODS, listHttpResponse);
                        }
                    });
        }
    }

    @Override
    public void sendingOrder() {
        if (isViewAttached()) {
            // Placing the order returns a String payload rather than a bean.
            model.sendingOrder(
                    mView.getParams(IBaseView.SENDING_ORDER),
                    new ISimpleCallback<HttpResponse<String>>() {
                        @Override
                        public void onSuccess(HttpResponse<String> stringHttpResponse) {

                            dealResponse(IBaseView.SENDING_ORDER, stringHttpResponse);
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            // Base failure handling runs first; then the form receives
                            // throwable.toString() under SENDING_ORDER, so a network error is
                            // reported even though no response exists.
                            super.onFail(throwable);
                            mView.fail(IBaseView.SENDING_ORDER, throwable.toString());
                        }
                    });
        }
    }

    @Override
    public void getDefaultSendAddress() {
        if (isViewAttached()){
            // The default address call reads no view parameters, and the model takes only the
            // callback; the reply is one AddressBookBean.
            model.getDefaultSendAddress(new ISimpleCallback<HttpResponse<AddressBookBean>>() {
                @Override
                public void onSuccess(HttpResponse<AddressBookBean> response) {
                        dealResponse(IBaseView.DEFAULT_ADDRESS,response);
                }
            });
        }
    }
}
