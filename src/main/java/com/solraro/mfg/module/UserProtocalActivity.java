/*
 * Shows the service agreement page bundled in the app's assets in a web view, under a title bar
 * whose left button closes the screen.
 */
package com.solraro.mfg.module;

import android.webkit.WebView;

import butterknife.BindView;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.base.BaseActivity;

/**
 * 用户协议
 */
public class UserProtocalActivity extends BaseActivity implements TitleBarClickListener {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void initView() {
        immersionColor();
        titlebar.setTitleBarText(getString(R.string.userprotocal_title));
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        // Registering this activity sends title-bar taps to onTitleBarClickListener.
        titlebar.setListener(this);

        webview.loadUrl("file:///android_asset/mfgServiceAgreement.html");
    }

    @Override
    public void onTitleBarClickListener(int index) {
        // 1 is the left (back) button
        if (index == TitleBarView.K_TITLE_LEFT_INDEX) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userprotocal_layout;
    }
}
