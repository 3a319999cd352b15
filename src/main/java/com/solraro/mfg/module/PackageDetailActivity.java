/*
 * Shows the detail page for a parcel in receive mode or send mode, chosen by intent extras that
 * initView reads once. initView sets section visibility, the title and the state label from the
 * mode and the state number. It then asks the presenter for one load: logistics only, receive
 * detail or send detail. The presenter pulls request parameters through getParams and answers in
 * success, which dispatches on the request code to the deal methods that fill the views. The
 * bottom button's action depends on the state number; in send mode, paying hands off to WXPayUtils
 * and then waits on bus keys for success or cancel.
 */
package com.solraro.mfg.module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.adapter.RouteAdapter;
import com.solraro.mfg.datamodel.PayBean;
import com.solraro.mfg.datamodel.bean.LogisticsBean;
import com.solraro.mfg.datamodel.bean.ReceiveDetailBean;
import com.solraro.mfg.datamodel.bean.SendDetailBean;
import com.solraro.mfg.mvp.contract.PackageDetailContract;
import com.solraro.mfg.mvp.presenter.PackageDetailPresenter;
import com.solraro.mfg.utils.AppUtils;
import com.solraro.mfg.utils.ExpressImgs;
import com.solraro.mfg.wxapi.WXPayUtils;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.util.StringUtil;
import com.solraro.mfglib.util.TimeUtil;
import com.solraro.mfglib.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

