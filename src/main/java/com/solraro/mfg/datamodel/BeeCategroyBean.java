package com.solraro.mfg.datamodel;

/**
 * One goods category of the shop. selected is the filter list's own state, not part of the reply.
 */
public class BeeCategroyBean {
    private String id;
    private String name;
    private boolean selected;

    public BeeCategroyBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
