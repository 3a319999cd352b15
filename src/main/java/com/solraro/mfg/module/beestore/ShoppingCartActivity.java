/*
 * Shows the store cart for one station, lets the user select rows, change quantities or delete
 * rows, keeps the footer totals, and sends the selected rows to settlement. initView sets up the
 * views and asks the presenter for the list. success fills dataList, marks every row selected and
 * hands that same list object to the adapter, so row edits the adapter makes are seen here.
 * Adapter callbacks store the row in itemSelectedIndex before calling the presenter, and getParams
 * reads that index to build the update or remove request. calculateTotalData must run after any
 * selection, quantity or row change to keep the footer in step.
 */
package com.solraro.mfg.module.beestore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.ShoppingCartBean;
import com.solraro.mfg.mvp.contract.StoreCartContract;
import com.solraro.mfg.mvp.presenter.StoreCartPresenter;
import com.solraro.mfg.view.ctrls.recycleviewspace.SpacesItemDecoration;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfg.view.dialog.BaseDialogCallBack;
import com.solraro.mfg.view.dialog.BaseDialogDefine;
import com.solraro.mfg.view.dialog.ConfirmDialog;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.util.DecimalUtil;
import com.solraro.mfglib.util.StringUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseMvpActivity<StoreCartPresenter> implements StoreCartContract.View, TitleBarClickListener, ShoppingCartAdapter.NotifyUpdateTotalData {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.totalprice)
    TextView totalprice;
    @BindView(R.id.orgtotalprice)
    TextView orgtotalprice;
    @BindView(R.id.commitorder)
    TextView commitorder;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Starts empty and is replaced by the fetched list; from then on the adapter holds this same
     * object.
     */
    private List<ShoppingCartBean> dataList = new ArrayList<>();
    ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Row targeted by the last quantity change or confirmed delete; getParams reads it, so it must
     * be set before presenter.updateCart or removeCart.
     */
    private int itemSelectedIndex = 0;
    /**
     * Sum of the quantities of the selected rows, rebuilt by calculateTotalData; zero greys the
     * order button and blocks settlement.
     */
    private int totalNum = 0;
    /**
     * Request code for settlement, matched again in onActivityResult.
     */
    private final static int TO_SETTLE = 1000;
    private String StationId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beestore_shoppingcart_layout;
    }

    @Override
    protected void initView() {
        immersionColor();

        Intent i = getIntent();
        // Station id from the launching intent, null if the extra is absent; it is sent with the
        // list request and forwarded to settlement.
        StationId = i.getStringExtra("stationId");

        titlebar.setTitleBarText(getString(R.string.shoppingcart_title));
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        titlebar.setListener(this);
        // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the
        // original price shows crossed out.
        orgtotalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Both pull gestures finish at once without reloading; the list is refetched only through
        // presenter.getCartList.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        LinearLayoutManager ChildLayoutManager = new LinearLayoutManager(ShoppingCartActivity.this);
        ChildLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shoppingCartAdapter = new ShoppingCartAdapter(ShoppingCartActivity.this);
        recycleView.setLayoutManager(ChildLayoutManager);
        shoppingCartAdapter.setNotifyUpdateTotalData(this);
        recycleView.addItemDecoration(new SpacesItemDecoration(20, true));
        recycleView.setAdapter(shoppingCartAdapter);

        // The footer starts at zero with a grey order button until the list arrives.
        totalprice.setText(StringUtil.format(R.string.money_s, 0.00f));
        orgtotalprice.setText(StringUtil.format(R.string.money_s, 0.00f));
        commitorder.setText(String.format("下单(%d)", totalNum));
        if (totalNum == 0) {
            commitorder.setBackgroundColor(getResources().getColor(R.color.gray));
        } else {
            commitorder.setBackgroundColor(getResources().getColor(R.color.text_bg_color_2));
        }

        // The result comes back through success with STORE_CART_GET_LIST.
        presenter.getCartList();


    }

    @Override
    public void onTitleBarClickListener(int clickIndex) {
        // Only the left (back) button closes the screen; other clicks are ignored.
        if (clickIndex == TitleBarView.K_TITLE_LEFT_INDEX) {
            finish();
        }
    }


    @Override
    public void onUpdateTotalData() {
        // Called after a row checkbox toggles: sync the select-all box first, then the totals.
        checkSelectStatus();
        calculateTotalData();
    }

    @Override
    public void onUpdateGoodsNumber(int position, int goodsNumber) {
        // Stored before updateCart because getParams reads this index to fill in id and qty.
        itemSelectedIndex = position;
        //更新商品的数量
        dataList.get(position).setQty(goodsNumber);
        //更新总价
        calculateTotalData();
        //更新购物车
        presenter.updateCart();

    }

    @Override
    public void onRemoveData(int position) {
        // Nothing changes unless confirm is pressed; the row itself is taken out later in
        // getParams.
        new ConfirmDialog.Builder(ShoppingCartActivity.this)
                .setTitle("提示")
                .setTheme(R.style.alert_dialog)
                .setContent("确认从购物车中删除该商品吗?")
                .setCancel("取消")
                .setConfirm("确定")
                .setCallBack(new BaseDialogCallBack() {
                    @Override
                    public void onDialogBtnClickListener(int result) {
                        if (result == BaseDialogDefine.K_DIALOG_CONFIRM_BTN_INDEX) {
                            itemSelectedIndex = position;
                            presenter.removeCart();
                        }
                    }

                    @Override
                    public void onDialogBtnClickListener(int result, String value) {

                    }
                })
                .build()
                .show();

    }

    /**
     * 全选或者全取消
     */
    private void selectAll(boolean isSelected) {
        int total = dataList.size();
        for (int i = 0; i < total; i++) {
            ShoppingCartBean shoppingCartBean = dataList.get(i);
            shoppingCartBean.setSelected(isSelected);
        }
        //更新适配器
        shoppingCartAdapter.notifyDataSetChanged();
        // Rows off the screen are not bound again, so the box and totals are redrawn here.
        onUpdateTotalData();
    }

    /**
     * 如果存在未选中的,checkbox全选设置为未选中
     */
    private void checkSelectStatus() {
        // Checks the select-all box only when every row is selected. With three selected rows it
        // is set when i reaches 2; the first unselected row clears it and stops the scan. An empty
        // list leaves the box as it was.
        int total = dataList.size();
        for (int i = 0; i < total; i++) {
            ShoppingCartBean shoppingCartBean = dataList.get(i);
            if (shoppingCartBean.isSelected()) {
                if (i == total - 1) {
                    checkbox.setChecked(true);
                }
            } else {
                checkbox.setChecked(false);
                break;
            }
        }
    }

    /**
     * 重新统计总价
     */
    private void calculateTotalData() {

        int total = dataList.size();

        // An empty cart shows the no-data text and hides the footer.
        noData.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(total == 0 ? View.GONE : View.VISIBLE);

        double totalPrice = 0;
        double orgtotalPrice = 0;
        totalNum = 0;
        // Only selected rows count. For example, selected rows 2.50 x 2 and 10.00 x 1 give
        // totalNum 3 and totalPrice 15.00, and an unselected row adds nothing. Each running sum
        // goes through DecimalUtil.addDouble, while the per-row product is a plain double
        // multiply.
        for (int i = 0; i < total; i++) {
            ShoppingCartBean shoppingCartBean = dataList.get(i);
            if (shoppingCartBean.isSelected()) {
                totalNum = totalNum + shoppingCartBean.getQty();
                totalPrice = DecimalUtil.addDouble(totalPrice, shoppingCartBean.getPrice() * shoppingCartBean.getQty());
                orgtotalPrice = DecimalUtil.addDouble(orgtotalPrice, shoppingCartBean.getMarketingPrice() * shoppingCartBean.getQty());
            }
        }
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 prints as
        // 0.50.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        totalprice.setText(String.format("￥%s", decimalFormat.format(totalPrice)));
        orgtotalprice.setText(String.format("￥%s", decimalFormat.format(orgtotalPrice)));
        commitorder.setText(String.format("下单(%d)", totalNum));

        if (totalNum == 0) {
            commitorder.setBackgroundColor(getResources().getColor(R.color.gray));
        } else {
            commitorder.setBackgroundColor(getResources().getColor(R.color.text_color_7));
        }
    }

    @Override
    public Map<String, Object> getParams(int requestId) {
        Map<String, Object> data = new HashMap<>();
        // Parameters are chosen by request id; any other id gets an empty map.
        if (requestId == STORE_CART_GET_LIST) {
            data.put("stationId", StationId);
        } else if (requestId == STORE_CART_REMOVE) {
            // The row leaves the local list here, before the request result is known; success then
            // only recomputes the totals.
            data.put("id", dataList.get(itemSelectedIndex).getId());
            dataList.remove(itemSelectedIndex);
            shoppingCartAdapter.notifyDataSetChanged();
        } else if (requestId == STORE_CART_UPDATE) {
            data.put("id", dataList.get(itemSelectedIndex).getId());
            data.put("qty", dataList.get(itemSelectedIndex).getQty());
            // Redraws the rows so the new quantity shows.
            shoppingCartAdapter.notifyDataSetChanged();
        }
        return data;
    }

    @Override
    public void success(int requestId, Object result) {
        if (requestId == STORE_CART_GET_LIST) {
            // The fetched list replaces the old one and every row is selected, so a fresh load
            // always starts fully selected with the select-all box checked. Totals are computed
            // before the adapter receives the list.
            dataList = (List<ShoppingCartBean>) result;
            bottomLayout.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
            int total = dataList.size();
            for (int i = 0; i < total; i++) {
                ShoppingCartBean shoppingCartBean = dataList.get(i);
                shoppingCartBean.setSelected(true);
            }
            checkbox.setChecked(true);
            calculateTotalData();
            shoppingCartAdapter.setDataList(dataList);
        } else if (requestId == STORE_CART_REMOVE) {
            calculateTotalData();
        }
    }

    @Override
    public void fail(int requestId, Object result) {
        // A refused removal reloads the cart, so the row taken out above comes back.
        if (requestId == STORE_CART_REMOVE) {
            presenter.getCartList();
        }
    }

    @Override
    public void loading() {

    }

    @Override
    public void loaded() {

    }

    @OnClick({R.id.checkbox, R.id.commitorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // checkBox and checkbox are the same view. The click has already toggled it, so
                // this restores the pre-click state, and selectAll receives its opposite, the
                // state the user clicked toward, and sets the box from the rows.
                CheckBox checkBox = (CheckBox) view;
                checkBox.setChecked(!checkBox.isChecked());
                selectAll(!checkbox.isChecked());
                break;
            case R.id.commitorder:
                // Settlement needs at least one selected unit.
                if (totalNum < 1) {
                    toast("请选择结算商品");
                } else {
                    // Selected rows, in list order, become the goodsArray extra; the cast relies
                    // on ArrayList being Serializable.
                    List<ShoppingCartBean> listCartBean = new ArrayList<>();
                    for (ShoppingCartBean shoppingCartBean : dataList) {
                        if (shoppingCartBean.isSelected()) {
                            listCartBean.add(shoppingCartBean);
                        }
                    }
                    Intent intent = new Intent(ShoppingCartActivity.this, SettleAccountActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodsArray", (Serializable) listCartBean);
                    bundle.putString("stationId", StationId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, TO_SETTLE);
                }

                break;
            default:
                // Only the two ids bound to this handler reach the switch.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A settlement left before ordering leaves the cart untouched. Only a RESULT_OK reply,
        // which settlement gives once an order is placed, paid or not, refetches the cart.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_SETTLE) {
                presenter.getCartList();
            }
        }
    }
}
