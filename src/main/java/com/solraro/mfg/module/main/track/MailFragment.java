/*
 * Shows the user's sent parcels as a paged list filtered by a SelectView state from 0 to 4, and
 * runs order actions through MailPresenter. The presenter calls getParams to build each request
 * from this fragment's state: the filter, currentPage, btnClickId and clickBean. It then reports
 * back through success or fail, keyed by action type. Row taps open PackageDetailActivity, and for
 * states 0, 1 and 4 the result returns through onActivityResult to reload the list or fetch order
 * details. Paying hands the order to WeChat pay and waits for paySuccess or payCancel on
 * MyLiveDataBus, while re-sending posts the fetched addresses on the "re_send" key.
 */
package com.solraro.mfg.module.main.track;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;
import com.solraro.mfg.adapter.TrackMailAdapter;
import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.datamodel.bean.SendBean;
import com.solraro.mfg.datamodel.bean.SendDetailBean;
import com.solraro.mfg.module.PackageDetailActivity;
import com.solraro.mfg.mvp.contract.MailContract;
import com.solraro.mfg.mvp.presenter.MailPresenter;
import com.solraro.mfg.wxapi.WXPayUtils;
import com.solraro.mfglib.base.BaseMvpFragment;
import com.solraro.mfglib.util.DensityUtil;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.view.CommonDialog;
import com.solraro.mfglib.view.select.SelectView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MailFragment extends BaseMvpFragment<MailPresenter> implements MailContract.View, TrackMailAdapter.Callback, SelectView.SelectCallback {
    @BindView(R.id.select_view)
    SelectView selectView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data)
    TextView noData;

    private TrackMailAdapter trackMailAdapter;
    /**
     * currentPage is 1-based, with 10 rows per page, and totalCount holds the total from the last
     * list response. Together they decide whether load-more asks for another page.
     */
    private int currentPage = 1;
    private int totalCount;
    /**
     * btnClickId holds the id of the last tapped row or button, which getParams reads for cancel
     * and detail requests. clickBean is set only by onItemBtnClick and stays null until a row
     * button is pressed.
     */
    private String btnClickId;
    private SendBean clickBean;
    private int space;

    /**
     * These request codes are distinct so onActivityResult can tell which kind of detail launch
     * has returned.
     */
    private static final int CODE_CANCEL = 10000;
    private static final int CODE_RE_SEND = 10001;

    public static MailFragment newInstance() {
        Bundle args = new Bundle();
        MailFragment fragment = new MailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_track_mail_layout;
    }

    @Override
    protected void initView(View view) {
        // 7dp converted to pixels becomes the vertical gap between rows; at density 3, for
        // example, that is 21px.
        space = DensityUtil.dp2px(getContext(), 7);

        selectView.addItems(Arrays.asList(getResources().getStringArray(R.array.select_mail)));
        selectView.setSelectCallback(this);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row also gets the gap above it, so every row sits between equal
                // gaps instead of the list starting flush.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = space;
                }
                outRect.bottom = space;
            }
        });
        trackMailAdapter = new TrackMailAdapter(getContext());
        trackMailAdapter.setCallback(this);
        rv.setAdapter(trackMailAdapter);

        refresh.setOnRefreshListener(refreshLayout -> {
            // Refresh resets to page 1 so that success passes true as the page-1 flag with the
            // response.
            currentPage = 1;
            presenter.getSendList();
        });
        refresh.setOnLoadMoreListener(layout -> {
            // With 10 rows per page: if currentPage is 2 and totalCount is 20, then 20 >= 20 means
            // no more data; if totalCount is 25, page 3 is requested.
            if (currentPage * 10 >= totalCount) {
                toast(R.string.no_more_data);
                refresh.finishLoadMore(500);
            } else {
                currentPage++;
                presenter.getSendList();
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first list load waits until the fragment is first visible, not when its view is
        // built.
        presenter.getSendList();
    }

    @Override
    public void onItemClick(String id) {
        // Stored so that a CODE_RE_SEND result can later fetch this order's details by id.
        this.btnClickId = id;
        Intent intent = new Intent(getContext(), PackageDetailActivity.class);
        intent.putExtra("isReceive", false);
        intent.putExtra("id", id);
        intent.putExtra("state", selectView.getCurrent());
        // States 0 and 1 (awaiting acceptance or payment) and state 4 (cancelled) expect a result
        // back; every other state opens the detail page without one.
        if (selectView.getCurrent()==0 || selectView.getCurrent()==1) {
            // 待接单和待付款状态可取消订单
            startActivityForResult(intent, CODE_CANCEL);
        } else {
            if (selectView.getCurrent() == 4) {
                // 已取消，进来可以重新下单
                startActivityForResult(intent, CODE_RE_SEND);
            } else {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemBtnClick(int action, SendBean clickBean) {
        // Both values are stored before branching, because getParams reads them when the presenter
        // builds the cancel, pay or detail request.
        this.btnClickId = clickBean.getId();
        this.clickBean = clickBean;
        if (action == 0) {
            // 取消订单
            new CommonDialog.Builder(getContext())
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.are_u_cancel_order)
                    .setNegativeButton("取消", (dialog, which) -> { })
                    .setPositiveButton("确定", (dialog, which) -> presenter.cancelOrder())
                    .create()
                    .show();
        } else if (action == 1) {
            // 去付款
            presenter.gotoPay();
        } else if (action == 3) {
            // 查看物流
            Intent intent = new Intent(getContext(), PackageDetailActivity.class);
            intent.putExtra("isReceive", true);
            intent.putExtra("onlyLogistics", true);
            intent.putExtra("id", this.clickBean.getId());
            startActivity(intent);
        } else if (action == 4) {
            // 再下一单
            presenter.getSendDetail();
        }
    }

    @Override
    public void select(int index) {
        // Old rows are cleared before the reload, and the presenter drops an answer for the
        // previous state, so its rows never show.
        currentPage = 1;
        trackMailAdapter.clearData();
        trackMailAdapter.setState(index);
        presenter.getSendList();
    }

    public void chooseTab(int index) {
        // Resets paging before switching the filter, so the next list request starts at page 1.
        currentPage = 1;
        selectView.select(index);
    }

    @Override
    public Map<String, Object> getParams(int actionType) {
        Map<String, Object> map = new HashMap<>();
        if (actionType == GET_SEND_LIST) {
            // Maps the filter index to the server's sending and payment status fields; an index
            // outside 0 to 4 sends no status, only user type and paging.
            switch (selectView.getCurrent()) {
                case 0:
                    // 待接单
                    map.put("sendingStatus", 1);
                    break;
                case 1:
                    // 待付款
                    map.put("sendingStatus", 2);
                    map.put("paymentStatus", 0);
                    break;
                case 2:
                    // 待取件
                    map.put("sendingStatus", 2);
                    map.put("paymentStatus", 1);
                    break;
                case 3:
                    // 已完成
                    map.put("sendingStatus", 3);
                    break;
                case 4:
                    // 已取消
                    map.put("sendingStatus", -1);
                    break;
            }
            map.put("createdUserType", 1);
            map.put("pageIndex", currentPage);
            // This page size of 10 must match the 10 used in the load-more check.
            map.put("pageSize", 10);
            return map;
        } else if (actionType == CANCEL_ORDER
                || actionType == GET_SEND_DETAIL) {
            map.put("id", btnClickId);
            return map;
        } else if (actionType == SEND_PAY) {
            // clickBean must have been set by onItemBtnClick before any pay request, or these
            // reads fail.
            map.put("tradeNo", clickBean.getNumber());
            map.put("totalAmount", clickBean.getFreight());
            map.put("commodityDesc", "寄件：" + clickBean.getNumber());
            return map;
        } else if (actionType == CANCEL_SEND_PAY
                || actionType == QUERY_SEND_ORDER_PAY) {
            map.put("number", clickBean.getNumber());
            return map;
        }
        // Any other action type gets null instead of a map.
        return null;
    }

    @Override
    public void success(int actionType, Object obj) {
        if (actionType == GET_SEND_LIST) {
            PageBean pageBean = (PageBean) obj;
            // The flag is true only for page 1, so the adapter is told whether this response is a
            // refresh or a load-more.
            trackMailAdapter.setData(pageBean.getResult(), currentPage==1);
            totalCount = pageBean.getTotalCount();
            // Both the header and the footer are ended, since either one may have started this
            // request.
            refresh.finishRefresh();
            refresh.finishLoadMore();
            noData.setVisibility(trackMailAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else if (actionType == CANCEL_ORDER) {
            // 取消订单成功，重新获取数据
            currentPage = 1;
            presenter.getSendList();
        } else if (actionType == GET_SEND_DETAIL) {
            SendDetailBean result = (SendDetailBean) obj;
            // Copies the sender and receiver fields into a map and posts it on "re_send", so
            // whatever observes that key can prefill a new order.
            Map<String, Object> map = new HashMap<>();
            map.put("senderName", result.getSenderName());
            map.put("senderPhone", result.getSenderPhone());
            map.put("senderAreaId", result.getSenderAreaId());
            map.put("senderStreet", result.getSenderStreet());
            map.put("receiverName", result.getReceiverName());
            map.put("receiverPhone", result.getReceiverPhone());
            map.put("receiverAreaId", result.getReceiverAreaId());
            map.put("receiverStreet", result.getReceiverStreet());
            MyLiveDataBus.getInstance().post("re_send", map);
        } else if (actionType == SEND_PAY) {
            PayBean payBean = (PayBean) obj;
            // Starts WeChat pay with the order info taken from the pay response.
            new WXPayUtils.WXPayBuilder()
                    .setWXPayBean(payBean.getPayRes().getOrderInfo())
                    .build()
                    .toWXPayNotSign(getContext());

            // New observers are added each time this success arrives, tied to this fragment's
            // lifecycle, after those of an earlier payment are dropped. Each one removes its own
            // key on its first event.
            MyLiveDataBus.getInstance().with("paySuccess", Boolean.class).removeObservers(this);
            MyLiveDataBus.getInstance().with("payCancel", Boolean.class).removeObservers(this);
            MyLiveDataBus.getInstance().with("paySuccess", Boolean.class).observe(this,
                    s -> {
                        // On paySuccess, the list resets to page 1, the pay status is queried and
                        // the list reloads.
                        currentPage = 1;
                        presenter.querySendPay();
                        presenter.getSendList();
                        MyLiveDataBus.getInstance().removeKey("paySuccess");
                    });

            MyLiveDataBus.getInstance().with("payCancel", Boolean.class).observe(this, aBoolean -> {
                MyLiveDataBus.getInstance().removeKey("payCancel");
                // On payCancel, the presenter is told, which builds its request from clickBean's
                // number through getParams.
                presenter.cancelPay();
            });
        }
    }

    @Override
    public void fail(int actionType, Object obj) {
        if (actionType == GET_SEND_LIST) {
            // A failed list ends the spinners, and the next load-more asks for the failed page
            // again.
            if (currentPage > 1) {
                currentPage--;
            }
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("MailFragment", "onActivityResult: " + requestCode + ", " + resultCode);
        // Only RESULT_OK reacts. CODE_CANCEL reloads from page 1, and CODE_RE_SEND fetches the
        // details of btnClickId, which success then posts on "re_send".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_CANCEL) {
                currentPage = 1;
                presenter.getSendList();
            } else if (requestCode == CODE_RE_SEND) {
                presenter.getSendDetail();
            }
        }
    }
}
