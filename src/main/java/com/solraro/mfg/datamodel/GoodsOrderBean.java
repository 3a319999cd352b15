package com.solraro.mfg.datamodel;

import java.util.List;

/**
 * One shop order with its goods lines of type T. status: 0 to pay, 1 paid, 2 goods arrived,
 * -1 cancelled, 999 to pick up. select is the order list's own check state, not part of the reply.
 */
public class GoodsOrderBean<T> {
    private String id;
    private String supplierName;
    private String stationNumber;
    private int status;
    private String accessCode;
    private List<T> orderItems;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getStationNumber() {
        return stationNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public List<T> getOrderItems() {
        return orderItems;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
