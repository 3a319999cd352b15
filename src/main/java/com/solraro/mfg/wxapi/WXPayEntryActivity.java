/*
 * WeChat starts this activity, or hands it a new intent through onNewIntent, and each intent goes
 * to IWXAPI.handleIntent, which calls back onReq or onResp. onResp posts the result and closes the
 * screen; requests in onReq are ignored.
 */
package com.solraro.mfg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solraro.mfglib.util.MyLiveDataBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat starts this screen with the answer to a pay request. The answer goes out on
 * MyLiveDataBus as "paySuccess" (errCode 0) or "payCancel" (anything else), then it closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one rather than the
        // first.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // When handleIntent returns false no callback will follow, so the screen closes at once
        // instead of staying open and empty.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay answers are posted; any other response type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MyLiveDataBus.getInstance().post("paySuccess", true);
            } else {
                MyLiveDataBus.getInstance().post("payCancel", true);
            }
        }
        finish();
    }
}
