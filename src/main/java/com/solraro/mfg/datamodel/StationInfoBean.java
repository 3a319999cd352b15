package com.solraro.mfg.datamodel;

import java.io.Serializable;

/**
 * One station row of the station lists, with its distance as display text. It is passed in a
 * Bundle, hence Serializable.
 */
public class StationInfoBean implements Serializable {
    private String name;
    private String distance;
    private String contactPhone;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
