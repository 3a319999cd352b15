/*
 * A dialog fragment that shows an HTML agreement bundled in the app's assets in a WebView, and
 * closes when the acknowledge button is tapped.
 */
package com.solraro.mfg.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfglib.base.BaseDialogFragment;

public class ProtocolDialog extends BaseDialogFragment {
    @BindView(R.id.webview)
    WebView webview;

    public static ProtocolDialog newInstance() {
        // The arguments bundle is set but left empty.
        Bundle bundle = new Bundle();
        ProtocolDialog fragment = new ProtocolDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getDialogLayout() {
        // Layout the base dialog class inflates for this fragment.
        return R.layout.dialog_protocol_layout;
    }

    @Override
    protected void initView(View view) {
        webview.loadUrl("file:///android_asset/djServiceAgreement.html");
    }

    @OnClick(R.id.iknow)
    public void onViewClicked() {
        this.dismiss();
    }
}
