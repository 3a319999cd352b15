/*
 * Lets the user pick a station and returns it to the caller as the "station" result extra.
 * Coordinates come from the launching intent or, when either one is missing, from a location
 * request. The presenter then loads the user's usual stations and a page of three nearby ones,
 * reading the phone and coordinates from getParams. Both lists use the same adapter type and the
 * chooseStation callback, and a search screen's result is passed straight back, so the caller gets
 * a station by either path.
 */
package com.solraro.mfg.module.beestore;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.adapter.StationChooseAdapter;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.mvp.contract.ChooseStationContract;
import com.solraro.mfg.mvp.presenter.ChooseStationPresenter;
import com.solraro.mfg.utils.gdmap.GaoDeMapCallBack;
import com.solraro.mfg.utils.gdmap.GaoDeMapUtils;
import com.solraro.mfg.view.ctrls.recycleviewspace.SpacesItemDecoration;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.data.DataManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蜜仓选择站点
 */
public class ChooseStationActivity extends BaseMvpActivity<ChooseStationPresenter> implements ChooseStationContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.common_rv)
    RecyclerView commonRv;
    @BindView(R.id.nearby_rv)
    RecyclerView nearbyRv;
    /**
     * The station currently chosen, taken from the intent and passed to both adapters.
     */
    private String stationId;
    /**
     * -1 marks an unknown coordinate; getParams sends coordinates only when neither one is -1.
     */
    private double latitude;
    private double longitude;
    private StationChooseAdapter commonAdapter;
    private StationChooseAdapter nearbyAdapter;
    private StationBean checkStation;
    private static final int REQUEST_SEARCH = 1010;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_station_layout;
    }

    @Override
    protected void initView() {
        immersionColor();
        tvTitle.setText(R.string.choose_station);
        latitude = getIntent().getDoubleExtra("latitude", -1);
        longitude = getIntent().getDoubleExtra("longitude", -1);
        stationId = getIntent().getStringExtra("stationId");

        // Either coordinate missing triggers a location lookup, and the list requests then run
        // from its callback instead of here.
        if (latitude == -1 || longitude == -1) {
            GaoDeMapUtils.GaoDeMapBuilder.getInstance()
                    .setApplicationContext(getApplicationContext())
                    .setGaoDeMapCallBack(new GaoDeMapCallBack() {
                        @Override
                        public void onLocationCallBack(int code, Map<String, Object> res) {
                            Log.i("ChooseStationActivity", "onLocationCallBack: " + code);
                            Log.i("ChooseStationActivity", "onLocationCallBack: " + res.toString());
                            // Code 0 is the success case, and only then are coordinates stored and
                            // nearby stations requested. Usual stations are requested either way,
                            // without coordinates after a failed lookup, and the nearby list then
                            // stays empty.
                            if (code == 0) {
                                // The casts expect the result map to hold latitude and longitude
                                // as Double values.
                                latitude = (double) res.get("latitude");
                                longitude = (double) res.get("longitude");
                                presenter.getNearbyStations();
                            }
                            presenter.getUsualStations();
                        }
                    })
                    .builder();
        } else {
            presenter.getUsualStations();
            presenter.getNearbyStations();
        }

        // Both adapters get the current stationId and the same callback, so a tap in either list
        // ends the screen with that station.
        commonAdapter = new StationChooseAdapter(this,stationId);
        commonAdapter.setCallback(this::chooseStation);
        nearbyAdapter = new StationChooseAdapter(this,stationId);
        nearbyAdapter.setCallback(this::chooseStation);

        commonRv.setLayoutManager(new LinearLayoutManager(this));
        nearbyRv.setLayoutManager(new LinearLayoutManager(this));


        commonRv.addItemDecoration(new SpacesItemDecoration(1, true).setColor(R.color.line_2));
        nearbyRv.addItemDecoration(new SpacesItemDecoration(1, true).setColor(R.color.line_2));
        commonRv.setAdapter(commonAdapter);
        nearbyRv.setAdapter(nearbyAdapter);
    }

    private void chooseStation(StationBean stationBean) {
        Intent intent = new Intent();
        // The station goes into the result intent as an extra, so StationBean must be Parcelable
        // or Serializable.
        intent.putExtra("station", stationBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Map<String, Object> getParams(int method) {
        // Stays null for any method other than the two station requests.
        Map<String, Object> param = null;
        if (method == GET_USUAL_STATIONS) {
            // usual stations
            param = new HashMap<>();
            param.put("phone", DataManager.getInstance().getUserPhone());
            if (latitude != -1 && longitude != -1) {
                param.put("longitude", longitude);
                param.put("latitude", latitude);
            }
        } else if (method == GET_STATIONS) {
            // nearby stations
            param = new HashMap<>();
            param.put("phone", DataManager.getInstance().getUserPhone());
            if (latitude != -1 && longitude != -1) {
                param.put("longitude", longitude);
                param.put("latitude", latitude);
            }
            // Asks for the first page with a page size of 3.
            param.put("pageIndex", 1);
            param.put("pageSize", 3);
        }
        return param;
    }

    @Override
    public void success(int method, Object data) {
        if (method == GET_USUAL_STATIONS) {
            // The unchecked casts rely on a List arriving for usual stations and a PageBean for
            // nearby ones; only the page's result list is shown.
            List<StationBean> stationBeans = (List<StationBean>) data;
            commonAdapter.setData(stationBeans);
        } else if (method == GET_STATIONS) {
            PageBean<StationBean> stationPageBean = (PageBean<StationBean>) data;
            nearbyAdapter.setData(stationPageBean.getResult());
        }
    }

    @Override
    public void fail(int method, Object errorMsg) {

    }

    @OnClick({R.id.go_back, R.id.to_search_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_search_station:
                // Reuses this screen's own intent, with its coordinate and station extras, pointed
                // at the search screen so that screen gets the same inputs.
                startActivityForResult(getIntent().setClass(this, StationSearchActivity.class), REQUEST_SEARCH);
                break;
            case R.id.go_back:
                finish();
                break;
            default:
                // Only the two ids above are bound to this handler, so any other id is unexpected.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A station picked in search is forwarded unchanged with RESULT_OK and this screen closes
        // too; a cancelled search leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SEARCH){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
