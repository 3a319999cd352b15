/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.de): a POST
 * request. A request names its URL (i) and body (r); the other parts have defaults. f and g are
 * the connect and read timeouts in milliseconds, h the proxy (null: none).
 */
package com.amap.api.services.a;

import java.net.Proxy;
import java.util.Map;

public abstract class de {
    public int f = 20000;
    public int g = 20000;
    public Proxy h;

    /** The URL to post to. */
    public abstract String i();

    /** The body posted. */
    public abstract byte[] r();

    /** Extra request headers (null: none). */
    public Map<String, String> p() {
        return null;
    }

    /** Parameters added to the URL's query (null: none). */
    public Map<String, String> q() {
        return null;
    }

    /** The URL of the retry (type 3); null or empty: the same URL again. */
    public String e() {
        return null;
    }

    /** The body's content type. */
    public String d() {
        return "application/x-www-form-urlencoded";
    }

    /** Whether the connection may be kept open after the answer. */
    public boolean s() {
        return false;
    }
}
