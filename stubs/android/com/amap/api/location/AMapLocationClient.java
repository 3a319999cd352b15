/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), a location
 * device service. startLocation reports, once and on the main thread, the last known location of
 * Android's LocationManager: GPS first, then NETWORK, then any other provider (a run sets it
 * through the LocationManager, e.g. Robolectric's ShadowLocationManager). With none, or without
 * the location permission, it reports an AMapLocation with a non-zero error code and its text.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // The default options are the only ones the app uses: nothing to apply.
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocationListener target = listener;
        if (target != null) {
            target.onLocationChanged(locate());
        }
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new AMapLocation(AMapLocation.ERROR_NO_LOCATION, "no location service");
        }
        int fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_NO_PERMISSION, "missing location permission");
        }
        List<String> all = manager.getAllProviders();
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (all.contains(provider)) {
                providers.add(provider);
            }
        }
        for (String provider : all) {
            if (!providers.contains(provider)) {
                providers.add(provider);
            }
        }
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return new AMapLocation(location);
            }
        }
        return new AMapLocation(AMapLocation.ERROR_NO_LOCATION, "no location available");
    }
}
