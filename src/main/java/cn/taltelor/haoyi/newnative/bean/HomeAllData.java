package cn.taltelor.haoyi.newnative.bean;

/**
 * Home page aggregate of /ih-base/index. HomePagerFragment reads the city it names: the one asked
 * for, or the one the server picks from the geolocation (or its default city).
 */
public class HomeAllData {

    /**
     * Null until the response fills it; neither getter supplies a fallback.
     */
    private String cityCode;

    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
