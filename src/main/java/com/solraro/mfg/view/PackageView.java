/*
 * A parcel pick-up row showing a checkbox, the pick code, the courier logo and a description made
 * from the courier name and creation time. The checkbox state comes from the item, and each tap
 * writes the new state back to the item. A tap also informs an optional callback, so a list can
 * react to selection changes.
 */
package com.solraro.mfg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.ReceivePickBean;
import com.solraro.mfg.utils.ExpressImgs;
import com.solraro.mfglib.util.StringUtil;
import com.solraro.mfglib.util.TimeUtil;

public class PackageView extends RelativeLayout {
    @BindView(R.id.view_check)
    CheckBox viewCheck;
    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.view_pick_code)
    TextView viewPickCode;
    @BindView(R.id.view_desc)
    TextView viewDesc;
    /**
     * Optional; while null, taps still update the item but nobody is notified.
     */
    private Callback callback;

    public PackageView(Context context) {
        this(context, null);
    }

    public PackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.package_view, this);
        ButterKnife.bind(this, view);
        init(view);
    }

    private void init(View view) {
    }

    public void initData(ReceivePickBean.Item item) {
        // setChecked does not fire the click listener, so rebinding a row never reports a change.
        viewCheck.setChecked(item.isCheck());
        viewPickCode.setText(item.getAccessCode());
        // An unrecognised company code shows the app logo instead of a courier logo.
        viewImg.setImageResource(ExpressImgs.getInstance().getExpressImg(item.getExpressCompanyCode()));
        // The creation time goes through TimeUtil.dealDateFormat before being put into the format
        // string.
        viewDesc.setText(StringUtil.format(R.string.format_str_to_pick, item.getExpressCompanyName(), TimeUtil.dealDateFormat(item.getCreatedOn())));
        // The click listener runs after the checkbox toggles, so isChecked already holds the new
        // state written to the item.
        viewCheck.setOnClickListener(v -> {
            Log.i("PackageView", "initData: " + viewCheck.isChecked());
            item.setCheck(viewCheck.isChecked());
            // The callback is read at tap time, so it may be set before or after initData.
            if (callback != null) {
                callback.onCheck(viewCheck.isChecked());
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCheck(boolean isCheck);

    }
}
