package cn.taltelor.haoyi.newnative.bean;

/**
 * The city the user chose, cached as JSON by AppCache.
 */
public class CurrentCity {

    private String currentCityName;

    private String currentCityCode;

    public CurrentCity() {
    }

    public CurrentCity(String currentCityName, String currentCityCode) {
        this.currentCityName = currentCityName;
        this.currentCityCode = currentCityCode;
    }

    public String getCurrentCityName() {
        return currentCityName;
    }

    public String getCurrentCityCode() {
        return currentCityCode;
    }
}
