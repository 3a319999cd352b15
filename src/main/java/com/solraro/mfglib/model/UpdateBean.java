/*
 * Plain mutable holder for update data: a version number and a version name as strings plus a
 * link, each with a getter and setter and no format checks.
 */
package com.solraro.mfglib.model;

public class UpdateBean {
    private String VerNum;
    private String VerName;
    private String Link;

    public String getVerNum() {
        return VerNum;
    }

    public void setVerNum(String verNum) {
        VerNum = verNum;
    }

    public String getVerName() {
        return VerName;
    }

    public void setVerName(String verName) {
        VerName = verName;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
