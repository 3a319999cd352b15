/*
 * Shows the personal-center tab: the stored phone number, badge counts for pending deliveries, and
 * entry points to order lists, addresses, settings and help. It works through a UserInfoPresenter.
 * The first-visible hook asks for user info, and each resume asks for send statistics using
 * parameters from getParams. Results come back through success, where only the statistics code
 * updates the three count badges. Taps on the bound views all land in onClick, which either
 * switches the host MainActivity's tab or starts another activity.
 */
package com.solraro.mfg.module.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.SendStaticsBean;
import com.solraro.mfg.module.MainActivity;
import com.solraro.mfg.module.personcenter.HelperActivity;
import com.solraro.mfg.module.personcenter.SettingActivity;
import com.solraro.mfg.module.personcenter.addrmanager.PersonalAddrManagerActivity;
import com.solraro.mfg.module.personcenter.storeorder.PersonalStoreOrderActivity;
import com.solraro.mfg.mvp.contract.UserInfoContract;
import com.solraro.mfg.mvp.presenter.UserInfoPresenter;
import com.solraro.mfglib.base.BaseMvpFragment;
import com.solraro.mfglib.data.DataManager;

import java.util.HashMap;
import java.util.Map;

public class MainPersonFragment extends BaseMvpFragment<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * The Bundle is empty, so nothing is passed in through arguments.
     */
    public static MainPersonFragment newInstance() {
        Bundle args = new Bundle();
        MainPersonFragment fragment = new MainPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These fields are filled by MainPersonFragment_ViewBinding and set back to null when it
     * unbinds, so they may be touched only while the view is bound.
     */
    @BindView(R.id.personal_info_headimg)
    ImageView personalInfoHeadimg;
    @BindView(R.id.personal_shopping_order_layout)
    RelativeLayout shoppingOrderLayout;
    @BindView(R.id.personal_shopping_order_topay_layout)
    LinearLayout shoppingOrderTopayLayout;
    @BindView(R.id.personal_shopping_order_toreceipt_layout)
    LinearLayout shoppingOrderToReceiptLayout;
    @BindView(R.id.personal_shopping_order_cancel_layout)
    LinearLayout shoppingOrderCancelLayout;
    @BindView(R.id.personal_addrmanager_layout)
    TextView addrManagerLayout;
    @BindView(R.id.personal_setting_layout)
    TextView settingLayout;
    @BindView(R.id.personal_mydeliver_layout)
    TextView deliverLayout;
    @BindView(R.id.personal_helper_layout)
    TextView helperLayout;
    @BindView(R.id.username_login)
    TextView usernameLogin;
    @BindView(R.id.delivery_num_0)
    TextView deliveryNum0;
    @BindView(R.id.delivery_num_1)
    TextView deliveryNum1;
    @BindView(R.id.delivery_num_2)
    TextView deliveryNum2;
    @BindView(R.id.delivery_num_3)
    TextView deliveryNum3;
    @BindView(R.id.delivery_num_4)
    TextView deliveryNum4;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // User info is requested here, while statistics are requested in onFragmentResume, so this
        // request is not tied to the resume hook.
        presenter.getUserInfo();
    }

    @Override
    protected void initView(View view) {
        // The phone text replaces the placeholder, and the background turns white, only when a
        // number is stored. With an empty number the layout's own text and background stay.
        if(!DataManager.getInstance().getUserPhone().isEmpty()){
            usernameLogin.setText(DataManager.getInstance().getUserPhone());
            usernameLogin.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();

        // Placed in the resume hook so the counts are requested again each time it fires, not only
        // once; getParams supplies the parameters for this code.
        presenter.getSendStatics();
    }

    @OnClick({
            R.id.check_order,
            R.id.username_login,
            R.id.personal_shopping_order_layout,
            R.id.personal_shopping_order_topay_layout,
            R.id.personal_shopping_order_toreceipt_layout,
            R.id.personal_shopping_order_cancel_layout,
            R.id.personal_addrmanager_layout,
            R.id.personal_setting_layout,
            R.id.personal_mydeliver_layout,
            R.id.personal_helper_layout,
            R.id.delivery_0,
            R.id.delivery_1,
            R.id.delivery_2,
            R.id.delivery_3,
            R.id.delivery_4
    })
    protected void onClick(View view) {

        Intent intent;
        // Each case returns, so at most one action happens per tap, and ids not listed fall out of
        // the switch with no effect. The tab cases cast the host activity to MainActivity, so any
        // other host throws ClassCastException.
        switch (view.getId()) {
            // A tap on the name line is consumed without any action.
            case R.id.username_login:
                return;
            // check_order has no body and falls through to delivery_0, so both call toTabOne(1,
            // 0).
            case R.id.check_order: //查看物流
            case R.id.delivery_0:
                ((MainActivity)getActivity()).toTabOne(1,0);
                return;

            // The delivery ids map to the second argument in order: delivery_1 gives toTabOne(1,
            // 1), up to delivery_4 giving toTabOne(1, 4).
            case R.id.delivery_1: //待支付
                ((MainActivity)getActivity()).toTabOne(1,1);
                return;
            case R.id.delivery_2: //待发货
                ((MainActivity)getActivity()).toTabOne(1,2);
                return;
            case R.id.delivery_3:
                ((MainActivity)getActivity()).toTabOne(1,3);
                return;
            case R.id.delivery_4:
                ((MainActivity)getActivity()).toTabOne(1,4);
                return;

            // The store order cases pass displayIndex 0, 1, 2 and 4 to PersonalStoreOrderActivity.
            // For example, the cancelled layout starts it with displayIndex 4; no case here sends
            // 3.
            case R.id.personal_shopping_order_layout: //商城我的订单-全部
                intent = new Intent(getActivity(),PersonalStoreOrderActivity.class);
                intent.putExtra("displayIndex",0);
                startActivity(intent);
                return;
            case R.id.personal_shopping_order_topay_layout: //商城我的订单-待支付
                intent = new Intent(getActivity(),PersonalStoreOrderActivity.class);
                intent.putExtra("displayIndex",1);
                startActivity(intent);
                return;
            case R.id.personal_shopping_order_toreceipt_layout: //商城我的订单-待收货
                intent = new Intent(getActivity(),PersonalStoreOrderActivity.class);
                intent.putExtra("displayIndex",2);
                startActivity(intent);
                return;
            case R.id.personal_shopping_order_cancel_layout: //商城我的订单-已取消
                intent = new Intent(getActivity(),PersonalStoreOrderActivity.class);
                intent.putExtra("displayIndex",4);
                startActivity(intent);
                return;
            case R.id.personal_addrmanager_layout:
                intent = new Intent(getActivity(), PersonalAddrManagerActivity.class);
                startActivity(intent);
                return;
            case R.id.personal_setting_layout: //设置
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                return;
            // Unlike the delivery ids, this calls toTabOne with a first argument of 0.
            case R.id.personal_mydeliver_layout: //查看订单
                ((MainActivity)getActivity()).toTabOne(0,0);
                return;
            case R.id.personal_helper_layout: //助手
                intent = new Intent(getActivity(), HelperActivity.class);
                startActivity(intent);
                return;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_personal_layout;
    }

    @Override
    public Map<String, Object> getParams(int code) {
        Map<String, Object> params = new HashMap<>();
        // Only the SEND_STATICS request gets createdUserType set to 1; any other code gets a new,
        // empty map.
        if (code == SEND_STATICS) {
            params.put("createdUserType", 1);
        }
        return params;
    }

    @Override
    public void success(int code, Object object) {

        // Result codes other than SEND_STATICS are ignored here.
        if (code == SEND_STATICS) {
            // The cast assumes the presenter delivers a SendStaticsBean for this code; any other
            // type throws ClassCastException.
            SendStaticsBean statics = (SendStaticsBean) object;

            // A zero count hides its badge and any other value shows it. The text is set
            // afterwards either way, so a hidden badge still holds "0". For example, a waitingPay
            // of 3 makes deliveryNum1 visible with the text "3".
            deliveryNum0.setVisibility(statics.getWaitingDelivered()==0?View.GONE:View.VISIBLE);
            deliveryNum1.setVisibility(statics.getWaitingPay()==0?View.GONE:View.VISIBLE);
            deliveryNum2.setVisibility(statics.getWaitingSend()==0?View.GONE:View.VISIBLE);

            deliveryNum0.setText(String.valueOf(statics.getWaitingDelivered()));
            deliveryNum1.setText(String.valueOf(statics.getWaitingPay()));
            deliveryNum2.setText(String.valueOf(statics.getWaitingSend()));
        }
    }

    @Override
    public void fail(int code, Object object) {

    }
}
