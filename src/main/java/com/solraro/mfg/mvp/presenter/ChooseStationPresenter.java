/*
 * Loads the two station lists used when picking a station: the user's usual stations and nearby
 * ones. Both read parameters from the view by code, send them through ChooseStationModel and pass
 * the whole reply to the inherited dealResponse under the same code.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.mvp.contract.ChooseStationContract;
import com.solraro.mfg.mvp.model.ChooseStationModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.List;

public class ChooseStationPresenter extends BasePresenter<ChooseStationContract.View,ChooseStationContract.Model> implements
        ChooseStationContract.Presenter {
    @Override
    protected ChooseStationContract.Model createModel() {
        return new ChooseStationModel();
    }

    @Override
    public void getUsualStations() {
        if (isViewAttached()) {
            // Usual stations arrive as a plain list with no paging.
            model.getUsualStations(
                    mView.getParams(IBaseView.GET_USUAL_STATIONS),
                    new ISimpleCallback<HttpResponse<List<StationBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<List<StationBean>> response) {
                            dealResponse(IBaseView.GET_USUAL_STATIONS, response);
                        }
                    });
        }
    }

    @Override
    public void getNearbyStations() {
        if (isViewAttached()) {
            // Nearby stations come back paged in a PageBean, and the code used is GET_STATIONS
            // rather than one matching the method name, so the view must handle that code for this
            // result.
            model.getNearbyStations(
                    mView.getParams(IBaseView.GET_STATIONS),
                    new ISimpleCallback<HttpResponse<PageBean<StationBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<PageBean<StationBean>> listHttpResponse) {
                            dealResponse(IBaseView.GET_STATIONS,listHttpResponse);
                        }
                    });
        }
    }
}
