package com.solraro.mfg.utils.gdmap;

import java.util.Map;

/**
 * Receives one location result. An errorCode of 0 means the map holds coordinates.
 */
public interface GaoDeMapCallBack {
    /**
     * 返回错误码{@link com.amap.api.location.AMapLocation#getErrorCode()}
     * 通过此错误码的值 来判断 是否定位成功（0 为成功）
     *
     * @param errorCode   定位错误码
     * @param locationMap 定位结果数据
     */
    void onLocationCallBack(int errorCode, Map<String, Object> locationMap);

}
