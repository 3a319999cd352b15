/*
 * Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase): a request sent
 * through IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    /**
     * Whether every field the request needs is there; IWXAPI.sendReq refuses it otherwise.
     */
    public abstract boolean checkArgs();
}
