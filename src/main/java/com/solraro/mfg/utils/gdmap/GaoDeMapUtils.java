/*
 * Wraps the AMap location client to get a single position fix and pass it to a callback. A shared
 * builder holds the context and callback; builder() copies them into a new instance, whose
 * constructor creates the client, registers itself as listener and starts locating at once. The
 * first non-null update stops the client and sends the error code plus a result map to the
 * callback. Callers set both builder values before calling builder(), and call
 * destoryLocationService when finished.
 */
package com.solraro.mfg.utils.gdmap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.HashMap;
import java.util.Map;

public class GaoDeMapUtils implements AMapLocationListener {
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private Context applicationContext;
    GaoDeMapCallBack gaoDeMapCallBack;

    /**
     * Copies the builder's values, so changing the builder later does not affect this instance.
     */
    public GaoDeMapUtils(GaoDeMapBuilder builder) {
        this.applicationContext = builder.applicationContext;
        this.gaoDeMapCallBack = builder.gaoDeMapCallBack;
        // 初始化定位
        mLocationClient = new AMapLocationClient(applicationContext);
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 开始定位
        mLocationClient.startLocation();
    }


    /**
     * Only pauses updates; the client stays allocated until destoryLocationService.
     */
    public void stopLocationService() {
        if (mLocationClient != null) mLocationClient.stopLocation();
    }


    public void destoryLocationService() {
        if (mLocationClient != null) mLocationClient.onDestroy();
    }

    /**
     * 回调Map数据，定位成功则包含 longitude, latitude, accuracy，错误则包含locationFail
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Without a callback the update is ignored and the client is not stopped, so updates keep
        // arriving.
        if (gaoDeMapCallBack == null) return;
        if (aMapLocation == null) return;
        // Stopping before reporting makes each instance deliver at most one result.
        stopLocationService();
        Map<String, Object> map = new HashMap<>();
        //可在其中解析amapLocation获取相应内容。
        if (aMapLocation.getErrorCode() == 0) {
            map.put("latitude", aMapLocation.getLatitude());
            map.put("longitude", aMapLocation.getLongitude());
            map.put("accuracy", aMapLocation.getAccuracy());
        } else {
            //定位失败:错误信息errInfo
            map.put("locationFail", aMapLocation.getErrorInfo());
        }
        // The caller must test the error code for 0 before reading "latitude", because a failed
        // fix carries only "locationFail".
        gaoDeMapCallBack.onLocationCallBack(aMapLocation.getErrorCode(), map);
    }


    public static class GaoDeMapBuilder {
        private Context applicationContext;
        private GaoDeMapCallBack gaoDeMapCallBack;
        /**
         * One builder is shared, so a context or callback set earlier stays in place for later
         * builds unless overwritten.
         */
        private static GaoDeMapBuilder mInstance;

        public static GaoDeMapBuilder getInstance() {
            if (mInstance == null) {
                mInstance = new GaoDeMapBuilder();
            }
            return mInstance;
        }

        public GaoDeMapBuilder setApplicationContext(Context applicationContext) {
            this.applicationContext = applicationContext;
            return this;
        }

        public GaoDeMapBuilder setGaoDeMapCallBack(GaoDeMapCallBack gaoDeMapCallBack) {
            this.gaoDeMapCallBack = gaoDeMapCallBack;
            return this;
        }


        /**
         * Each call starts a new client; earlier instances keep running until stopped or
         * destroyed.
         */
        public GaoDeMapUtils builder() {
            return new GaoDeMapUtils(this);
        }
    }
}
