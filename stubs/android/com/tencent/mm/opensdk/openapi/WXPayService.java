/*
 * Stand-in for WeChat and its pay service behind the open SDK's IWXAPI: a billing service with no
 * real payment. Every pay request is answered "unpaid" (BaseResp.ErrCode.ERR_USER_CANCEL), the
 * way WeChat answers the app: it starts the app's <package>.wxapi.WXPayEntryActivity with the
 * answer in the Intent, and handleIntent there hands it to the activity's onResp. Only a test may
 * make it answer paid, by setting {@link #answer} from the test tree; no main code sets it.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXPayService implements IWXAPI {
    private static final String EXTRA_COMMAND = "wxpay_stand_in_command";
    private static final String EXTRA_ERR_CODE = "wxpay_stand_in_err_code";
    private static final String EXTRA_ERR_STR = "wxpay_stand_in_err_str";
    private static final String EXTRA_TRANSACTION = "wxpay_stand_in_transaction";
    private static final String EXTRA_PREPAY_ID = "wxpay_stand_in_prepay_id";

    /**
     * How the pay service answers a pay request: the errCode of its answer.
     */
    public interface Answer {
        int errCodeFor(PayReq req);
    }

    /** Every pay request stays unpaid. */
    public static final Answer UNPAID = req -> BaseResp.ErrCode.ERR_USER_CANCEL;

    /** The answer in force; unpaid unless a test sets another. */
    public static volatile Answer answer = UNPAID;

    private final Context context;
    private String appId;

    WXPayService(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        this.appId = appId;
        return true;
    }

    /**
     * Takes a complete PayReq of the registered app and answers it in the app's entry activity;
     * anything else is refused (false).
     */
    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || !req.checkArgs() || context == null) {
            return false;
        }
        PayReq pay = (PayReq) req;
        if (appId != null && !appId.equals(pay.appId)) {
            return false;
        }
        int errCode = answer.errCodeFor(pay);
        String packageName = context.getPackageName();
        Intent intent = new Intent()
                .setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra(EXTRA_ERR_CODE, errCode)
                .putExtra(EXTRA_ERR_STR, errCode == BaseResp.ErrCode.ERR_OK ? null : "unpaid")
                .putExtra(EXTRA_TRANSACTION, pay.transaction)
                .putExtra(EXTRA_PREPAY_ID, pay.prepayId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Hands the answer an Intent of sendReq carries to handler.onResp; false for any other Intent.
     */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null
                || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        handler.onResp(resp);
        return true;
    }
}
