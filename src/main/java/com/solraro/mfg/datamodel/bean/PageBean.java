package com.solraro.mfg.datamodel.bean;

import java.util.List;

/**
 * One page of a list reply. totalCount counts every match, not only this page's result.
 */
public class PageBean<T> {
    private List<T> result;
    private int totalCount;

    public List<T> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
