/*
 * Stand-in for the WeChat open SDK's IWXAPIEventHandler (com.tencent.mm.opensdk.openapi): the
 * app's entry activity hears requests and answers through it (IWXAPI.handleIntent).
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
