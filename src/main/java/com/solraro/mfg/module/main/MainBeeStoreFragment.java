/*
 * Runs the store tab. It finds the user's location, asks the presenter for a nearby station, then
 * loads that station's categories, a paged goods list and the cart count, in that order, each step
 * started from success() of the step before. The station, the category list with its selected
 * index, the page index and the chosen goods position are shared state that getParams reads back
 * to build each request, so they are set before the matching presenter call. A left list picks the
 * category, a right list with pull-to-refresh and load-more shows goods, and a badge button opens
 * the cart.
 */
package com.solraro.mfg.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.BeeCategroyBean;
import com.solraro.mfg.datamodel.BeeGoodsBean;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.module.beestore.BeeStoreGoodsDetailActivity;
import com.solraro.mfg.module.beestore.ChooseStationActivity;
import com.solraro.mfg.module.beestore.MainBeeStoreFilterAdapter;
import com.solraro.mfg.module.beestore.MainBeeStoreGoodsAdapter;
import com.solraro.mfg.module.beestore.ShoppingCartActivity;
import com.solraro.mfg.mvp.contract.StoreContract;
import com.solraro.mfg.mvp.presenter.StorePresenter;
import com.solraro.mfg.utils.gdmap.GaoDeMapCallBack;
import com.solraro.mfg.utils.gdmap.GaoDeMapUtils;
import com.solraro.mfg.view.ctrls.floatactionbtn.CustomBadgeView;
import com.solraro.mfg.view.ctrls.recycleviewspace.SpacesItemDecoration;
import com.solraro.mfglib.base.BaseMvpFragment;
import com.solraro.mfglib.data.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蜜坊
 */
