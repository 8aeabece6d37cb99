/*
 * Mutable holder for an address picked when publishing. It keeps province, city and county names
 * and id strings for province, city and area. Everything is a plain string, and nothing here
 * checks that an id matches its name.
 */
package com.jalvonia.been;

public class PublishShopAddressBean extends BaseBean {

    /**
     * Ids are kept as text, not numbers, so any value passes through unchanged and unset ones stay
     * null.
     */
    private String provinceId;
    private String province;
    private String cityId;
    private String city;
    private String areaId;
    private String county;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
