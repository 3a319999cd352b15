/*
 * Holds one station's details as plain mutable fields, each with a getter and a setter:
 * identifier, name, contact phone, address, opening start and end times as strings, and the list
 * of working days. Nothing validates, converts or defaults a value, so every field stays null
 * until its setter is called.
 */
package com.solraro.mfg.datamodel.bean;

import java.util.List;

/**
 * One station's detail.
 */
public class StationDetailBean {

    /**
     * 仓库ID
     */
    private String stationId;

    /**
     * 仓库名称
     */
    private String stationName;

    /**
     * 联系电话
     */
    private String stationContactPhone;

    /**
     * 地址名称
     */
    private String stationAddress;

    /**
     * 营业时间（开始时间）
     */
    private String stationWorkingStartFrom;

    /**
     * 营业时间（结束时间）
     */
    private String stationWorkingStartTo;

    /**
     * 营业时间（工作日）
     */
    private List<String> stationWorkingDays;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationContactPhone() {
        return stationContactPhone;
    }

    public void setStationContactPhone(String stationContactPhone) {
        this.stationContactPhone = stationContactPhone;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getStationWorkingStartFrom() {
        return stationWorkingStartFrom;
    }

    public void setStationWorkingStartFrom(String stationWorkingStartFrom) {
        this.stationWorkingStartFrom = stationWorkingStartFrom;
    }

    public String getStationWorkingStartTo() {
        return stationWorkingStartTo;
    }

    public void setStationWorkingStartTo(String stationWorkingStartTo) {
        this.stationWorkingStartTo = stationWorkingStartTo;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this bean.
     */
    public List<String> getStationWorkingDays() {
        return stationWorkingDays;
    }

    /**
     * Keeps the caller's list by reference without copying it, and passing null clears the working
     * days.
     */
    public void setStationWorkingDays(List<String> stationWorkingDays) {
        this.stationWorkingDays = stationWorkingDays;
    }
}
