package com.solraro.mfglib.util;

public class ViewUtils {
    /**
     * Touches closer together than this count as one.
     */
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the previous call came less than MIN_CLICK_INTERVAL ms ago. Each call that is not
     * a repeat starts a new interval.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
