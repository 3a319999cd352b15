/*
 * Mutable holder for a sign-off report on one order product, pairing the quantity loaded with the
 * quantity signed for, plus a free-text note. Values come in through the constructor or setters
 * and are stored as given; nothing compares the two quantities.
 */
package com.solraro.mfglib.http.request;

/**
 * 配送物流服务
 */

public class RequestSign {
    /**
     * Both quantities are boxed but only set from primitive doubles, so their double getters never
     * unbox null through this class.
     */
    private Double RealLoadNums;
    private Double RealSignNums;
    private String OrderProductID;
    private String SignDesc;

    public RequestSign(double realLoadNums, double realSignNums, String orderProductID, String signDesc) {
        RealLoadNums = realLoadNums;
        RealSignNums = realSignNums;
        OrderProductID = orderProductID;
        SignDesc = signDesc;
    }

    public double getRealLoadNums() {
        return RealLoadNums;
    }

    public void setRealLoadNums(double realLoadNums) {
        RealLoadNums = realLoadNums;
    }

    public double getRealSignNums() {
        return RealSignNums;
    }

    public void setRealSignNums(double realSignNums) {
        RealSignNums = realSignNums;
    }

    public String getOrderProductID() {
        return OrderProductID;
    }

    public void setOrderProductID(String orderProductID) {
        OrderProductID = orderProductID;
    }

    public String getSignDesc() {
        return SignDesc;
    }

    public void setSignDesc(String signDesc) {
        SignDesc = signDesc;
    }
}
