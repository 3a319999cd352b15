/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.cf): reports an
 * error caught in a class and method, here to the Android log.
 */
package com.amap.api.services.a;

import android.util.Log;

public class cf {
    private static final String TAG = "AMapSearch";
    private static final cf INSTANCE = new cf();

    public static cf d() {
        return INSTANCE;
    }

    public static void c(Throwable error, String className, String method) {
        INSTANCE.b(error, className, method);
    }

    public void b(Throwable error, String className, String method) {
        Log.e(TAG, className + "." + method + " failed", error);
    }
}
