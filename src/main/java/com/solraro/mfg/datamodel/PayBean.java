package com.solraro.mfg.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of placing or paying an order: its number and the prepay fields WeChat pay needs.
 */
public class PayBean {
    private String orderNumber;
    private PayResBean payRes;

    public String getOrderNumber() {
        return orderNumber;
    }

    public PayResBean getPayRes() {
        return payRes;
    }

    public static class PayResBean {
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }
    }

    /**
     * The fields of a WeChat pay request, named as the pay service names them.
     */
    public static class OrderInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
