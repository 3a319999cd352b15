/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.bv): makes the
 * default User-Agent of the SDK's connections, the platform's own (system property http.agent).
 */
package com.amap.api.services.a;

public class bv {
    public static String a() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.isEmpty() ? "Android" : agent;
    }
}
