/*
 * Loads station data for an attached view: a paged search of stations and the detail of one
 * station, both through StationSearchModel. Each call reads its parameters via mView.getParams
 * with its IBaseView tag and hands the reply to the inherited dealResponse under that tag. The
 * view must therefore tell SEARCH_STATION results from GET_STATION_INFO results by tag. Nothing is
 * requested while no view is attached.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.datamodel.bean.StationDetailBean;
import com.solraro.mfg.mvp.contract.StationSearchContract;
import com.solraro.mfg.mvp.model.StationSearchModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

public class StationSearchPresenter extends BasePresenter<StationSearchContract.View, StationSearchContract.Model>
        implements StationSearchContract.Presenter {

    @Override
    protected StationSearchContract.Model createModel() {
        return new StationSearchModel();
    }

    @Override
    public void searchStation() {
        if (isViewAttached()) {
            //加载车站数据
            model.searchStation(mView.getParams(IBaseView.SEARCH_STATION),
                    new ISimpleCallback<HttpResponse<PageBean<StationBean>>>() {
                        // The search reply is one page, a PageBean of StationBean, rather than a
                        // full list.
                        @Override
                        public void onSuccess(HttpResponse<PageBean<StationBean>> response) {
                            dealResponse(IBaseView.SEARCH_STATION, response);
                        }
                    });
        }
    }

    @Override
    public void getInfoOfStation() {
        if (isViewAttached()) {
            //加载车站数据
            model.getInfoOfStation(mView.getParams(IBaseView.GET_STATION_INFO),
                    new ISimpleCallback<HttpResponse<StationDetailBean>>() {
                        // The detail reply is a single StationDetailBean, not a page.
                        @Override
                        public void onSuccess(HttpResponse<StationDetailBean> response) {
                            dealResponse(IBaseView.GET_STATION_INFO, response);
                        }
                    });
        }


    }
}