public class PackageDetailActivity
                extends BaseMvpActivity<PackageDetailPresenter>
                implements PackageDetailContract.View {

    /**
     * 是否是收
     */
    private boolean isReceive;
    /**
     * 只含有物流信息
     */
    private boolean onlyLogistics;
    /**
     * 0待取件、1待支付、2待寄出、3已寄出、4已取消.
     */
    private int stateNum;
    /**
     * 寄件的相关.
     */
    private SendDetailBean sendBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.part_state)
    LinearLayout partState;
    @BindView(R.id.state_desc)
    TextView stateDesc;
    @BindView(R.id.state_cancel)
    TextView stateCancel;
    @BindView(R.id.part_station)
    LinearLayout partStation;
    @BindView(R.id.station_name)
    TextView stationName;
    @BindView(R.id.station_address)
    TextView stationAddress;
    @BindView(R.id.station_time)
    TextView stationTime;
    @BindView(R.id.station_phone)
    ImageView stationPhone;
    @BindView(R.id.part_pick_code)
    LinearLayout partPickCode;
    @BindView(R.id.send_address)
    TextView sendAddress;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.pay_part)
    LinearLayout payPart;
    @BindView(R.id.send_express_part)
    LinearLayout sendExpressPart;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.detail_express_img)
    ImageView detailExpressImg;
    @BindView(R.id.detail_express_name)
    TextView detailExpressName;
    @BindView(R.id.detail_express_no)
    TextView detailExpressNo;
    @BindView(R.id.detail_copy)
    TextView detailCopy;
    @BindView(R.id.detail_rv)
    RecyclerView detailRv;
    @BindView(R.id.receive_name)
    TextView receiveName;
    @BindView(R.id.address_of_receive)
    TextView addressOfReceive;
    @BindView(R.id.pick_code)
    TextView pickCode;
    @BindView(R.id.part_receive)
    LinearLayout partReceive;
    @BindView(R.id.part_send)
    LinearLayout partSend;
    /**
     * 站点电话.
     */
    private String stationPhoneNumber;
    /**
     * Created only in receive mode. Receive mode is also the only mode that requests logistics or
     * receive detail, so dealLogistics and dealReceive use it without a null check.
     */
    private RouteAdapter routeAdapter;
    @BindView(R.id.part_btn)
    LinearLayout partBtn;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.detail_send_express_img)
    ImageView detailSendExpressImg;
    @BindView(R.id.detail_send_express_name)
    TextView detailSendExpressName;
    @BindView(R.id.detail_send_express_no)
    TextView detailSendExpressNo;
    @BindView(R.id.detail_send_copy)
    TextView detailSendCopy;
    @BindView(R.id.state)
    TextView state;
    /**
     * 寄件订单id.
     */
    private String sendId;
    @BindView(R.id.no_logistics)
    TextView noLogistics;
    @BindView(R.id.part_receiver_address)
    RelativeLayout partReceiverAddress;
    @BindView(R.id.pay_amount)
    TextView payAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_detail_layout;
    }

    @Override
    protected void initView() {
        immersionColor();
        // Extras must be read before anything below, since every visibility and text decision
        // depends on isReceive and stateNum.
        initIntentData();
        // 根据状态处理
        partPickCode.setVisibility(isReceive && stateNum == 0 ? View.VISIBLE : View.GONE);

        // Receive mode shows the receive section and hides the send section and button row; send
        // mode does the reverse.
        tvTitle.setText(isReceive ? R.string.logistics_detail_text : R.string.order_detail_text);
        partReceive.setVisibility(isReceive ? View.VISIBLE : View.GONE);
        partSend.setVisibility(isReceive ? View.GONE : View.VISIBLE);
        partBtn.setVisibility(isReceive ? View.GONE : View.VISIBLE);
        if (isReceive) {
            // The adapter also gets the state number; a logistics-only page opened from state 3
            // has no state extra, so it gets the default 0.
            routeAdapter = new RouteAdapter(this, stateNum);
            detailRv.setLayoutManager(new LinearLayoutManager(this));
            detailRv.setAdapter(routeAdapter);
        }
        // The same numbers mean different things per mode, so most cases pick their label by
        // isReceive; states 3 and 4 use one label for both modes.
        switch (stateNum) {
            case 0 :
                state.setText(isReceive ? R.string.to_pick : R.string.to_delivery_s);
                if (!isReceive) {
                    // In send mode the pay row starts hidden for state 0, but dealSend later
                    // resets its visibility from the freight alone.
                    payPart.setVisibility(View.GONE);
                }
                bottomBtn.setText(R.string.cancel_order);
                break;
            case 1 :
                state.setText(isReceive ? R.string.have_signed : R.string.to_pay);
                bottomBtn.setText(R.string.pay_right_now);
                break;
            case 2 :
                state.setText(isReceive ? R.string.have_returned : R.string.to_send);
                if (!isReceive) {
                    // State 2 in send mode hides the whole button row, which is why the click
                    // handler has no state-2 action.
                    partBtn.setVisibility(View.GONE);
                }
                break;
            case 3 :
                state.setText(R.string.have_send);
                bottomBtn.setText(R.string.logistics_detail_text);
                break;
            case 4 :
                state.setText(R.string.have_cancel);
                // Cancelled orders hide the send express block and the pay row, though dealSend's
                // freight check can show the pay row again once detail arrives.
                sendExpressPart.setVisibility(View.GONE);
                payPart.setVisibility(View.GONE);
                bottomBtn.setText(R.string.re_send);
                break;
            default :
                break;
        }
        // Only the pay state marks the button selected. The next statement assumes the pay row's
        // first child is a TextView and gives it the should-pay label for states 1 and 4.
        bottomBtn.setSelected(stateNum == 1);

        ((TextView) (payPart.getChildAt(0)))
                        .setText(stateNum == 1 || stateNum == 4
                                        ? R.string.pay_text_should
                                        : R.string.pay_text);

        // The top cancel link appears only for an unpaid send order, and it cancels without the
        // confirmation dialog that the bottom button shows in state 0.
        stateCancel.setVisibility(stateNum == 1&&!isReceive ? View.VISIBLE : View.GONE);
        if (isReceive) {
            // Logistics-only mode hides the state, station and pick-code parts, overriding the
            // pick-code visibility set earlier for state 0.
            if (onlyLogistics) {
                partState.setVisibility(View.GONE);
                partStation.setVisibility(View.GONE);
                partPickCode.setVisibility(View.GONE);
                presenter.getLogistics();
            } else {
                presenter.getReceiveDetail();
            }
        } else {
            presenter.getSendDetail();
        }
    }

    /**
     * 接收intent传值.
     */
    private void initIntentData() {
        // Without extras the page opens in receive mode, with full detail and state 0.
        isReceive = getIntent().getBooleanExtra("isReceive", true);
        onlyLogistics = getIntent().getBooleanExtra("onlyLogistics", false);
        stateNum = getIntent().getIntExtra("state", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({
                    R.id.state_cancel, R.id.station_phone, R.id.go_back,
                    R.id.detail_copy, R.id.bottom_btn, R.id.detail_send_copy
    })
    public void onViewClicked(View view) {
        // The bottom button's meaning follows stateNum, which is set once from the intent and
        // never changed by loaded data.
        switch (view.getId()) {
            case R.id.station_phone :
                // stationPhoneNumber is filled only by dealSend or dealReceive, so until a detail
                // loads it is still null.
                AppUtils.InvokePhoneCall(this, stationPhoneNumber);
                break;
            case R.id.detail_copy :
                copyText(detailExpressNo);
                break;
            case R.id.detail_send_copy :
                copyText(detailSendExpressNo);
                break;
            case R.id.bottom_btn :
                if (stateNum == 0) {
                    // cancelOrder runs only from the positive button, and its success finishes
                    // this page with RESULT_OK.
                    new CommonDialog.Builder(PackageDetailActivity.this)
                                    .setTitle(R.string.prompt)
                                    .setMessage(R.string.are_u_cancel_order)
                                    .setNegativeButton("取消", (dialog, which) -> {
                                    })
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        presenter.cancelOrder();
                                    })
                                    .create()
                                    .show();
                } else if (stateNum == 3) {
                    // 物流信息
                    Intent intent = new Intent(this, PackageDetailActivity.class);
                    // Reopens this activity for the same id in receive, logistics-only mode. No
                    // state extra is passed, so the new page has state 0, but its pick-code part
                    // is hidden by the logistics-only branch.
                    intent.putExtra("isReceive", true);
                    intent.putExtra("onlyLogistics", true);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    startActivity(intent);
                } else if (stateNum == 4) {
                    // 再次寄件
                    setResult(RESULT_OK);
                    // No request is made here. RESULT_OK is also returned after a cancel and after
                    // a successful payment, so the result code alone does not tell the caller
                    // which one happened.
                    finish();
                } else if (stateNum == 1 && sendBean != null) {
                    // 去支付, once the send detail (request 17) has loaded
                    presenter.gotoPay();
                }
                break;
            case R.id.go_back :
                finish();
                break;
            case R.id.state_cancel :
                // 取消订单
                presenter.cancelOrder();
                break;
            default :
                break;
        }
    }

    /**
     * Copies the shown express number to the system clipboard and toasts it; an empty field copies
     * an empty string.
     */
    private void copyText(TextView textView) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        String expressNo = textView.getText().toString();
        cm.setPrimaryClip(ClipData.newPlainText("Label", expressNo));
        toast(StringUtil.format(R.string.str_have_copy, expressNo));
    }

    @Override
    public void fail(int requestCode, Object object) {

    }

    /**
     * Request codes 12, 13, 17 and 18 use the id extra. Codes 21, 24 and 27 read sendBean, which
     * only dealSend fills. Any other code gets null rather than an empty map.
     */
    @Override
    public Map<String, Object> getParams(int requestCode) {
        // The id comes from the intent rather than from a loaded bean, so detail, logistics and
        // cancel requests can run before anything has loaded.
        Map<String, Object> data = new HashMap<>();
        switch (requestCode) {
            case GET_LOGISTICS_DETAIL :
            case GET_RECEIVED_DETAIL :
            case GET_SEND_DETAIL :
            case CANCEL_ORDER :
                data.put("id", getIntent().getStringExtra("id"));
                break;
            case SEND_PAY :
                // The trade number and the description both use the order number, so order number
                // N yields tradeNo N and the description "寄件：N"; the amount is the freight as the
                // bean holds it.
                data.put("tradeNo", sendBean.getNumber());
                data.put("totalAmount", sendBean.getFreight());
                data.put("commodityDesc", "寄件：" + sendBean.getNumber());
                break;
            case CANCEL_SEND_PAY :
            case QUERY_SEND_ORDER_PAY :
                // Cancelling or querying a payment sends only the order number, which must already
                // be in sendBean.
                data.put("number", sendBean.getNumber());
                break;
            default :
                return null;
        }
        return data;
    }

    @Override
    public void success(int requestCode, Object data) {
        // Each handled code maps to one handler, and the cast assumes the presenter delivers the
        // matching bean type for that code.
        if (requestCode == GET_RECEIVED_DETAIL) {
            dealReceive((ReceiveDetailBean) data);
        } else if (requestCode == GET_SEND_DETAIL) {
            dealSend((SendDetailBean) data);
        } else if (requestCode == CANCEL_ORDER) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == GET_LOGISTICS_DETAIL) {
            dealLogistics((LogisticsBean) data);
        } else if (requestCode == SEND_PAY) {
            PayBean payBean = (PayBean) data;
            // Passes the order info from the pay response to WXPayUtils without signing it here,
            // then registers the two outcome observers.
            new WXPayUtils.WXPayBuilder().setWXPayBean(payBean.getPayRes().getOrderInfo())
                            .build().toWXPayNotSign(PackageDetailActivity.this);
            // Both observers are registered with this activity as owner; each one removes its bus
            // key before acting.
            MyLiveDataBus.getInstance().with("paySuccess", Boolean.class)
                            .observe(PackageDetailActivity.this, o -> {
                                MyLiveDataBus.getInstance()
                                                .removeKey("paySuccess");
                                setResult(RESULT_OK);
                                // The pay query is issued and the page finishes right after,
                                // without waiting for the reply.
                                presenter.querySendPay();
                                finish();
                            });
            MyLiveDataBus.getInstance().with("payCancel", Boolean.class)
                            .observe(PackageDetailActivity.this, o -> {
                                MyLiveDataBus.getInstance()
                                                .removeKey("payCancel");
                                // On a cancelled payment the page stays open and the presenter is
                                // told to cancel the pay request.
                                presenter.cancelPay();
                            });
        }
    }

    private void dealLogistics(LogisticsBean bean) {
        // Fills the receive express block and receiver line; the receiver address row stays
        // visible here, unlike in dealReceive.
        detailExpressImg.setImageResource(ExpressImgs.getInstance()
                        .getExpressImg(bean.getExpressCompanyCode()));
        detailExpressName.setText(bean.getExpressCompanyName());
        detailExpressNo.setText(bean.getExpressNumber());

        receiveName.setText(String.format("%s %s", bean.getReceiverName(),
                        bean.getReceiverPhone()));
        addressOfReceive.setText(bean.getReceiverAddress());
        // Non-empty traces replace the adapter data and hide the empty-state label; null or empty
        // traces show the label instead.
        if (bean.getTraces() != null && bean.getTraces().size() != 0) {
            routeAdapter.setData(bean.getTraces());
            noLogistics.setVisibility(View.GONE);
        } else {
            noLogistics.setVisibility(View.VISIBLE);
        }
    }

    private void dealSend(SendDetailBean bean) {
        // getParams reads this for the pay, cancel-pay and pay-query codes, and the bottom button
        // waits for it before paying.
        this.sendBean = bean;
        stationPhoneNumber = sendBean.getStationContactPhone();
        sendId = sendBean.getId();
        // 0待取件、1待支付、2待寄出、3已寄出、4已取消.
        if (stateNum == 0) {
            stateDesc.setText(R.string.to_delivery_desc_0);
        } else if (stateNum == 1) {
            stateDesc.setText(R.string.to_delivery_desc_1);
        } else if (stateNum == 2) {
            stateDesc.setText(R.string.to_delivery_desc_2);
        } else if (stateNum == 3) {
            stateDesc.setText(R.string.to_delivery_desc_3);
        } else {
            // Cancelled orders and any unknown state have no description, so the line is hidden.
            stateDesc.setVisibility(View.GONE);
        }
        // 站点信息
        stationName.setText(bean.getStationName());
        stationAddress.setText(bean.getStationAddress());
        // The working-days list must hold at least two entries, or get(1) throws; the two days and
        // the start and end times fill the format string.
        String time = StringUtil.format(R.string.format_str_station_time,
                        bean.getStationWorkingDays().get(0),
                        bean.getStationWorkingDays().get(1),
                        bean.getStationWorkingStartFrom(),
                        bean.getStationWorkingStartTo());

        // The colour runs from just after the full-width colon to the end. With the colon at index
        // 4, the span covers index 5 to the text's length; with no colon, indexOf gives -1, so the
        // span starts at 0 and colours the whole text.
        stationTime.setText(StringUtil.getColorSpan(time,
                        R.color.text_color_10,
                        time.indexOf("：") + 1, time.length()));

        // 物流信息
        detailSendExpressImg.setImageResource(ExpressImgs.getInstance()
                        .getExpressImg(bean.getExpressCompanyCode()));
        // The express-number row, which is the copy button's parent, is hidden when the number is
        // null or empty, so there is nothing to copy.
        detailSendExpressName.setText(bean.getExpressCompanyName());
        ((LinearLayout) (detailSendCopy.getParent()))
                        .setVisibility(bean.getExpressNumber() == null
                                        || bean.getExpressNumber().isEmpty()
                                                        ? View.GONE
                                                        : View.VISIBLE);
        detailSendExpressNo.setText(bean.getExpressNumber());
        // 寄件人、接收人信息及订单信息
        sendAddress.setText(String.format("%s %s\n%s", bean.getSenderName(),
                        bean.getSenderPhone(),
                        bean.getSenderAddress()));
        // Both address blocks put name and phone on the first line and the address on the next.
        receiveAddress.setText(String.format("%s %s\n%s", bean.getReceiverName(),
                        bean.getReceiverPhone(),
                        bean.getReceiverAddress()));
        orderNo.setText(StringUtil.format(R.string.order_num_text_f, bean.getNumber()));
        orderTime.setText(StringUtil.format(R.string.order_time_text_f,
                        TimeUtil.dealDateFormat(bean.getCreatedOn())));
        // Pay row visibility here depends only on a non-zero freight and overrides whatever
        // initView set for the state.
        payPart.setVisibility(bean.getFreight() != 0 ? View.VISIBLE : View.GONE);
        if (bean.getFreight() != 0) {
            payAmount.setText(StringUtil.format(R.string.money_unit,
                            bean.getFreight()));
        }
    }

    private void dealReceive(ReceiveDetailBean bean) {
        // Fills the state text, station, pick code, express block and receiver name; receive
        // detail has no pay or send parts.
        stationPhoneNumber = bean.getStationContactPhone();
        // 0待取件、1已签收、2已退回
        if (stateNum == 0) {
            // Awaiting pickup uses the creation time, while signed and returned use the update
            // time; any other state leaves the description untouched.
            stateDesc.setText(StringUtil.format(R.string.format_str_to_pick,
                            bean.getExpressCompanyName(),
                            TimeUtil.dealDateFormat(bean.getCreatedOn())));
        } else if (stateNum == 1) {
            stateDesc.setText(StringUtil.format(R.string.format_str_have_receive,
                            bean.getExpressCompanyName(),
                            TimeUtil.dealDateFormat(bean.getUpdatedOn())));
        } else if (stateNum == 2) {
            stateDesc.setText(StringUtil.format(R.string.format_str_return,
                            bean.getExpressCompanyName(),
                            TimeUtil.dealDateFormat(bean.getUpdatedOn())));
        }
        // 站点信息
        stationName.setText(bean.getStationName());
        stationAddress.setText(bean.getStationAddress());
        // Same station-time text and colour span as in dealSend, with the same two-entry
        // requirement on the working days.
        String time = StringUtil.format(R.string.format_str_station_time,
                        bean.getStationWorkingDays().get(0),
                        bean.getStationWorkingDays().get(1),
                        bean.getStationWorkingStartFrom(),
                        bean.getStationWorkingStartTo());
        stationTime.setText(StringUtil.getColorSpan(time,
                        R.color.text_color_10,
                        time.indexOf("：") + 1, time.length()));
        // The access code fills the pick-code part, which initView shows only in receive state 0.
        pickCode.setText(bean.getAccessCode());
        // 物流信息
        detailExpressImg.setImageResource(ExpressImgs.getInstance()
                        .getExpressImg(bean.getExpressCompanyCode()));
        detailExpressName.setText(bean.getExpressCompanyName());
        detailExpressNo.setText(bean.getExpressNumber());
        // 收件人信息
        receiveName.setText(
                        String.format("%s %s", bean.getReceiverName(), bean.getReceiverPhone()));
        // Only the receiver's name and phone are shown here; the address row is hidden.
        partReceiverAddress.setVisibility(View.GONE);

        // Unlike dealLogistics, empty traces leave both the adapter and the empty-state label
        // untouched.
        if (bean.getTraces() != null && bean.getTraces().size() != 0) {
            routeAdapter.setData(bean.getTraces());
        }
    }
}
