package com.solraro.mfg.datamodel;

/**
 * One entry of the address book. type is 1 for a receipt address and 2 for a send address;
 * street is stored without the area's name, while address is the full text shown in the list.
 */
public class AddressBookBean {
    private String id;
    private int type;
    private String name;
    private String contact;
    private int provinceId;
    private int cityId;
    private int areaId;
    private String street;
    private String address;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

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

    public String getAddress() {
        return address;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
