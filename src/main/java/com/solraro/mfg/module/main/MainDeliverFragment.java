/*
 * Drives a delivery-order form where the user picks a station, sender and receiver addresses, an
 * express company and a goods type, and agrees to a protocol before placing the order. When the
 * fragment first becomes visible it asks the presenter for goods types and a default sender
 * address, then locates the device; the location callback requests the usual station, whose reply
 * then triggers the express-company request. Addresses arrive from other screens via
 * onActivityResult, from a "re_send" bus message, or from the default-address reply. All of these
 * land in shared fields (sendInfo, receiveInfo, the area ids, defaultStation, currentExpress,
 * currentGoods) that getParams reads when the presenter builds each request. The order button is
 * enabled only while checkEmpty finds nothing missing, and it is recomputed after every change to
 * those fields.
 */
package com.solraro.mfg.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solraro.mfg.R;
import com.solraro.mfg.adapter.ExpressWheelAdapter;
import com.solraro.mfg.adapter.GoodsWheelAdapter;
import com.solraro.mfg.datamodel.AddressBookBean;
import com.solraro.mfg.datamodel.bean.ExpressBean;
import com.solraro.mfg.datamodel.bean.GoodsBean;
import com.solraro.mfg.datamodel.bean.StationBean;
import com.solraro.mfg.module.PackageDetailActivity;
import com.solraro.mfg.module.beestore.ChooseStationActivity;
import com.solraro.mfg.module.personcenter.addrmanager.PersonalAddrManagerActivity;
import com.solraro.mfg.module.personcenter.addrmanager.PersonalAddrManagerNewActivity;
import com.solraro.mfg.mvp.contract.MainDeliverContract;
import com.solraro.mfg.mvp.presenter.MainDeliverPresenter;
import com.solraro.mfg.utils.gdmap.GaoDeMapUtils;
import com.solraro.mfg.view.ProtocolDialog;
import com.solraro.mfglib.App;
import com.solraro.mfglib.base.BaseMvpFragment;
import com.solraro.mfglib.data.DataManager;
import com.solraro.mfglib.model.Area;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.util.StringUtil;
import com.solraro.mfglib.view.PickerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the View for MainDeliverPresenter. The presenter pulls request bodies through getParams
 * and pushes replies through success and fail, each keyed by the same API constant.
 */
