/*
 * Shows parcels addressed to the user's phone, filtered by a SelectView index. Index 0 is a
 * to-pick list with checkboxes and a bottom bar for picking several at once, and indexes 1 and 2
 * are paged sign or return lists in a second adapter. The RecyclerView swaps adapters when the
 * filter changes, and load-more is on only for the paged lists. ReceivePresenter builds each
 * request through getParams, which sends the filter index plus one as receivedStatus, and it
 * reports back via success or fail. The bottom bar's checkbox, pick button and count label track
 * the adapter's checks through receiveCallback and resetBottom.
 */
package com.solraro.mfg.module.main.track;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;
import com.solraro.mfg.adapter.TrackReceiveAdapter;
import com.solraro.mfg.adapter.TrackSignOrReturnAdapter;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.module.PackageDetailActivity;
import com.solraro.mfg.mvp.contract.ReceiveContract;
import com.solraro.mfg.mvp.presenter.ReceivePresenter;
import com.solraro.mfglib.base.BaseMvpFragment;
import com.solraro.mfglib.data.DataManager;
import com.solraro.mfglib.util.StringUtil;
import com.solraro.mfglib.view.select.SelectView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveFragment extends BaseMvpFragment<ReceivePresenter> implements ReceiveContract.View, SelectView.SelectCallback {
    @BindView(R.id.select_view)
    SelectView selectView;
    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bottom_check)
    CheckBox bottomCheck;
    @BindView(R.id.bottom_one_key_pick)
    TextView bottomOneKeyPick;
    @BindView(R.id.bottom_have_select)
    TextView bottomHaveSelect;
    @BindView(R.id.no_data)
    TextView noData;

    private TrackReceiveAdapter trackReceiveAdapter;
    private TrackSignOrReturnAdapter trackSignOrReturnAdapter;

    /**
     * Paging applies only to the sign and return lists; the to-pick list arrives whole.
     */
    private int currentPage = 1;
    private int totalCount;

    public static ReceiveFragment newInstance() {
        Bundle args = new Bundle();
        ReceiveFragment fragment = new ReceiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_track_receive_layout;
    }

    @Override
    protected void initView(View view) {
        selectView.addItems(Arrays.asList(getResources().getStringArray(R.array.select_receive)));
        selectView.setSelectCallback(this);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        trackReceiveAdapter = new TrackReceiveAdapter(getContext());
        trackReceiveAdapter.setCallback(receiveCallback);
        trackSignOrReturnAdapter = new TrackSignOrReturnAdapter(getContext());
        trackSignOrReturnAdapter.setCallback(signOrReturnCallback);

        rv.setAdapter(trackReceiveAdapter);
        // Load-more starts off because the first filter, to-pick, is not paged.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> refresh());
        refresh.setOnLoadMoreListener(layout -> {
            // Same arithmetic as elsewhere: page 2 with a total of 20 means no more data, and a
            // total of 25 fetches page 3.
            if (currentPage * 10 >= totalCount) {
                toast(R.string.no_more_data);
                refresh.finishLoadMore(500);
            } else {
                currentPage++;
                presenter.getReceiveList();
            }
        });

        // The label starts at zero selected, to match the unchecked bottom bar.
        bottomHaveSelect.setText(StringUtil.format(R.string.have_select_count, 0));
    }

    /**
     * Chooses the request by filter: filter 0 reloads the to-pick list, and any other filter
     * restarts at page 1.
     */
    private void refresh() {
        if (selectView.getCurrent() == 0) {
            // 去揽件
            presenter.getToPick();
        } else {
            // 签收或退货列表
            currentPage = 1;
            presenter.getReceiveList();
        }
    }

    private TrackReceiveAdapter.Callback receiveCallback = new TrackReceiveAdapter.Callback() {
        @Override
        public void onItemClick(String id) {
            toDetail(id);
        }

        @Override
        public void onCheckChanged() {
            // The header box is checked only when every row is checked, and pick is enabled when
            // at least one row is. For example, 3 of 5 rows checked gives an unchecked box, an
            // enabled button and a count of 3.
            bottomCheck.setChecked(trackReceiveAdapter.isCheckAll());
            int checkCount = trackReceiveAdapter.getCheckCount();
            bottomOneKeyPick.setEnabled(checkCount != 0);
            bottomHaveSelect.setText(StringUtil.format(R.string.have_select_count,
                    checkCount));
        }
    };

    private TrackSignOrReturnAdapter.Callback signOrReturnCallback = new TrackSignOrReturnAdapter.Callback() {
        @Override
        public void onItemClick(String id) {
            toDetail(id);
        }
    };

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load targets to-pick, which matches the adapter and load-more setting chosen
        // in initView.
        presenter.getToPick();
    }

    @Override
    public void select(int index) {
        Log.i("ReceiveFragment", "select: " + index);
        // The bottom bar belongs only to the to-pick list. An index other than 0, 1 or 2 changes
        // nothing but this visibility.
        bottom.setVisibility(index==0? View.VISIBLE : View.GONE);
        if (index == 0) {
            // 去揽件
            presenter.getToPick();
            rv.setAdapter(trackReceiveAdapter);
            refresh.setEnableLoadMore(false);
        } else if (index == 1 || index == 2) {
            rv.setAdapter(trackSignOrReturnAdapter);
            // The page is reset inside refresh after the adapter swap, so the new list starts at
            // page 1.
            refresh();
            refresh.setEnableLoadMore(true);
        }
    }

    @OnClick({R.id.bottom_check, R.id.bottom_one_key_pick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_check:
                // With an empty list, the check is undone and pick stays disabled. Otherwise the
                // checkbox state is applied to every row, and pick is on only while it is checked.
                if (trackReceiveAdapter.getItemCount() == 0) {
                    bottomCheck.setChecked(false);
                    bottomOneKeyPick.setEnabled(false);
                } else {
                    bottomOneKeyPick.setEnabled(bottomCheck.isChecked());
                    trackReceiveAdapter.checkAll(bottomCheck.isChecked());
                    bottomHaveSelect.setText(StringUtil.format(R.string.have_select_count,
                            trackReceiveAdapter.getCheckCount()));
                }
                break;
            case R.id.bottom_one_key_pick:
                // 一键揽件
                presenter.oneKeyPick();
                break;
        }
    }

    private void toDetail(String id) {
        Intent intent = new Intent(getContext(), PackageDetailActivity.class);
        intent.putExtra("isReceive", true);
        intent.putExtra("state", selectView.getCurrent());
        intent.putExtra("id", id);
        startActivity(intent);
    }

    public void chooseTab(int index) {
        selectView.select(index);
    }

    @Override
    public Map<String, Object> getParams(int actionType) {
        Map<String, Object> map = new HashMap<>();
        if (actionType == TO_PICK) {
            map.put("receiverPhone", DataManager.getInstance().getUserPhone());
            // Filter 0 sends 1, filter 1 sends 2 and filter 2 sends 3.
            map.put("receivedStatus", selectView.getCurrent() + 1);
            return map;
        } else if (actionType == ONE_KEY_PICK) {
            // Sends the ids of the rows currently checked in the to-pick adapter.
            map.put("rids", trackReceiveAdapter.getCheckIds());
            return map;
        } else if (actionType == GET_RECEIVE_LIST) {
            map.put("receiverPhone", DataManager.getInstance().getUserPhone());
            map.put("receivedStatus", selectView.getCurrent() + 1);
            map.put("pageIndex", currentPage);
            map.put("pageSize", 10);
            return map;
        }
        return null;
    }

    @Override
    public void success(int actionType, Object obj) {
        if (actionType == TO_PICK) {
            // A fresh to-pick list replaces the rows, so the bottom bar returns to nothing
            // selected.
            resetBottom();
            trackReceiveAdapter.setData((List) obj);
            noData.setVisibility(trackReceiveAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else if (actionType == ONE_KEY_PICK) {
            resetBottom();
            // After a successful pick, the to-pick list is fetched again.
            presenter.getToPick();
        } else if (actionType == GET_RECEIVE_LIST) {
            PageBean pageBean = (PageBean) obj;
            trackSignOrReturnAdapter.setData(pageBean.getResult(), currentPage == 1);
            totalCount = pageBean.getTotalCount();
            refresh.finishLoadMore();
            noData.setVisibility(trackSignOrReturnAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        // Runs for every successful action, so a pull-to-refresh always ends.
        refresh.finishRefresh();
    }

    @Override
    public void fail(int actionType, Object obj) {
        if (actionType == TO_PICK) {

        } else if (ONE_KEY_PICK == actionType) {
            // A failed pick clears the bottom bar, while the rows' own checks are left as they
            // were.
            resetBottom();
        } else if (actionType == GET_RECEIVE_LIST && currentPage > 1) {
            // The next load-more asks for the failed page again.
            currentPage--;
        }
        // A failed list still ends the pull-to-refresh header and the load-more footer.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * Touches only the bottom bar controls and never the adapter's row checks.
     */
    private void resetBottom() {
        bottomCheck.setChecked(false);
        bottomOneKeyPick.setEnabled(false);
        bottomHaveSelect.setText(StringUtil.format(R.string.have_select_count, 0));
    }
}
