/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.df): the
 * callback of an asynchronous request: the answer's headers and body, then a() when it is done,
 * or a(bf) when it failed.
 */
package com.amap.api.services.a;

import java.util.List;
import java.util.Map;

public interface df {
    void a(Map<String, List<String>> headers, byte[] body);

    void a();

    void a(bf error);
}
