/*
 * Holds a location as four strings: latitude, longitude, a city name and a city code, all set
 * together by the constructor and each replaceable by its setter.
 */
package cn.taltelor.haoyi.newnative.bean;

public class MyLocation {
    /**
     * Coordinates stay strings; BaseNativeBridge copies them into request headers only when both
     * are non-null.
     */
    private String Lat;
    private String Lng;
    private String City;
    private String CityCode;

    public MyLocation(String lat, String lng, String city, String cityCode) {
        Lat = lat;
        Lng = lng;
        City = city;
        CityCode = cityCode;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }
}