public class MainBeeStoreFragment extends BaseMvpFragment<StorePresenter> implements StoreContract.View, MainBeeStoreFilterAdapter.BeeStoreFilterCallBack, MainBeeStoreGoodsAdapter.BeeStoreGoodsCallBack {

    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.filter_recycleview)
    RecyclerView filterRecycleview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.goods_recycleview)
    RecyclerView goodsRecycleview;
    @BindView(R.id.floatbutton)
    CustomBadgeView floatbutton;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    MainBeeStoreFilterAdapter mainBeeStoreFilterAdapter;
    MainBeeStoreGoodsAdapter mainBeeStoreGoodsAdapter;

    /**
     * Replaced wholesale when categories load, and the filter adapter is handed that same list, so
     * selection flags set here show after notifyDataSetChanged.
     */
    List<BeeCategroyBean> categroyBeanArrayList = new ArrayList<>();
    //商品列表
    private List<BeeGoodsBean> dataList = new ArrayList<>();
    /**
     * One-based. Reset to 1 on refresh, search and category change so the next goods result
     * replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Recomputed from the total count in each goods result. It stays zero until the first page
     * arrives, so load-more requests nothing before then (pageIndex 2 is not at most 0).
     */
    private int totalPage = 0;
    private int categroySelectIndex = 0;
    /**
     * Set when an item's add-to-cart button is tapped and read by getParams to pick the product
     * for the cart request.
     */
    private int goodsSelectIndex = 0;

    /**
     * -1 marks a coordinate not yet known; getParams leaves both out unless both have been
     * replaced.
     */
    double latitude = -1;
    double longitude = -1;

    /**
     * Null until a station comes from the nearby lookup or from the station screen; the cart
     * button, search, refresh and resume check it before going on.
     */
    private StationBean stationBean;

    public static MainBeeStoreFragment newInstance() {
        Bundle args = new Bundle();
        MainBeeStoreFragment fragment = new MainBeeStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The location lookup starts when the tab is first shown, not in initView.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getLocation();
    }

    @Override
    protected void initView(View parent) {
        initLeftFilterViews();
        initRightGoodsViews();

        floatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
                // Needs a station to be known already, either from the lookup or picked on the
                // station screen; without one the user is asked for it, as the station lookup does.
                if (stationBean == null) {
                    toast(R.string.pls_open_location_or_choose_a_station);
                    return;
                }
                intent.putExtra("stationId", stationBean.getId());
                startActivity(intent);
            }
        });

        // Returning true consumes every editor action, search or not. A search made while no
        // station is set does nothing.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId== EditorInfo.IME_ACTION_SEARCH && stationBean != null){
                pageIndex = 1;
                presenter.getGoodsList();
            }
            return true;
        });
    }

    private void initLeftFilterViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mainBeeStoreFilterAdapter = new MainBeeStoreFilterAdapter(getActivity());
        mainBeeStoreFilterAdapter.setBeeStoreFilterCallBack(this);
        filterRecycleview.setLayoutManager(linearLayoutManager);
        filterRecycleview.setAdapter(mainBeeStoreFilterAdapter);
    }

    private void initRightGoodsViews() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is raised even past the last page. With 25 items and pageSize 10,
                // totalPage is 3, so the third load-more sets pageIndex to 4 and sends nothing.
                // finishLoadMore runs at once, without waiting for the request.
                pageIndex++;
                if (pageIndex <= totalPage)
                    presenter.getGoodsList();
                refreshLayout.finishLoadMore();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Goods wait for a station, as the categories do.
                if (stationBean != null)
                    presenter.getGoodsList();
                // finishRefresh is called straight away, so the refresh indicator stops before the
                // goods result comes back.
                refreshLayout.finishRefresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mainBeeStoreGoodsAdapter = new MainBeeStoreGoodsAdapter(getActivity());
        mainBeeStoreGoodsAdapter.setBeeStoreGoodsCallBack(this);
        // The adapter is given dataList itself, so success() only changes this list and calls
        // notifyDataSetChanged.
        mainBeeStoreGoodsAdapter.setDataList(dataList);
        goodsRecycleview.setLayoutManager(linearLayoutManager);
        goodsRecycleview.addItemDecoration(new SpacesItemDecoration(1, true));
        goodsRecycleview.setAdapter(mainBeeStoreGoodsAdapter);

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Refreshes the badge each time the tab resumes, once a station is known, so cart changes
        // made on other screens show.
        if (stationBean != null)
            presenter.getCartNumber();
    }


    @OnClick({R.id.location, R.id.location_layout})
    protected void onClick(View view) {
        // location retries the lookup only while no station is set. location_layout opens the
        // station chooser, passing the current station id when there is one, with request code
        // 20001.
        switch (view.getId()) {
            case R.id.location:
                if (stationBean == null)
                    getLocation();
                break;

            case R.id.location_layout:
                Intent intent = new Intent(getActivity(), ChooseStationActivity.class);
                if (stationBean != null)
                    intent.putExtra("stationId", stationBean.getId());
                startActivityForResult(intent, 20001);
                break;
        }
    }

    /**
     * 定位
     */
    private void getLocation() {
        // The callback stores coordinates only when both keys are present and asks for the nearby
        // station whatever code or map arrives. Without a fix, coordinates already held are kept,
        // or the request carries the phone number alone.
        GaoDeMapUtils.GaoDeMapBuilder.getInstance()
                .setApplicationContext(getActivity().getApplicationContext())
                .setGaoDeMapCallBack(new GaoDeMapCallBack() {
                    @Override
                    public void onLocationCallBack(int code, Map<String, Object> map) {
                        if (map.containsKey("latitude") && map.containsKey("longitude")) {
                            latitude = (double) map.get("latitude");
                            longitude = (double) map.get("longitude");
                        }
                        presenter.getNearbyStationInfo();
                    }
                })
                .builder();
    }

    @Override
    public void onBeeStoreGoodsItemSubOperaterCallBack(int operatedId, int position) {
        // Other sub-operation ids are ignored. The position is saved first because the
        // STORE_CART_ADD branch of getParams reads it.
        if (operatedId == R.id.addto_cart) {
            goodsSelectIndex = position;
            presenter.addCart();
        }
    }

    @Override
    public void onBeeStoreGoodsItemClickCallBack(int position) {
        if (dataList != null && dataList.size() > 0) {
            Intent intent = new Intent(getActivity(), BeeStoreGoodsDetailActivity.class);
            // The modulo keeps the index inside the list: position 12 with 10 goods reads item 2.
            intent.putExtra("goodsId", dataList.get(position % dataList.size()).getId());
            intent.putExtra("stationId", stationBean.getId());
            // The current badge count is passed on to the detail screen.
            intent.putExtra("badgeNumber", floatbutton.getBadgeViewNumber());
            startActivity(intent);
        }
    }

    @Override
    public void onBeeStoreFilterItemOperationCallback(int filterIndex) {
        // Exactly one category ends up selected: with four entries and filterIndex 2, index 2 is
        // set true and 0, 1 and 3 false.
        categroySelectIndex = filterIndex;
        for (int index = 0, count = categroyBeanArrayList.size(); index < count; index++) {
            if (index == categroySelectIndex)
                categroyBeanArrayList.get(index).setSelected(true);
            else
                categroyBeanArrayList.get(index).setSelected(false);
        }
        mainBeeStoreFilterAdapter.notifyDataSetChanged();

        // Starting again at page 1 makes the next goods result clear the list rather than append
        // to it.
        pageIndex = 1;
        presenter.getGoodsList();
    }

    @Override
    public Map<String, Object> getParams(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        if (requestCode == GET_USUAL_STATION) {
            params.put("phone", DataManager.getInstance().getUserPhone());
            // Both must differ from -1 for either to be sent.
            if (longitude != -1 && latitude != -1) {
                params.put("longitude", longitude);
                params.put("latitude", latitude);
            }
        } else if (requestCode == STORE_GOODS_GET_LIST) {
            // Goods are requested only once a station is known. Until its categories have loaded,
            // the map stays empty.
            if (categroyBeanArrayList != null && categroyBeanArrayList.size() > 0) {
                params.put("stationId", stationBean.getId());
                // categroySelectIndex points into the list that includes the entry inserted at 0
                // in success(), so index 0 sends that entry's id.
                params.put("salesGroupId", categroyBeanArrayList.get(categroySelectIndex).getId());
                params.put("displayName", searchEdit.getText().toString().trim());
                params.put("pageIndex", pageIndex);
                params.put("pageSize", pageSize);
            }
        } else if (requestCode == STORE_CART_ADD) {
            params.put("stationId", stationBean.getId());
            // goodsSelectIndex is the position saved by the add-to-cart callback; each tap asks
            // for a quantity of 1.
            params.put("productId", dataList.get(goodsSelectIndex).getId());
            params.put("qty", 1);
        } else if (requestCode == STORE_CART_GET_NUMBER) {
            params.put("stationId", stationBean.getId());
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(int requestCode, Object object) {
        // A null result means no station was found: the user is prompted and the chain stops here.
        // Otherwise the name is shown, the id is saved in DataManager and categories are
        // requested.
        if (requestCode == GET_USUAL_STATION) {
            stationBean = (StationBean) object;
            if (stationBean == null) {
                toast(R.string.pls_open_location_or_choose_a_station);
                return;
            }
            location.setText(stationBean.getName());
            DataManager.getInstance().saveStationId(stationBean.getId());
            presenter.getGoodsCategroyList();

        } else if (requestCode == STORE_GOODS_GET_CATEGORY) {
            categroyBeanArrayList = (List<BeeCategroyBean>) object;
            // The inserted entry shifts the server's categories down one index, so the first of
            // them sits at 1. Selecting index 0 and resetting to page 1 before the goods request
            // loads that entry's goods from the first page.
            categroyBeanArrayList.add(0, new BeeCategroyBean("", getResString(R.string.all_str)));
            categroySelectIndex = 0;
            categroyBeanArrayList.get(categroySelectIndex).setSelected(true);
            mainBeeStoreFilterAdapter.setCategroyBeanArrayList(categroyBeanArrayList);

            pageIndex = 1;
            presenter.getGoodsList();

        } else if (requestCode == STORE_GOODS_GET_LIST) {
            PageBean pageBean = (PageBean) object;
            // Ceiling division. A total of 25 with pageSize 10 gives 2 + 1 = 3 pages, a total of
            // 20 gives exactly 2, and a total of 0 gives 0.
            totalPage = pageBean.getTotalCount() % pageSize == 0 ? (pageBean.getTotalCount() / pageSize) : (pageBean.getTotalCount() / pageSize + 1);
            // Page 1 replaces the list; later pages append to it.
            if (pageIndex == 1)
                dataList.clear();
            dataList.addAll(pageBean.getResult());
            mainBeeStoreGoodsAdapter.notifyDataSetChanged();

            if (dataList == null || dataList.size() < 1) {
                nodata.setVisibility(View.VISIBLE);
            } else {
                nodata.setVisibility(View.GONE);
            }

            // Every goods page also refreshes the cart badge.
            presenter.getCartNumber();
        } else if (requestCode == STORE_CART_ADD) {
            toast("加入购物车成功");
            // The result is cast to an int and shown as the new badge count.
            floatbutton.setBadgeViewNumber((int) object);

        } else if (requestCode == STORE_CART_GET_NUMBER) {
            floatbutton.setBadgeViewNumber((int) object);
        }
    }

    @Override
    public void fail(int requestCode, Object object) {
        // For any failed request the empty view follows the list already held, so goods loaded
        // earlier stay visible.
        if (dataList == null || dataList.size() < 1) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("MainBeeStoreFragment", "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data, whatever its request or result code, is read as a chosen
        // station. Its name is shown and categories reload, which in turn reload goods from page
        // 1.
        if (data != null) {
            stationBean = data.getParcelableExtra("station");
            location.setText(stationBean.getName());
            presenter.getGoodsCategroyList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_beestore_layout;
    }
}
