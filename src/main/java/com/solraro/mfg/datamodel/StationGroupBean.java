package com.solraro.mfg.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of stations for the grouped station list. members starts empty.
 */
public class StationGroupBean {
    private String name;
    private List<StationInfoBean> members = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StationInfoBean> getMembers() {
        return members;
    }
}
