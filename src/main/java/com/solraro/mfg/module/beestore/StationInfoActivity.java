/*
 * Shows the details of one station. The id comes from the launching intent. When an id is present,
 * initView asks the presenter for the station info. The presenter reads the id back through
 * getParams. A successful GET_STATION_INFO reply is stored as a StationDetailBean and rendered
 * into name, address and working-hours views. The phone icon dials the station's contact number
 * only once that reply has arrived.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.StationDetailBean;
import com.solraro.mfg.mvp.contract.StationSearchContract;
import com.solraro.mfg.mvp.presenter.StationSearchPresenter;
import com.solraro.mfg.utils.AppUtils;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 驿站详情页
 */
public class StationInfoActivity extends BaseMvpActivity<StationSearchPresenter> implements StationSearchContract.View, TitleBarClickListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.stationinfo_icon)
    ImageView stationinfoIcon;
    @BindView(R.id.stationinfo_phone)
    ImageView stationinfoPhone;
    @BindView(R.id.stationinfo_name)
    TextView stationinfoName;
    @BindView(R.id.stationinfo_address)
    TextView stationinfoAddress;
    @BindView(R.id.stationinfo_work_time)
    TextView workTime;

    /**
     * Null when the intent has no "id" extra; in that case no request is made and the views stay
     * empty.
     */
    private String id;

    /**
     * Null until success delivers the detail; the phone click handler checks this before dialing.
     */
    private StationDetailBean bean;

    @Override
    protected void initView() {
        immersionColor();
        titlebar.setTitleBarText("驿站详情");
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        titlebar.setListener(this);
        // Must be read before getInfoOfStation is called, because getParams puts this id into the
        // request.
        id = getIntent().getStringExtra("id");
        stationinfoPhone.setOnClickListener(view -> {
            // 详情未加载时忽略点击
            if (bean != null) {
                AppUtils.InvokePhoneCall(this, bean.getStationContactPhone());
            }
        });
        if (id != null) {
            presenter.getInfoOfStation();
        }
    }

    @Override
    public void onTitleBarClickListener(int clickIndex) {
        switch (clickIndex) {
            // Only the left (back) button closes the page; other clicks are ignored.
            case TitleBarView.K_TITLE_LEFT_INDEX:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_station_info_layout;
    }

    /**
     * Failures are ignored: the fields stay unfilled and taps on the phone icon keep doing
     * nothing.
     */
    @Override
    public void fail(int requestCode, Object data) {

    }

    @Override
    public Map<String, Object> getParams(int requestCode) {
        Map<String, Object> param = new HashMap<>();
        if (requestCode == GET_STATION_INFO) {
            param.put("id", id);
            return param;
        }
        // Any request code other than GET_STATION_INFO gets no parameters.
        return null;
    }

    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == GET_STATION_INFO) {
            // The cast relies on the presenter delivering a StationDetailBean for this request
            // code.
            bean = (StationDetailBean) data;
            showInfo();
        }
    }

    private void showInfo() {
        stationinfoName.setText(bean.getStationName());
        stationinfoAddress.setText(bean.getStationAddress());
        // Reads the first two entries of the working-days list, so a list shorter than two throws
        // IndexOutOfBoundsException.
        String time = StringUtil.format(R.string.format_str_station_time,
                bean.getStationWorkingDays().get(0), bean.getStationWorkingDays().get(1),
                bean.getStationWorkingStartFrom(), bean.getStationWorkingStartTo());
        // Colors the text from just after the first full-width colon to the end. For a colon at
        // index 4, the span covers index 5 onward. With no colon, indexOf gives -1, the start
        // becomes 0 and the whole string is colored.
        workTime.setText(StringUtil.getColorSpan(time, R.color.text_color_10,
                time.indexOf("：") + 1, time.length()));
    }

}
