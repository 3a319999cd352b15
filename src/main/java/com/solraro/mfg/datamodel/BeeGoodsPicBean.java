/*
 * Plain mutable holder with no checks; imgUrl stays null and displayOrder 0 until they are set.
 */
package com.solraro.mfg.datamodel;

/**
 * A picture URL with its display order.
 */
public class BeeGoodsPicBean {
    private int displayOrder;
    private String imgUrl;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
