package com.solraro.mfg.datamodel.bean;

/**
 * One sending order of the track list. freight is kept as text and parsed where it is shown.
 */
public class SendBean {
    private String id;
    private String number;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String freight;
    private String createdOn;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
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

    public String getFreight() {
        return freight;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
