/*
 * Stand-in for AMap's AMapLocation (com.amap.api.location): an android.location.Location with an
 * error code (0 when the location is valid) and an error text.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No location provider could be read: the location permission is missing. */
    static final int ERROR_NO_PERMISSION = 12;
    /** No provider has a last known location. */
    static final int ERROR_NO_LOCATION = 6;

    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
