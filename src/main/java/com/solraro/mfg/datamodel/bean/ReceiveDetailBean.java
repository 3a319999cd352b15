/*
 * Holds one received parcel for its detail view, grouping station facts, the pick-up code, express
 * identity, receiver contact, timestamps and route steps; nothing here is settable, so every value
 * is read through its getter.
 */
package com.solraro.mfg.datamodel.bean;

import java.util.List;

/**
 * One received parcel in detail: the station holding it, its pick-up code, express, receiver and
 * route.
 */
public class ReceiveDetailBean {
    private String stationName;
    private String stationAddress;
    private String stationContactPhone;
    /**
     * Working days come as a list of strings, while the daily window is split into a pair of text
     * fields below.
     */
    private List<String> stationWorkingDays;
    private String stationWorkingStartFrom;
    private String stationWorkingStartTo;
    private String accessCode;
    private String expressCompanyCode;
    private String expressCompanyName;
    private String expressNumber;
    private String receiverName;
    private String receiverPhone;
    /**
     * Both timestamps are kept as raw text, with no parsing inside this class.
     */
    private String createdOn;
    private String updatedOn;
    /**
     * traces is null, not an empty list, when nothing fills it.
     */
    private List<TraceBean> traces;

    public String getStationName() {
        return stationName;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public String getStationContactPhone() {
        return stationContactPhone;
    }

    public List<String> getStationWorkingDays() {
        return stationWorkingDays;
    }

    public String getStationWorkingStartFrom() {
        return stationWorkingStartFrom;
    }

    public String getStationWorkingStartTo() {
        return stationWorkingStartTo;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public List<TraceBean> getTraces() {
        return traces;
    }
}
