/*
 * Lets the user search stations and pick one. Optional coordinates and the current station id come
 * from the launching intent. A search runs on start, on the keyboard's search action, on a tap of
 * the search text and after an area is picked. Each time, the presenter pulls the query from
 * getParams: user phone, coordinates, chosen district id, typed name and one page sized for all
 * results. The reply replaces the StationChooseAdapter's data. Choosing a station returns it to
 * the caller as the "station" extra with RESULT_OK and closes the page.
 */
package com.solraro.mfg.module.beestore;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solraro.mfg.R;
import com.solraro.mfg.adapter.StationChooseAdapter;
import com.solraro.mfg.datamodel.StationInfoBean;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.mvp.contract.StationSearchContract;
import com.solraro.mfg.mvp.presenter.StationSearchPresenter;
import com.solraro.mfg.view.ctrls.recycleviewspace.SpacesItemDecoration;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.App;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.data.DataManager;
import com.solraro.mfglib.model.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 驿站检索页面
 */
public class StationSearchActivity extends BaseMvpActivity<StationSearchPresenter> implements StationSearchContract.View, StationAdapter.StationItemCallBack {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.select_addr)
    TextView selectAddr;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private StationAdapter stationAdapter;
    /**
     * The list that the StationAdapter callbacks below read and update.
     */
    private ArrayList<StationInfoBean> dataList = new ArrayList<>();
    // 省市县，区县id用于作为驿站查寻条件
    private Area[] selectAddress = new Area[3];

    /**
     * -1 marks a coordinate missing from the intent.
     */
    private double longitude, latitude;

    private String stationId;

    private StationChooseAdapter stationChooseAdapter;


    @Override
    protected void initView() {
        immersionColor();
        titlebar.setTitleBarText("查找驿站");
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        // Every title bar click closes the page, whatever button was pressed.
        titlebar.setListener(direction -> finish());

        longitude = getIntent().getDoubleExtra("longitude", -1);
        latitude = getIntent().getDoubleExtra("latitude", -1);
        stationId = getIntent().getStringExtra("stationId");

        // While the field has focus, its text moves left and the search button shows; on losing
        // focus, the text is centered again and the button hidden.
        searchEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                searchEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                searchText.setVisibility(View.VISIBLE);
            } else {
                searchEdit.setGravity(Gravity.CENTER);
                searchText.setVisibility(View.GONE);
            }
        });

        searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.searchStation();
            }
            // Returns true for every editor action, so the keyboard event is consumed even when it
            // is not a search.
            return true;
        });

        // The list adapter must exist before the first search, because success writes results
        // straight into stationChooseAdapter.
        initRecycleViews();
        // 开始搜索
        presenter.searchStation();
    }

    private void initRecycleViews() {
        // Load-more and refresh end at once without requesting anything, since each search already
        // asks for every match in one page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });


        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stationChooseAdapter = new StationChooseAdapter(this, stationId);
        stationChooseAdapter.setCallback(station -> chooseStation(station));
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new SpacesItemDecoration(1, true)
                .setColor(R.color.line_2));
        recycleView.setAdapter(stationChooseAdapter);
    }

    /**
     * The picked StationBean goes back under "station" with RESULT_OK, and the page closes.
     */
    private void chooseStation(StationBean station) {
        Intent intent = new Intent();
        intent.putExtra("station", station);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 项目子View事件回调
     *
     * @param viewId   子View ID
     * @param position 点击列表项的position
     */
    @Override
    public void onStationItemSubViewOperationCallback(int viewId, int position) {
        //刷新选中状态
        for (int i = 0, size = dataList.size(); i < size; i++) {
            // Marks only the tapped position as selected and clears all others, so at most one
            // bean is selected.
            if (i != position) {
                dataList.get(i).setSelected(false);
            } else {
                dataList.get(i).setSelected(true);
            }
        }
        stationAdapter.notifyDataSetChanged();
        // Closes with RESULT_OK but no result intent, unlike chooseStation, which attaches the
        // station.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 项目列表项的点击事件
     *
     * @param position 点击列表项的position
     */
    @Override
    public void onStationItemOperationCallBack(int position) {
        Bundle bundle = new Bundle();
        // Passes the whole bean, serialized, under the key "StationBean" to the detail page.
        bundle.putSerializable("StationBean", dataList.get(position));
        Intent intent = new Intent(StationSearchActivity.this, StationInfoActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public Map<String, Object> getParams(int requestCode) {
        Map<String, Object> paramMap = new HashMap<>();
        if (SEARCH_STATION == requestCode) {
            paramMap.put("phone", DataManager.getInstance().getUserPhone());
            // Both coordinates are sent only when neither equals -1. A real value of exactly -1.0
            // is treated as missing.
            if (longitude != -1 && latitude != -1) {
                paramMap.put("longitude", longitude);
                paramMap.put("latitude", latitude);
            }
            // areaId is null until a district is picked in the address picker.
            paramMap.put("areaId", this.selectAddress[2] == null ? null : this.selectAddress[2].getId());
            paramMap.put("name", searchEdit.getText().toString());
            // Page 1 with Integer.MAX_VALUE as size asks the server for all matches in one reply.
            paramMap.put("pageIndex", 1);
            paramMap.put("pageSize", Integer.MAX_VALUE);
            return paramMap;
        }
        return null;
    }

    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == SEARCH_STATION) {
            // Unchecked cast; the result list replaces whatever the adapter showed before.
            PageBean<StationBean> page = (PageBean<StationBean>) data;
            stationChooseAdapter.setData(page.getResult());
        }
    }

    /**
     * Failed searches are ignored, and the list keeps its previous results.
     */
    @Override
    public void fail(int requestCode, Object data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_search_layout;
    }

    @OnClick({R.id.search_text, R.id.select_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_text:
                presenter.searchStation();
                break;
            case R.id.select_addr:
                showAddressPicker();
                break;
            default:
                // Only the two ids bound in the @OnClick annotation reach this method, so any
                // other id throws.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * 打开地址选择器
     */
    private void showAddressPicker() {
        // The three indexes address the nested lists given to setPicker below. For picks 0, 2, 1:
        // province 0, then city 2 of province 0, then district 1 of city 2.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
            this.selectAddress[0] = App.getInstance().getProvince().get(options1);
            this.selectAddress[1] = App.getInstance().getCity().get(options1).get(option2);
            this.selectAddress[2] = App.getInstance().getArea().get(options1).get(option2).get(option3);
            // Shows the choice as "province-city-district" and immediately searches again with the
            // new district id.
            selectAddr.setText(String.format("%s-%s-%s", this.selectAddress[0].getName(),
                    this.selectAddress[1].getName(), this.selectAddress[2].getName()));
            presenter.searchStation();
        }).setSubCalSize(16)
                .setSubmitColor(getResources().getColor(R.color.text_color_2))
                .setCancelColor(getResources().getColor(R.color.text_color_3))
                .setDividerColor(getResources().getColor(R.color.line_2))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Province, city and district lists form three linked levels, so their nesting must match
        // the lookups in the confirm handler.
        pvOptions.setPicker(App.getInstance().getProvince(), App.getInstance().getCity(), App.getInstance().getArea());
        pvOptions.show();
    }
}
