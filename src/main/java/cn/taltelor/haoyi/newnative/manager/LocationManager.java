/*
 * Gets one location fix per request through a singleton and turns it into a city. initLocation
 * cancels any earlier request, then uses the newest last-known fix if it is under ten minutes old;
 * otherwise it registers for updates on one provider and posts a timeout that falls back to that
 * older fix. resolve geocodes off the main thread, looks the city code up in the AppCache area
 * tree and stores the result there, and deliver hands it to the listener. Each posted result
 * carries the requestId it started with and is dropped once stopLocation has bumped the counter.
 */
package cn.taltelor.haoyi.newnative.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import cn.taltelor.haoyi.newnative.bean.City;
import cn.taltelor.haoyi.newnative.bean.MyLocation;

import java.util.List;
import java.util.Locale;

/**
 * 定位：通过系统的 android.location.LocationManager 取一次位置，用 Geocoder 解析城市名，
 * 在 AppCache 的城市列表中查出城市编码，存入 AppCache 后在主线程回调一次。
 * 没有定位权限、没有可用的定位方式或超时未定到位置时回调 null。
 */
public class LocationManager {

    /**
     * 等待定位结果的最长时间
     */
    private static final long TIMEOUT_MILLIS = 15000;
    /**
     * 这个时间以内的上次位置直接使用
     */
    private static final long LAST_KNOWN_MAX_AGE_MILLIS = 10 * 60 * 1000;

    private static volatile LocationManager instance;

    /**
     * Timeouts, location updates and every delivery run on the main looper, so the listener is
     * always called on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private android.location.LocationManager systemManager;
    private Context appContext;
    private LocationListener listener;
    private Location lastKnown;
    /**
     * 每次 initLocation 加一，旧请求的结果据此丢弃
     */
    private int requestId;
    /**
     * True only while requestLocationUpdates is registered, so removeUpdates unregisters the
     * system listener at most once per registration.
     */
    private boolean updating;

