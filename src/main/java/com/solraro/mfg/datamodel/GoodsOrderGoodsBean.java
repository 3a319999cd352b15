/*
 * Mutable holder with a getter and a setter for each of its ten fields and no validation. Strings
 * are null and numbers are zero until set, so callers must handle unset fields.
 */
package com.solraro.mfg.datamodel;

/**
 * One goods line of an order.
 */
public class GoodsOrderGoodsBean {
    private String id;
    private String productId;
    private String productDisplayName;
    private String productPicUrl;
    /**
     * Prices are binary doubles, so arithmetic on them can drift, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before showing a computed total.
     */
    private double originalUnitPrice;
    private double transactionUnitPrice;
    private int qty;
    /**
     * A long here, unlike the int display order in BeeGoodsPicBean; the getter and setter use long
     * as well.
     */
    private long displayOrder;
    private int totalCount;
    private String packageUnit;

    public String getPackageUnit() {
        return packageUnit;
    }

    public void setPackageUnit(String packageUnit) {
        this.packageUnit = packageUnit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductDisplayName() {
        return productDisplayName;
    }

    public void setProductDisplayName(String productDisplayName) {
        this.productDisplayName = productDisplayName;
    }

    public String getProductPicUrl() {
        return productPicUrl;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

    public double getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    public void setOriginalUnitPrice(double originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    public double getTransactionUnitPrice() {
        return transactionUnitPrice;
    }

    public void setTransactionUnitPrice(double transactionUnitPrice) {
        this.transactionUnitPrice = transactionUnitPrice;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public long getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(long displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
