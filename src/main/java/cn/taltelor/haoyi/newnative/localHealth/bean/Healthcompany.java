/*
 * Read-only model of a local health organisation with image, name, address, hours and phone,
 * exposed through getters only.
 */
package cn.taltelor.haoyi.newnative.localHealth.bean;

/**
 * A local health organisation; the coordinates are handed to the map apps as text.
 */
public class Healthcompany {

    private String imgUrl;

    private String orgName;

    private String orgAddress;

    private String operatingHours;

    private String orgTel;

    /**
     * Longitude and latitude stay strings here, so any numeric use needs parsing by the caller,
     * and an unset value comes back as null.
     */
    private String orgLongitude;

    private String orgLatitude;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOperatingHours() {
        return operatingHours;
    }

    public String getOrgTel() {
        return orgTel;
    }

    public String getOrgLongitude() {
        return orgLongitude;
    }

    public String getOrgLatitude() {
        return orgLatitude;
    }
}
