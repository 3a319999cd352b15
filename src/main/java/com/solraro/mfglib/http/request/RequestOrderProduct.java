/*
 * Mutable holder for one order product's load report: an ID, the real loaded quantity and a
 * description, all set by the constructor, replaceable through setters and never validated.
 */
package com.solraro.mfglib.http.request;

/**
 * 配送物流服务
 */

public class RequestOrderProduct {
    private String OrderProductID;
    /**
     * Boxed, but only ever assigned from primitive doubles by the constructor and setter, so the
     * double getter never unboxes a null through this class.
     */
    private Double RealLoadNums;
    private String LoadDesc;

    public RequestOrderProduct(String orderProductID, double realLoadNums, String loadDesc) {
        OrderProductID = orderProductID;
        RealLoadNums = realLoadNums;
        LoadDesc = loadDesc;
    }

    public String getOrderProductID() {
        return OrderProductID;
    }

    public void setOrderProductID(String orderProductID) {
        OrderProductID = orderProductID;
    }

    public double getRealLoadNums() {
        return RealLoadNums;
    }

    public void setRealLoadNums(double realLoadNums) {
        RealLoadNums = realLoadNums;
    }

    public String getLoadDesc() {
        return LoadDesc;
    }

    public void setLoadDesc(String loadDesc) {
        LoadDesc = loadDesc;
    }
}
