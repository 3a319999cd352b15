/*
 * Shows the settings screen with the app version and a logout action behind a confirmation dialog.
 * Tapping logout opens the dialog, and only its confirm button asks the presenter to log out; the
 * outcome comes back through success or fail. A successful logout, and likewise a failed call for
 * the LOGOUT method, clears the stored token and opens the login screen as a fresh task, so the
 * user ends up signed out locally either way.
 */
package com.solraro.mfg.module.personcenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.module.LoginActivity;
import com.solraro.mfg.mvp.contract.LogoutContract;
import com.solraro.mfg.mvp.presenter.LogoutPresenter;
import com.solraro.mfg.utils.AppUtils;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfg.view.dialog.BaseDialogCallBack;
import com.solraro.mfg.view.dialog.BaseDialogDefine;
import com.solraro.mfg.view.dialog.ConfirmDialog;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.data.DataManager;

import java.util.Map;

public class SettingActivity extends BaseMvpActivity<LogoutPresenter> implements LogoutContract.View, TitleBarClickListener {
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.setting_version)
    TextView settingVersion;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @Override
    public Map<String, Object> getParams(int method) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void initView() {
        immersionColor();
        this.titlebar.setTitleBarText("设置");
        this.titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        this.titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        this.titlebar.setListener(this);
        // The version name reported by AppUtils fills the %s in the fixed label.
        this.settingVersion.setText(String.format("版本:%s", AppUtils.getVersionName(this)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onTitleBarClickListener(int event) {
        if (event == TitleBarView.K_TITLE_LEFT_INDEX) {
            finish();
        }
    }

    @OnClick({R.id.logout})
    protected void onClick(View v) {
        // The id check limits the handler to the logout view, the only view bound to it.
        if (v.getId() == R.id.logout) {
            new ConfirmDialog.Builder(this).setTitle("提示").setTheme(R.style.alert_dialog).setContent("退出后将无法查看包裹信息，\n确定退出登录?").setCancel("取消").setConfirm("确定").setCallBack(new BaseDialogCallBack() {
                @Override
                public void onDialogBtnClickListener(final int buttonIndex) {
                    // Cancel and any other button index do nothing, leaving the user signed in.
                    if (buttonIndex == BaseDialogDefine.K_DIALOG_CONFIRM_BTN_INDEX) {
                        SettingActivity.this.presenter.logout();
                    }
                }

                @Override
                public void onDialogBtnClickListener(int i, String tag) {
                }
            }).build().show();
        }
    }

    @Override
    public void success(int method, Object data) {
        // On success the stored token is cleared before the login screen is opened, in a new task
        // in place of the signed-in screens.
        DataManager.getInstance().saveToken(null);
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void fail(int method, Object data) {
        // A failed logout request still signs the user out locally: the token is cleared and the
        // login task replaces this one exactly as on success. Failures for any other method are
        // ignored.
        if (method == LOGOUT) {
            DataManager.getInstance().saveToken(null);
            startActivity(new Intent(this, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
