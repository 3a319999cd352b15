/*
 * Carries one parcel's tracking answer: the express identity, the receiver's contact and the list
 * of route steps, all read-only through getters.
 */
package com.solraro.mfg.datamodel.bean;

import java.util.List;

/**
 * A parcel's express company, number, receiver and route.
 */
public class LogisticsBean {
    private String expressCompanyCode;
    private String expressCompanyName;
    private String expressNumber;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * traces keeps its TraceBean steps in list order, and it is null rather than empty when
     * nothing fills it.
     */
    private List<TraceBean> traces;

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

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public List<TraceBean> getTraces() {
        return traces;
    }
}
