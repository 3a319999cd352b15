package com.solraro.mfg.datamodel;

import java.io.Serializable;

/**
 * One cart line: id is the cart item, productId the product. It goes to the settle screen in a
 * Bundle, hence Serializable. selected is the cart screen's own state, not part of the reply.
 */
public class ShoppingCartBean implements Serializable {
    private String id;
    private String productId;
    private String displayName;
    private String defaultImageFileUrl;
    private int qty;
    private double price;
    private double marketingPrice;
    private String packageUnit;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDefaultImageFileUrl() {
        return defaultImageFileUrl;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
