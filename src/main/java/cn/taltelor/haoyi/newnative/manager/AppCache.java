/*
 * Keeps one process-wide instance that holds city data, location, safe-area height and commodity
 * search history in memory, and mirrors each in SharedPreferences through SPUtils, as JSON for
 * objects and lists. Each setter updates the field and then writes to storage. Each getter reads
 * storage only while its field is still empty, then keeps the result. The list getters never
 * return null and fall back to a new empty list, while getCurrentCity and getMyLocation can return
 * null when nothing has been stored.
 */
package cn.taltelor.haoyi.newnative.manager;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.SPUtils;
import cn.taltelor.haoyi.newnative.bean.City;
import cn.taltelor.haoyi.newnative.bean.CurrentCity;
import cn.taltelor.haoyi.newnative.bean.MyLocation;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AppCache {
    private static AppCache instance;
    private List<City> cityList;
    private CurrentCity currentCity;
    private int safeAreaHeight;
    private MyLocation myLocation;
    private List<String> commoditySearchList;

    private AppCache() {
    }

    /**
     * Creates the instance on the first call; the lock keeps two threads that both see null from
     * each creating one.
     */
    public static AppCache getInstance() {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = new AppCache();
                }
            }
        }
        return instance;
    }

    public void setCommoditySearchList(List<String> searchList) {
        this.commoditySearchList = searchList;
        SPUtils.setSharedStringData(AppConstant.COMMODITY_SEARCH_KEY, JsonUtils.toJson(searchList));
    }

    /**
     * Returns the cached list itself, so a caller's changes to it are not saved to storage until
     * setCommoditySearchList is called.
     */
    public List<String> getCommoditySearchList() {
        if (commoditySearchList == null) {
            String data = SPUtils.getSharedStringData(AppConstant.COMMODITY_SEARCH_KEY);
            commoditySearchList = JsonUtils.fromJson(data, new TypeToken<List<String>>() {
            }.getType());
        }
        // After a missing key or a failed parse, the empty list is kept in memory only and not
        // written to storage.
        if (commoditySearchList == null) {
            commoditySearchList = new ArrayList<>();
        }
        return commoditySearchList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
        SPUtils.setSharedStringData(AppConstant.CITY_LIST_KEY, JsonUtils.toJson(cityList));
    }

    public List<City> getCityList() {
        if (cityList == null) {
            String data = SPUtils.getSharedStringData(AppConstant.CITY_LIST_KEY);
            cityList = JsonUtils.fromJson(data, new TypeToken<List<City>>() {
            }.getType());
        }
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    public void setCurrentCity(CurrentCity currentCity) {
        this.currentCity = currentCity;
        SPUtils.setSharedStringData(AppConstant.CURRENT_CITY_KEY, JsonUtils.toJson(currentCity));
    }

    public CurrentCity getCurrentCity() {
        if (currentCity == null) {
            String data = SPUtils.getSharedStringData(AppConstant.CURRENT_CITY_KEY);
            currentCity = JsonUtils.fromJson(data, CurrentCity.class);
        }
        return currentCity;
    }

    public void setMyLocation(MyLocation myLocation) {
        this.myLocation = myLocation;
        SPUtils.setSharedStringData(AppConstant.MY_LOCATION_KEY, JsonUtils.toJson(myLocation));
    }

    public MyLocation getMyLocation() {
        if (myLocation == null) {
            String data = SPUtils.getSharedStringData(AppConstant.MY_LOCATION_KEY);
            myLocation = JsonUtils.fromJson(data, MyLocation.class);
        }
        return myLocation;
    }

    /**
     * Zero or a negative value counts as not loaded, so while the stored value is 0, every call
     * reads storage again.
     */
    public int getSafeAreaHeight() {
        if (safeAreaHeight <= 0) {
            safeAreaHeight = SPUtils.getSharedIntData(AppConstant.SAFE_AREA_HEIGHT_KEY, 0);
        }
        return safeAreaHeight;
    }

    public void setSafeAreaHeight(int safeAreaHeight) {
        this.safeAreaHeight = safeAreaHeight;
        SPUtils.setSharedIntData(AppConstant.SAFE_AREA_HEIGHT_KEY, safeAreaHeight);
    }
}
