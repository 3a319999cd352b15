/*
 * Mutable holder for a product load report that also names the logistics order it belongs to,
 * besides the order product ID, quantity and description. Every field is set by the constructor
 * and can be replaced through its setter, and none is checked. toString prints all four fields for
 * logging.
 */
package com.solraro.mfglib.http.request;

/**
 * 配送物流服务
 */

public class RequestProduct {
    private String LogisticsOrderNo;
    private String OrderProductID;
    /**
     * Kept as a Double yet only assigned from primitive doubles here, so getRealLoadNums cannot
     * meet a null while unboxing through this class.
     */
    private Double RealLoadNums;
    private String LoadDesc;

    public RequestProduct(String logisticsOrderNo, String orderProductID, double realLoadNums, String loadDesc) {
        LogisticsOrderNo = logisticsOrderNo;
        OrderProductID = orderProductID;
        RealLoadNums = realLoadNums;
        LoadDesc = loadDesc;
    }

    public String getLogisticsOrderNo() {
        return LogisticsOrderNo;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        LogisticsOrderNo = logisticsOrderNo;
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

    /**
     * String fields are quoted and the quantity is not; a null string field prints as the word
     * null inside quotes, e.g. LoadDesc='null'.
     */
    @Override
    public String toString() {
        return "RequestProduct{" +
                "LogisticsOrderNo='" + LogisticsOrderNo + '\'' +
                ", OrderProductID='" + OrderProductID + '\'' +
                ", RealLoadNums=" + RealLoadNums +
                ", LoadDesc='" + LoadDesc + '\'' +
                '}';
    }
}
