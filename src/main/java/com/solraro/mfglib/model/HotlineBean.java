package com.solraro.mfglib.model;

/**
 * One hotline entry of the system dictionary: text is the station number, value the phone.
 */
public class HotlineBean {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
