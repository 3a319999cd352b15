/*
 * Holds one sending order for its detail view and for refilling the deliver form: station facts,
 * express identity, and the sender and receiver each as a display address plus an area id and a
 * street; nothing is settable, so every value comes through its getter.
 */
package com.solraro.mfg.datamodel.bean;

import java.util.List;

/**
 * One sending order in detail: station, express, sender and receiver. The area ids and streets
 * refill the deliver form when the order is sent again; freight 0 means nothing to pay.
 */
public class SendDetailBean {
    private String id;
    private String number;
    /**
     * freight is a double here, unlike the text freight of the list row, so a missing value reads
     * as 0.0 and looks the same as nothing to pay.
     */
    private double freight;
    private String createdOn;
    private String stationName;
    private String stationAddress;
    private String stationContactPhone;
    /**
     * Working days are a list of strings, and the daily window is a pair of text fields below.
     */
    private List<String> stationWorkingDays;
    private String stationWorkingStartFrom;
    private String stationWorkingStartTo;
    private String expressCompanyCode;
    private String expressCompanyName;
    private String expressNumber;
    private String senderName;
    private String senderPhone;
    private String senderAddress;
    /**
     * senderAreaId is an int, so an absent area reads as 0.
     */
    private int senderAreaId;
    private String senderStreet;
    private String receiverName;
    private String receiverPhone;
    /**
     * receiverAddress is the full display text, while receiverAreaId and receiverStreet below hold
     * the parts the form refills.
     */
    private String receiverAddress;
    private int receiverAreaId;
    private String receiverStreet;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public double getFreight() {
        return freight;
    }

    public String getCreatedOn() {
        return createdOn;
    }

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

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public int getSenderAreaId() {
        return senderAreaId;
    }

    public String getSenderStreet() {
        return senderStreet;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public int getReceiverAreaId() {
        return receiverAreaId;
    }

    public String getReceiverStreet() {
        return receiverStreet;
    }
}
