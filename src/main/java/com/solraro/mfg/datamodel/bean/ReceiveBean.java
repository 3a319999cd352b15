package com.solraro.mfg.datamodel.bean;

/**
 * One received parcel of the signed / returned list. status is 2 for signed, 3 for returned.
 */
public class ReceiveBean {
    private String id;
    private int status;
    private String expressCompanyCode;
    private String expressCompanyName;
    private String stationName;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getStationName() {
        return stationName;
    }
}
