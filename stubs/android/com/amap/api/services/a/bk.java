/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.bk): holds the
 * process-wide User-Agent that dc sends with every request (null until set).
 */
package com.amap.api.services.a;

public class bk {
    private static volatile String userAgent;

    public static String b() {
        return userAgent;
    }

    public static void a(String agent) {
        userAgent = agent;
    }
}