    private final android.location.LocationListener systemListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The first fix ends both the updates and the timeout, so each request resolves at
            // most one fresh location.
            int id = requestId;
            removeUpdates();
            resolve(location, id);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            int id = requestId;
            removeUpdates();
            // 超时：有上次位置就用上次位置
            if (lastKnown != null) {
                resolve(lastKnown, id);
            } else {
                deliver(null, id);
            }
        }
    };

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始定位，结果通过 listener 回调一次（可能为 null）。再次调用会取消上一次的定位。
     */
    public void initLocation(Context context, LocationListener listener) {
        // stopLocation bumps requestId and clears the listener, so the new listener must be set
        // afterwards, and the id read after it identifies this request only.
        stopLocation();
        this.listener = listener;
        final int id = requestId;
        // Only the application context is kept, so this long-lived singleton never holds on to an
        // activity.
        appContext = context.getApplicationContext();

        systemManager = (android.location.LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (systemManager == null || !hasLocationPermission(appContext)) {
            deliver(null, id);
            return;
        }

        List<String> providers = systemManager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            deliver(null, id);
            return;
        }

        // Reset so the timeout cannot fall back to a fix left over from an earlier request.
        lastKnown = null;
        try {
            for (String provider : providers) {
                Location location = systemManager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp across all enabled providers.
                if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                    lastKnown = location;
                }
            }
        } catch (SecurityException e) {
            deliver(null, id);
            return;
        }
        // A fix 4 minutes old is used at once; one 12 minutes old is only kept as the timeout
        // fallback.
        if (lastKnown != null && System.currentTimeMillis() - lastKnown.getTime() < LAST_KNOWN_MAX_AGE_MILLIS) {
            resolve(lastKnown, id);
            return;
        }

        String provider = chooseProvider(providers);
        try {
            // Zero minimum time and distance ask for the first fix as soon as the provider has
            // one; callbacks arrive on the main looper.
            systemManager.requestLocationUpdates(provider, 0, 0, systemListener, Looper.getMainLooper());
            updating = true;
        } catch (SecurityException | IllegalArgumentException e) {
            if (lastKnown != null) {
                resolve(lastKnown, id);
            } else {
                deliver(null, id);
            }
            return;
        }
        // The timeout is posted only after registration succeeded, so a failed registration never
        // schedules it.
        mainHandler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS);
    }

    /**
     * 停止定位，未送达的结果不再回调
     */
    public void stopLocation() {
        // Bumping the counter makes every result already posted for the old request fail its id
        // check.
        requestId++;
        removeUpdates();
        listener = null;
    }

    private void removeUpdates() {
        mainHandler.removeCallbacks(timeoutRunnable);
        if (updating && systemManager != null) {
            systemManager.removeUpdates(systemListener);
        }
        updating = false;
    }

    private static boolean hasLocationPermission(Context context) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        // Either fine or coarse permission is enough.
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 优先网络定位（快），其次 GPS，最后第一个可用的
     */
    private static String chooseProvider(List<String> providers) {
        if (providers.contains(android.location.LocationManager.NETWORK_PROVIDER)) {
            return android.location.LocationManager.NETWORK_PROVIDER;
        }
        if (providers.contains(android.location.LocationManager.GPS_PROVIDER)) {
            return android.location.LocationManager.GPS_PROVIDER;
        }
        // initLocation returns early on an empty provider list, so get(0) always has an element
        // here.
        return providers.get(0);
    }

    /**
     * 在后台线程把经纬度解析成城市（Geocoder 会阻塞），再回到主线程回调
     */
    private void resolve(final Location location, final int id) {
        // appContext is read once before the thread starts, so the worker keeps that reference
        // even if a later request replaces the field.
        final Context context = appContext;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String city = null;
                // Without a geocoder, or on any geocoding error, city stays null and the
                // coordinates are still delivered with a null city code.
                if (context != null && Geocoder.isPresent()) {
                    try {
                        Geocoder geocoder = new Geocoder(context, Locale.CHINA);
                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            // Locality is preferred; the admin area is used when locality is
                            // empty.
                            city = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality() : address.getAdminArea();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final MyLocation myLocation = new MyLocation(String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()), city, findCityCode(city));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A stale request is dropped before AppCache is touched, so the cache only
                        // takes results of the current request.
                        if (id != requestId) {
                            return;
                        }
                        AppCache.getInstance().setMyLocation(myLocation);
                        deliver(myLocation, id);
                    }
                });
            }
        }, "LocationManager-geocoder").start();
    }

    private void deliver(final MyLocation location, final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id != requestId) {
                    return;
                }
                // The listener is cleared before the call, so a second delivery for the same
                // request finds none and each request calls back at most once.
                LocationListener current = listener;
                listener = null;
                if (current != null) {
                    current.onLocationChanged(location);
                }
            }
        });
    }

    /**
     * 在 AppCache 缓存的地区树中按名称查城市编码（"杭州" 与 "杭州市" 视为同一城市），查不到为 null
     */
    private static String findCityCode(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        return findCityCode(AppCache.getInstance().getCityList(), trimSuffix(cityName));
    }

    private static String findCityCode(List<City> cities, String name) {
        if (cities == null) {
            return null;
        }
        // 先查下级（直辖市的省级与市级同名时取市级），再查本级
        for (City city : cities) {
            // Depth-first: a match anywhere in a node's subtree wins over the node itself and over
            // later siblings.
            String code = findCityCode(city.getLowerArea(), name);
            if (code != null) {
                return code;
            }
            if (city.getAreaName() != null && trimSuffix(city.getAreaName()).equals(name)) {
                return city.getAreaCode();
            }
        }
        return null;
    }

    private static String trimSuffix(String name) {
        String trimmed = name.trim();
        // E.g. " 杭州市 " becomes 杭州; a lone 市 is left unchanged because its length is 1.
        if (trimmed.length() > 1 && trimmed.endsWith("市")) {
            return trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    /**
     * 定位结果回调（主线程），location 为 null 表示没有定到位置
     */
    public interface LocationListener {
        void onLocationChanged(MyLocation location);
    }
}