public class MainDeliverFragment extends BaseMvpFragment<MainDeliverPresenter> implements MainDeliverContract.View, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "MainDeliverFragment";

    @BindView(R.id.station_name)
    TextView stationName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.station)
    RelativeLayout station;
    @BindView(R.id.address_send)
    TextView addressSend;
    @BindView(R.id.address_book_send)
    TextView addressBookSend;
    @BindView(R.id.address_pick)
    TextView addressPick;
    @BindView(R.id.address_book_pick)
    TextView addressBookPick;
    @BindView(R.id.express_name)
    TextView expressName;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.choose_express)
    LinearLayout chooseExpress;
    @BindView(R.id.choose_goods)
    LinearLayout chooseGoods;
    /**
     * Its enabled state is recomputed after each change that checkEmpty reads: address text, the
     * protocol box, picker choices, the station result and the order reply.
     */
    @BindView(R.id.placeOrder)
    TextView placeOrder;
    @BindView(R.id.check_protocol)
    CheckBox checkProtocol;

    /**
     * -1 means no location fix yet. getParams(9) sends coordinates only when neither is -1, but
     * toChooseStation passes them as they are.
     */
    private double latitude = -1;
    private double longitude = -1;

    /**
     * Request codes for startActivityForResult, which onActivityResult uses to pick a handler.
     * CODE_SEND and CODE_RECEIVE come back from the address book, the two ADDRESS codes from the
     * new-address editor, and CODE_STATION from station choice.
     */
    private static final int CODE_SEND = 1001;
    private static final int CODE_RECEIVE = 1002;
    private static final int CODE_STATION = 1003;
    private static final int ADDRESS_SEND_CODE = 1004;
    private static final int ADDRESS_RECEIVE_CODE = 1005;
    private static final String CHOOSE_EXPRESS = "express";
    private static final String CHOOSE_GOODS = "goods";

    /**
     * Set by success from the presenter's replies; each picker returns without showing while its
     * list is still null.
     */
    private List<ExpressBean> expressBeanList;
    private List<GoodsBean> goodsBeanList;

    /**
     * The station the order goes to, set by the usual-station reply or by a station picked in
     * ChooseStationActivity; while it is null the order button stays off.
     */
    private StationBean defaultStation;

    /**
     * These are the confirmed picker choices and stay null until a row is chosen; currentExpress
     * is cleared whenever the station changes.
     */
    private ExpressBean currentExpress;
    private GoodsBean currentGoods;

    /**
     * Set when a station comes back from ChooseStationActivity. If onFragmentFirstVisible runs
     * after that, it skips locate once and clears the flag; locating would request the usual
     * station again, and that reply overwrites defaultStation.
     */
    private boolean fromResult = false;

    /**
     * Both arrays are either replaced by an array from a returned intent or filled in place by
     * "re_send" or the default address. Index 2 is only shown on screen; getParams sends the area
     * id in its place.
     */
    private String[] sendInfo;//[0]联系人[1]联系方式[2]省市县[3]详细地址
    private String[] receiveInfo;
    /**
     * These are sent with the order instead of the area text, and stay 0 until an address for that
     * side is set.
     */
    private int sendAreaId ;
    private int receiveAreaId;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static MainDeliverFragment newInstance() {
        Bundle bundle = new Bundle();
        MainDeliverFragment fragment = new MainDeliverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requested before the station screen opens. LOCATION is the request code given to
     * EasyPermissions, and the callbacks below do not check it.
     */
    private String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int LOCATION = 101;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_deliver_layout;
    }

    @Override
    protected void initView(View view) {
        initProtocol();
        // A text change in either address view re-runs checkEmpty, so addresses set from results
        // or bus messages also update the order button.
        addressSend.addTextChangedListener(textWatcher);
        addressPick.addTextChangedListener(textWatcher);
        // Fills both sender and receiver from one bus message; the casts require Integer values
        // under the area id keys and String values under the others. The message acts once: it is
        // replaced by null, which observers created later get and ignore.
        MyLiveDataBus.getInstance().with("re_send", Map.class).observe(this, map-> {
            Log.i(TAG, "initView: resend");
                    if (map == null) {
                        return;
                    }
                    MyLiveDataBus.getInstance().with("re_send", Map.class).postValue(null);
                    if (sendInfo == null){
                        sendInfo = new String[4];
                    }
                    sendInfo[0] = (String) map.get("senderName");
                    sendInfo[1] = (String) map.get("senderPhone");
                    sendAreaId = (int)map.get("senderAreaId");
                    // Worked example: for area text "X" and street "X12 Y", sendInfo[3] becomes
                    // "12 Y" and the shown line reads "X12 Y", so the area appears only once.
                    String sendArea = App.getInstance().getArea(sendAreaId);
                    String senderStreet = (String) map.get("senderStreet");
                    sendInfo[2] = sendArea;
                    // When the area name is absent the whole street is kept; when found, the street
                    // keeps what follows it.
                    sendInfo[3] = senderStreet.indexOf(sendArea) < 0 ? senderStreet : senderStreet.substring(senderStreet.indexOf(sendArea)+sendArea.length());
                    if (receiveInfo == null){
                        receiveInfo = new String[4];
                    }
                    receiveInfo[0] = (String) map.get("receiverName");
                    receiveInfo[1] = (String) map.get("receiverPhone");
                    receiveAreaId = (int)map.get("receiverAreaId");
                    String receiveArea = App.getInstance().getArea(receiveAreaId);
                    String receiveStreet = (String) map.get("receiverStreet");
                    receiveInfo[2] = receiveArea;
                    // The receiver's street gets the same area-prefix trimming as the sender's.
                    receiveInfo[3] = receiveStreet.indexOf(receiveArea) < 0 ? receiveStreet : receiveStreet.substring(receiveStreet.indexOf(receiveArea)+receiveArea.length());
                    // The text is name, space, phone, newline, then area and street;
                    // getFinalSpanOfAddress styles the part after the newline.
                    addressSend.setText(getFinalSpanOfAddress(String.format("%s %s\n%s%s", sendInfo[0],sendInfo[1],sendInfo[2],sendInfo[3])));
                    addressPick.setText(getFinalSpanOfAddress(String.format("%s %s\n%s%s", receiveInfo[0],receiveInfo[1],receiveInfo[2],receiveInfo[3])));

                }
        );
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Both requests are sent whether or not locating is skipped below.
        presenter.getGoodsType();
        presenter.getDefaultSendAddress();
        if (!fromResult) {
            locate();
        } else {
            fromResult = false;
        }
    }

    /**
     * Starts one location request. Success or failure, the callback then requests the usual
     * station; the coordinates are stored only when code is 0, so getParams includes them only
     * after a fix. The extras must hold Double values for the casts.
     */
    private void locate() {
        GaoDeMapUtils.GaoDeMapBuilder.getInstance()
                .setApplicationContext(getContext())
                .setGaoDeMapCallBack((code, extraMsg) -> {
                    // 0 means the location succeeded
                    if (code == 0) {
                        latitude = (double) extraMsg.get("latitude");
                        longitude = (double) extraMsg.get("longitude");
                    }
                    presenter.getUsualStation();
                }).builder();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * Makes the protocol text from 《 through 》 clickable, so the string resource must contain both
     * marks. LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
     * highlight hides the pressed background.
     */
    private void initProtocol() {
        checkProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        checkProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));

        String protocol = getResString(R.string.deliver_protocol_text);
        SpannableString spannableString = new SpannableString(protocol);
        // set clicked event
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i(TAG, "onClick: red " + checkProtocol.isChecked());
                // The toggle fires the checked-change listener set below, which recomputes the
                // order button.
                checkProtocol.setChecked(!checkProtocol.isChecked());

                ProtocolDialog.newInstance().show(getChildFragmentManager(), "protocol");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in its own colour and without the default underline.
                ds.setColor(getContext().getResources().getColor(R.color.text_color_7));
                ds.setUnderlineText(false);
            }
        }, protocol.indexOf("《"), protocol.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        checkProtocol.setText(spannableString);

        checkProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            placeOrder.setEnabled(!checkEmpty());
        });
    }


    @OnClick({R.id.address_book_pick, R.id.address_book_send, R.id.address_send,
            R.id.address_pick,
            R.id.station,
            R.id.choose_express, R.id.choose_goods,
            R.id.placeOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_book_pick:
                toAddressBook(CODE_RECEIVE);
                break;
            case R.id.address_book_send:
                toAddressBook(CODE_SEND);
                break;
            case R.id.address_send:
                // 0 is the sender side and 1 the receiver side; toAddNewAddr maps these to
                // ADDRESS_SEND_CODE and ADDRESS_RECEIVE_CODE.
                toAddNewAddr(0);
                break;
            case R.id.address_pick:
                toAddNewAddr(1);
                break;
            case R.id.station:
                // Without location permission the station screen is not opened directly: granting
                // reruns locate, and denying opens station choice anyway.
                if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                    EasyPermissions.requestPermissions(this, "需要GPS权限", LOCATION, perms);
                    return;
                }
                toChooseStation();
                break;
            case R.id.choose_express:
                showExpressPicker();
                break;
            case R.id.choose_goods:
                showGoodsPicker();
                break;
            case R.id.placeOrder:
                // Off while the order is being sent, so a second tap places no second order.
                placeOrder.setEnabled(false);
                // Either success or fail for this request re-enables the button through
                // checkEmpty.
                presenter.sendingOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Locates again, which requests the usual station with the new coordinates; the station
        // screen is not opened here.
        locate();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Opens station choice with whatever coordinates are held, which are -1 if there was no
        // fix.
        toChooseStation();
    }

    /**
     * Opens the new-address editor pre-filled with the chosen side's array and area id (null and 0
     * if nothing is set yet). The reply comes back under ADDRESS_SEND_CODE or ADDRESS_RECEIVE_CODE
     * and is read by getAddress.
     */
    private void toAddNewAddr(int type) {
        Intent intent = new Intent(getContext(), PersonalAddrManagerNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("AddType", type);
        bundle.putBoolean("fromMailDeliver", true);
        bundle.putStringArray("info",type == 0 ? sendInfo : receiveInfo);
        bundle.putInt("areaId",type == 0 ? sendAreaId : receiveAreaId);
        intent.putExtras(bundle);
        startActivityForResult(intent, type == 0 ? ADDRESS_SEND_CODE : ADDRESS_RECEIVE_CODE);
    }

    /**
     * Rebuilt from each goods or express reply in success.
     */
    private GoodsWheelAdapter goodsWheelAdapter;
    private ExpressWheelAdapter expressPickerAdapter;

    private void toGoodsPicker(){
        if (goodsBeanList == null){
            return;
        }

        PickerView goodsPicker = PickerView.newInstance();
        goodsPicker.setCallback(new PickerView.Callback<GoodsBean>() {
            @Override
            public void onInitView() {
                goodsPicker.showData(goodsBeanList,goodsWheelAdapter);
                if (currentGoods != null){
                    goodsPicker.setWheelCurrent(goodsWheelAdapter.indexOf(currentGoods.getText()));
                }
            }

            @Override
            public void onChoose(GoodsBean goodsBean) {
                currentGoods = goodsBean;
                goodsName.setText(String.format("%s>", currentGoods.getText()));
                placeOrder.setEnabled(!checkEmpty());
            }
        });
        goodsPicker.show(getChildFragmentManager(),"goods");
    }

    /**
     * Opens a one-column wheel over goodsBeanList. Confirming a row copies that bean into
     * currentGoods and stores its index, so the wheel reopens on that row next time.
     */
    private void showGoodsPicker() {
        if (goodsBeanList == null) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row within goodsBeanList; the other two columns are not read
                // here.
                currentGoods = goodsBeanList.get(options1);
                currentGoodsIndex = options1;
                goodsName.setText(String.format("%s>", currentGoods.getText()));
                placeOrder.setEnabled(!checkEmpty());
            }
        })
                .setSubCalSize(16)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.text_bg_color_2))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3))//取消按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.line_2))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .build();
        pvOptions.setPicker(goodsBeanList);//添加数据
        // Starts on the last confirmed row, or on 0 before any choice has been made.
        pvOptions.setSelectOptions(currentGoodsIndex);
        pvOptions.show();
    }
    /**
     * These are row indexes into the current lists, updated only when a row is confirmed; the
     * express one goes back to 0 when another station is picked.
     */
    private int currentExpressIndex = 0;
    private int currentGoodsIndex = 0;
    /**
     * Works like the goods picker, but over the companies that the current station supports.
     */
    private void showExpressPicker() {
        if (expressBeanList == null) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                currentExpress = expressBeanList.get(options1);
                currentExpressIndex = options1;
                expressName.setText(String.format("%s>", currentExpress.getExpressCompanyName()));
                placeOrder.setEnabled(!checkEmpty());
            }
        })
                .setSubCalSize(16)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.text_bg_color_2))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3))//取消按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.line_2))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .build();
        pvOptions.setPicker(expressBeanList);//添加数据
        // The index is reset to 0 when the station changes, so a row from the old list is not
        // selected in a new list that may be shorter.
        pvOptions.setSelectOptions(currentExpressIndex);
        pvOptions.show();
    }

    /**
     * Passes the held coordinates and, if a station is set, its id. The choice comes back under
     * CODE_STATION as a parcelable "station" extra.
     */
    private void toChooseStation() {
        Intent intent = new Intent(getActivity(), ChooseStationActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        if (defaultStation != null)
            intent.putExtra("stationId", defaultStation.getId());
        startActivityForResult(intent, CODE_STATION);
    }

    /**
     * type 0 marks the sender side and 1 the receiver; the reply returns under the same request
     * code and is parsed by getAddressFromBook.
     */
    private void toAddressBook(int requestCode) {
        Intent intent = new Intent(getActivity(), PersonalAddrManagerActivity.class);
        intent.putExtra("type", requestCode == CODE_SEND ? 0 : 1);
        intent.putExtra("needResult", true);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode + ", " + resultCode);
        // Cancelled screens change nothing. Because data is read only after RESULT_OK, the
        // branches below assume a non-null intent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CODE_SEND) {
            addressSend.setText(getAddressFromBook(data, requestCode));
        } else if (requestCode == CODE_RECEIVE) {
            addressPick.setText(getAddressFromBook(data, requestCode));
        } else if (requestCode == CODE_STATION) {
            // Replaces any station that came from the usual-station reply.
            defaultStation = data.getParcelableExtra("station");
            showStation();
            // The old station's company may be missing at the new one: it is chosen again.
            currentExpress = null;
            currentExpressIndex = 0;
            expressName.setText("");
            presenter.getExpresses();
            placeOrder.setEnabled(!checkEmpty());
            fromResult = true;
        } else if (requestCode == ADDRESS_SEND_CODE){
            addressSend.setText(getAddress(data,requestCode));
        }else if (requestCode == ADDRESS_RECEIVE_CODE){
            addressPick.setText(getAddress(data,requestCode));
        }

    }


    /**
     * Rebuilds the area text by walking the App's province, city and area tree, appending each
     * matched level's name joined by "-". Worked example: ids 1, 10 and 100 matching P, C and A
     * give "P-C-A". If the city id matches nothing, only "P" remains. A missing extra gives -1,
     * which adds nothing unless some entry has that id.
     */
    private SpannableString getAddressFromBook(Intent intent, int requestCode) {
        int provinceId = intent.getIntExtra("province", -1);
        int cityId = intent.getIntExtra("city", -1);
        int areaId = intent.getIntExtra("area", -1);
        List<Area> list = App.getInstance().getProvince();
        StringBuilder addr = new StringBuilder();
        for (Area area : list) {
            if (provinceId == area.getId()) {
                addr.append(area.getName());
                List<Area> cities = area.getChild();
                for (Area city : cities) {
                    if (cityId == city.getId()) {
                        addr.append("-").append(city.getName());
                        List<Area> areas = city.getChild();
                        for (Area a : areas) {
                            if (areaId == a.getId()) {
                                addr.append("-").append(a.getName());
                            }
                        }
                    }
                }
            }
        }

        // The returned array's index 2 is overwritten with the rebuilt text. The array itself then
        // becomes sendInfo or receiveInfo, and getParams reads from it later.
        String[] info = intent.getStringArrayExtra("data");
        info[2] = addr.toString();
        String address = String.format("%s %s\n%s%s", info[0], info[1], info[2], info[3]);
        if (requestCode == CODE_SEND) {
            sendInfo = info;
            sendAreaId = areaId;
        } else if (requestCode == CODE_RECEIVE) {
            this.receiveInfo = info;
            receiveAreaId = areaId;
        }
        return getFinalSpanOfAddress(address);
    }

    /**
     * Unlike getAddressFromBook, this keeps index 2 as returned and takes the area id from the
     * parcelable Area in "areaBean".
     */
    private SpannableString getAddress(Intent data,int requestCode){
        String[] info = data.getStringArrayExtra("data");
        String address = String.format("%s %s\n%s%s", info[0], info[1], info[2], info[3]);
        Area areaBean = data.getParcelableExtra("areaBean");
        if (requestCode == ADDRESS_SEND_CODE){
            sendInfo = info;
            sendAreaId = areaBean.getId();
        }else if (requestCode == ADDRESS_RECEIVE_CODE){
            receiveInfo = info;
            receiveAreaId = areaBean.getId();
        }
        return getFinalSpanOfAddress(address);
    }

    /**
     * Colours the text after the first newline (area and street) and applies size 12 across the
     * whole string. Worked example: "N P\nAS" is coloured from index 4 to 6; with no newline,
     * indexOf gives -1, so the colour starts at 0 and covers everything.
     */
    private SpannableString getFinalSpanOfAddress(String address){
        SpannableString ss = StringUtil.getColorSpan(address, R.color.text_color_4, address.indexOf('\n') + 1, address.length());
        ss = StringUtil.getSizeSpan(ss, 12, 0, address.length());
        return ss;
    }


    /**
     * The distance is an integer held as a string; parseInt turns it into the value that
     * StringUtil.getDistance formats. A null distance leaves the view visible with its previous
     * text.
     */
    private void showStation() {
        stationName.setText(defaultStation.getName());
        distance.setVisibility(View.VISIBLE);
        if (defaultStation.getDistance() != null) {
            distance.setText(StringUtil.format(R.string.distance_to_you, StringUtil.getDistance(Integer.parseInt(defaultStation.getDistance()))));
        }
    }

    @Override
    public Map<String, Object> getParams(int API) {
        Map<String, Object> map = new HashMap<>();
        if (API == GET_USUAL_STATION) {//获取默认站点
            map.put("phone", DataManager.getInstance().getUserPhone());
            // -1 is the no-fix marker, so after a failed locate only the phone is sent.
            if (longitude != -1 && latitude != -1) {
                map.put("longitude", longitude);
                map.put("latitude", latitude);
            }
            return map;
        } else if (API == GET_EXPRESSES) {//获取站点支持的快递公司
            // Requested only once defaultStation is set: from success(9) or a picked station.
            map.put("stationid", defaultStation.getId());
            return map;
        } else if (API == GET_GOODS) {
            map.put("cate", "GoodsType");
            return map;
        } else if (API == SENDING_ORDER) {
            // Needs the station, both info arrays, currentGoods and currentExpress to be set;
            // checkEmpty covers all of these except the arrays. The area text at index 2 is not
            // sent.
            map.put("stationId", defaultStation.getId());
            map.put("senderName", sendInfo[0]);
            map.put("senderPhone", sendInfo[1]);
            map.put("senderAreaId", sendAreaId);
            map.put("senderStreet", sendInfo[3]);
            map.put("receiverName", receiveInfo[0]);
            map.put("receiverPhone", receiveInfo[1]);
            map.put("receiverAreaId", receiveAreaId);
            map.put("receiverStreet", receiveInfo[3]);
            map.put("goodsType", currentGoods.getValue());
            map.put("createdUserType", 1);
            map.put("expressCompanyName", currentExpress.getExpressCompanyName());
            map.put("expressCompanyCode", currentExpress.getExpressCompanyCode());
            return map;
        }
        return null;
    }

    /**
     * Returns true while anything the order needs is missing. It checks, in order, the station,
     * the protocol box, the express company, the goods type and non-empty sender and receiver
     * text, and stops at the first gap.
     */
    private boolean checkEmpty() {

        if (defaultStation == null) {
            return true;
        }

        if (!checkProtocol.isChecked()) {
            return true;
        }
        if (currentExpress == null) {
            return true;
        }
        if (currentGoods == null) {
            return true;
        }
        if (addressSend.getText().toString().isEmpty()) {
            return true;
        }
        if (addressPick.getText().toString().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Only afterTextChanged does any work: it refreshes the order button after each address
     * change.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            placeOrder.setEnabled(!checkEmpty());
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    public void success(int API, Object response) {
        if (API == GET_USUAL_STATION) {
            defaultStation = (StationBean) response;
            // A null usual station leaves the screen without a station and sends no express
            // request, so the user has to pick a station.
            if (defaultStation != null) {
                showStation();
                presenter.getExpresses();
            }
        } else if (API == GET_EXPRESSES) {
            // A new list replaces the old one, while currentExpressIndex keeps whatever value
            // onActivityResult last set.
            expressBeanList = (List<ExpressBean>) response;
            expressPickerAdapter = new ExpressWheelAdapter(expressBeanList);
        } else if (API == GET_GOODS) {
            goodsBeanList = (List<GoodsBean>) response;
            goodsWheelAdapter = new GoodsWheelAdapter(goodsBeanList);
        }  else if (API == SENDING_ORDER) {
            // Restores the button first, then opens the package detail screen, passing the reply
            // as the package id String.
            placeOrder.setEnabled(!checkEmpty());
            Intent intent = new Intent(getContext(), PackageDetailActivity.class);
            intent.putExtra("isReceive", false);
            intent.putExtra("id",(String) response);
            intent.putExtra("state",0);
            startActivity(intent);
        } else if (API == DEFAULT_ADDRESS){//默认寄件地址
            AddressBookBean bean = (AddressBookBean)response;
            // No default sender address, or a sender already filled (by a "re_send" that came
            // first), means the sender fields stay as they are.
            if (bean == null || addressSend.length() > 0){
                return;
            }
            if (sendInfo == null){
                sendInfo = new String[4];
            }
            sendInfo[0] = bean.getName();
            sendInfo[1] = bean.getContact();
            sendAreaId = bean.getAreaId();
            String area = App.getInstance().getArea(sendAreaId);
            String street = bean.getStreet();
            sendInfo[2] = area;
            // Applies the same area-prefix trimming to the default street as the "re_send" handler
            // does.
            sendInfo[3] = street.indexOf(area) < 0 ? street : street.substring(street.indexOf(area)+area.length());
            addressSend.setText(getFinalSpanOfAddress(String.format("%s %s\n%s%s", sendInfo[0],sendInfo[1],sendInfo[2],sendInfo[3])));
        }
    }

    @Override
    public void fail(int API, Object response) {
        // Only an order failure is handled: the button, disabled on tap, is restored here. Other
        // failures leave the screen unchanged.
        if (API == SENDING_ORDER) {
            placeOrder.setEnabled(!checkEmpty());
        }
    }


}
