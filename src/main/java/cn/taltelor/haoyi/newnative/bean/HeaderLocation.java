/*
 * Pairs a latitude and a longitude, both kept as strings, set by the constructor and replaceable
 * through setters; nothing parses or range-checks them.
 */
package cn.taltelor.haoyi.newnative.bean;

public class HeaderLocation {
    private String Lat;
    private String Lng;

    public HeaderLocation(String lat, String lng) {
        this.Lat = lat;
        this.Lng = lng;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        this.Lng = lng;
    }
}
