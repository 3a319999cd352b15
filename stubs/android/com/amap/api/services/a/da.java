/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.da): the base of
 * the network manager. a(request, flag) is the synchronous POST that gives the whole answer;
 * c(request) refuses a request that cannot be sent.
 */
package com.amap.api.services.a;

public abstract class da {

    public abstract byte[] b(de request) throws bf;

    public abstract dg b(de request, boolean flag) throws bf;

    public dg a(de request, boolean flag) throws bf {
        return b(request, flag);
    }

    protected void c(de request) throws bf {
        if (request == null) {
            throw new bf("request is null");
        }
        String url = request.i();
        if (url == null || url.isEmpty()) {
            throw new bf("request has no URL");
        }
    }
}
