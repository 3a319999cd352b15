package com.solraro.mfg.datamodel.bean;

import com.solraro.mfg.datamodel.GoodsOrderBean;
import com.solraro.mfg.datamodel.GoodsOrderGoodsBean;

/**
 * One shop order in detail: the list's order fields plus its number and creation time.
 */
public class OrderDetailBean extends GoodsOrderBean<GoodsOrderGoodsBean> {
    private String orderNumber;
    private String createdOn;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
