/*
 * Read-only holder of one address: every field is private with a getter and no setter, so values
 * arrive only by filling the fields directly, never through calls on this class.
 */
package com.solraro.mfg.datamodel;

/**
 * One address as fetched for editing: the region ids, the contact and the street.
 */
public class AddressDetailBean {
    private String name;
    private String contact;
    /**
     * The three region ids are plain ints, so an absent id reads as 0 rather than null.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private String street;
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getStreet() {
        return street;
    }

    public boolean isIsDefault() {
        return isDefault;
    }
}
