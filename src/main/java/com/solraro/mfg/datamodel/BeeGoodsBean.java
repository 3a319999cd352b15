/*
 * Holds one product for both the list and the detail views; only id and description can change
 * after filling, and every other field is read through its getter alone.
 */
package com.solraro.mfg.datamodel;

import java.util.List;

/**
 * One shop product. The list shows name, prices and pictureUrl; the detail adds code, stock
 * (accountQty), specs, weight in kg, size, an HTML description and the banner pictures.
 */
public class BeeGoodsBean {
    private String id;
    private String displayName;
    /**
     * Prices are doubles, so a missing price reads as 0.0 and sums of prices carry binary
     * rounding.
     */
    private double price;
    private double marketingPrice;
    private String packageUnit;
    private String pictureUrl;
    private String code;
    private int accountQty;
    private String specs;
    private double weight;
    private String size;
    private String description;
    /**
     * productPictures stays null when nothing fills it, so a caller that iterates it must check
     * for null first.
     */
    private List<BeeGoodsPicBean> productPictures;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getPrice() {
        return price;
    }

    public double getMarketingPrice() {
        return marketingPrice;
    }

    public String getPackageUnit() {
        return packageUnit;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCode() {
        return code;
    }

    public int getAccountQty() {
        return accountQty;
    }

    public String getSpecs() {
        return specs;
    }

    public double getWeight() {
        return weight;
    }

    public String getSize() {
        return size;
    }

    public String getDescription() {
        return description;
    }

    /**
     * setDescription replaces the HTML text in place, so every holder of this same object sees the
     * new value.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public List<BeeGoodsPicBean> getProductPictures() {
        return productPictures;
    }
}
