/*
 * Shows one paged list of store orders for the status passed to newInstance, and for status 0 adds
 * a bottom bar where the user selects orders, sees their total and pays for them together. The
 * presenter reads its request parameters back from getParams by request code, then returns results
 * to success or fail. The fields currentPage, status, orders and orderNumber are what getParams
 * reads, so each must be set before the matching presenter call. Refreshes and an OK result from
 * the detail screen restart at page 1, and load-more steps one page of 10 at a time. After a pay
 * request succeeds, the payment outcome arrives over MyLiveDataBus and triggers either a pay query
 * with a list reload or a pay cancel.
 */
package com.solraro.mfg.module.personcenter.storeorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.GoodsOrderBean;
import com.solraro.mfg.datamodel.GoodsOrderGoodsBean;
import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.PageBean;
import com.solraro.mfg.mvp.contract.StoreOrderContract;
import com.solraro.mfg.mvp.presenter.StoreOrderPresenter;
import com.solraro.mfg.view.ctrls.recycleviewspace.SpacesItemDecoration;
import com.solraro.mfg.wxapi.WXPayUtils;
import com.solraro.mfglib.base.BaseMvpFragment;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderFragment extends BaseMvpFragment<StoreOrderPresenter> implements StoreOrderContract.View, StoreOrderAdapter.Callback {
    /**
     * Request code for the detail screen; onActivityResult reloads page 1 only when that screen
     * returns RESULT_OK under this code.
     */
    private static final int TO_PAY=10000;
    /**
     * Read from the arguments in initView, sent as the list filter and given to the adapter; only
     * 0 shows the pay bar.
     */
    private int status;
    private StoreOrderAdapter storeOrderAdapter;
    /**
     * currentPage starts at 1; totalCount comes from the last successful list response and decides
     * whether load-more may ask for another page.
     */
    private int currentPage=1, totalCount;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.pay_rightnow)
    TextView payRightnow;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Sent as orderIds with PAY_ORDER. The pay button replaces it with the adapter's selection,
     * and toPay clears it down to one id.
     */
    private List<String> orders= new ArrayList<>();
    /**
     * Taken from the PayBean of the last successful pay request, and sent with the cancel and
     * query requests.
     */
    private String orderNumber;
    /**
     * Keeps toPay from sending a second pay request while one is pending; cleared when PAY_ORDER
     * succeeds or fails.
     */
    private boolean isPaying=false;

    /**
     * Stores the status under "status", the key initView reads back.
     */
    public static StoreOrderFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        StoreOrderFragment fragment = new StoreOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_order_layout;
    }

    @Override
    protected void initView(View view) {
        status = myBundle.getInt("status");

        // The select-and-pay bar exists only for status 0; other lists hide it entirely.
        bottomLayout.setVisibility(status == 0 ? View.VISIBLE : View.GONE);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        storeOrderAdapter=new StoreOrderAdapter(getContext(),status);
        storeOrderAdapter.setCallback(this);
        recycleView.setAdapter(storeOrderAdapter);
        recycleView.addItemDecoration(new SpacesItemDecoration(6,true).setColor(R.color.line_2));

        // Pull-to-refresh always restarts at page 1, which makes success replace the adapter's
        // data and zero the total.
        refresh.setOnRefreshListener(r->{
            currentPage=1;
            presenter.getOrderList();
        });
        refresh.setOnLoadMoreListener(r->{
            // With 10 orders a page, currentPage 3 and totalCount 25 give 30 >= 25, so nothing is
            // requested; totalCount 31 would load page 4.
            if(currentPage*10>=totalCount){
                toast(R.string.no_more_data);
                // No request is sent on this path, so nothing else would close the load-more
                // footer.
                refresh.finishLoadMore(500);
            }else{
                currentPage++;
                presenter.getOrderList();
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh fires the refresh listener set in initView, so the first page loads only
        // when the fragment first becomes visible.
        refresh.autoRefresh();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public Map<String, Object> getParams(int requestCode) {
        Map<String,Object> map=new HashMap<>();
        if(requestCode== STORE_ORDER_GET_LIST){
            map.put("status",status);
            map.put("pageIndex",currentPage);
            map.put("pageSize",10);
        }else if(requestCode == PAY_ORDER){
            map.put("orderIds",orders);
        }else if(requestCode == CANCEL_ORDER_PAY || requestCode == QUERY_ORDER_PAY){
            map.put("orderNumber",orderNumber);
        }
        return map;
    }

    @Override
    public void success(int requestCode, Object data) {
        if(requestCode == STORE_ORDER_GET_LIST){
            PageBean<GoodsOrderBean<GoodsOrderGoodsBean>> pageBean= (PageBean<GoodsOrderBean<GoodsOrderGoodsBean>>) data;
            // The flag tells the adapter whether this response is page 1 or a further page.
            storeOrderAdapter.setData(pageBean.getResult(),currentPage==1);
            totalCount=pageBean.getTotalCount();
            // The displayed total goes back to zero only when the list restarts at page 1.
            if(currentPage==1)
                resetBottom();
            // Both are finished because this response may answer either a refresh or a load-more.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }else if(requestCode==PAY_ORDER){
            PayBean payBean= (PayBean) data;
            // Saved before payment starts so the cancel and query requests sent from the bus
            // handlers can carry it.
            orderNumber=payBean.getOrderNumber();
            // Starts payment with the order info inside the server's pay response.
            new WXPayUtils.WXPayBuilder().setWXPayBean(payBean.getPayRes().getOrderInfo()).build()
                    .toWXPayNotSign(getContext());
            isPaying=false;
            // The pay outcome arrives through the bus. Each key is removed once it is handled, and
            // observers left by an earlier payment are dropped, so one outcome is handled once.
            MyLiveDataBus.getInstance().with("paySuccess",Boolean.class).removeObservers(this);
            MyLiveDataBus.getInstance().with("payCancel",Boolean.class).removeObservers(this);
            MyLiveDataBus.getInstance().with("paySuccess",Boolean.class).observe(this, aBoolean -> {
                MyLiveDataBus.getInstance().removeKey("paySuccess");
                // currentPage is reset before both calls, because getParams reads it when the list
                // request is built.
                currentPage=1;
                presenter.queryPayOrder();
                presenter.getOrderList();
            });
            MyLiveDataBus.getInstance().with("payCancel",Boolean.class).observe(this, aBoolean->{
                MyLiveDataBus.getInstance().removeKey("payCancel");
                presenter.payCancel();
            });
        }
    }

    @Override
    public void fail(int requestCode, Object data) {
        if(requestCode == PAY_ORDER)
            isPaying=false;
        // A failed list still ends the pull-to-refresh header and the load-more footer, and the
        // next load-more asks for the failed page again.
        if(requestCode == STORE_ORDER_GET_LIST){
            // Page 1 is never decremented, so currentPage stays at least 1.
            if(currentPage>1)
                currentPage--;
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @OnClick(R.id.pay_rightnow)
    public void onViewClicked() {
        // The whole selection is paid in one request; an empty selection only shows a prompt.
        orders=storeOrderAdapter.getPayOrder();
        if(orders.size()==0)
            toast(R.string.pls_choose_order_to_pay);
        else
            presenter.payOrder();
    }

    @Override
    public void onGoodsClick(String orderId) {
        // The detail screen receives the order id under "id" and is started for a result under
        // TO_PAY.
        Intent toDetailIntent=new Intent(getContext(), StoreOrderDetailActivity.class);
        toDetailIntent.putExtra("id",orderId);
        startActivityForResult(toDetailIntent,TO_PAY);
    }

    @Override
    public void toPay(String oid) {
        // A single-order payment reuses the orders list, so any earlier selection held in it is
        // dropped.
        orders.clear();
        orders.add(oid);
        if(!isPaying) {
            presenter.payOrder();
            isPaying = true;
        }
    }

    @Override
    public void toContact(String phone) {

    }

    @Override
    public void onCheckChanged() {
        List<GoodsOrderBean<GoodsOrderGoodsBean>> select=storeOrderAdapter.getSelect();
        double sum=0.0;
        for(GoodsOrderBean<GoodsOrderGoodsBean> item:select){
            for (GoodsOrderGoodsBean goods : item.getOrderItems()){
                sum+=goods.getTransactionUnitPrice()*goods.getQty();
            }
        }
        totalPrice.setText(StringUtil.format(R.string.money_s,sum));
    }

    private void resetBottom(){
        totalPrice.setText(StringUtil.format(R.string.money_s,0f));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK && requestCode==TO_PAY){
            currentPage=1;
            presenter.getOrderList();
        }
    }
}
