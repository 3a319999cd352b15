/*
 * Stand-in for AMap's AMapLocationListener (com.amap.api.location): hears the location the
 * AMapLocationClient stand-in reports.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
