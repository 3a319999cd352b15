package com.solraro.mfg.datamodel.bean;

/**
 * One step of a parcel's route: when ("yyyy-MM-dd HH:mm:ss") and what happened.
 */
public class TraceBean {
    private String acceptTime;
    private String acceptStation;

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }
}
