package cn.taltelor.haoyi.newnative.home;

import cn.taltelor.haoyi.MainLooperWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.HomeEndpoints;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.LocationManager;

/**
 * City and location: a new user in Shanghai opens the app on the default city, accepts
 * HomeActivity's offer to switch to the located city, then picks another city in
 * ChooseCityActivity (hot cities, provinces and their cities, relocating), after first cancelling
 * a city tapped by mistake; the home tab reloads for each chosen city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityJobsTest.LocalityGeocoder.class)
public class CityJobsTest {

    /**
     * These values also appear, via double's toString, in the "geolocation=" query checked below.
     */
    private static final double SHANGHAI_LAT = 31.2304;
    private static final double SHANGHAI_LNG = 121.4737;

    private BackendServer server;
    private List<String> debugTexts;

    @Before
    public void setUp() {
        // The app's process-wide cache outlives each test: a new user has no city yet.
        clearCityCache();
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        // Location updates are stopped so none reach the next test.
        LocationManager.getInstance().stopLocation();
        clearCityCache();
        // The static locality would otherwise leak into the next test.
        LocalityGeocoder.locality = null;
        System.clearProperty("haoyi.server");
        server.stop();
    }

    @Test
    public void locatedAndChosenCitiesDriveTheHomeTab() {
        // Permission, fix and geocoder are in place before home opens, so the first location
        // already differs from the default city.
        locateIn(SHANGHAI_LAT, SHANGHAI_LNG, "上海市");

        // Home starts on the seed's default city; the location then differs: HomeActivity asks.
        HomeActivity home = MainLooperWait.openHome();
        TextView cityText = home.findViewById(R.id.city_TextView);
        View tab = home.findViewById(R.id.refreshLayout);
        waitFor(() -> textView(home, "定位显示您在上海市，是否马上切换") != null);
        assertEquals("北京市", cityText.getText().toString());
        // The first home request carries no query at all.
        assertEquals("", HomeEndpoints.homeQueries(server).get(0));
        click(home, "确定");
        // Reloaded by the position: the server's nearest city, with Shanghai's local health.
        waitFor(() -> "上海市".equals(cityText.getText().toString()) && texts(tab).contains("雷允上药房"));
        // The reload after the offer asks by coordinates, formatted as "lat,lng".
        assertTrue(HomeEndpoints.homeQueries(server).contains("geolocation=" + SHANGHAI_LAT + "," + SHANGHAI_LNG));
        assertFalse(texts(tab).contains("同仁堂大药房"));

        // The city text opens the chooser: hot cities first, then the provinces of the tree.
        home.findViewById(R.id.city_LinearLayout).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), intent.getComponent().getClassName());
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, intent).setup().get();
        RecyclerView provinces = choose.findViewById(R.id.province_RecyclerView);
        RecyclerView cities = choose.findViewById(R.id.city_RecyclerView);
        // Four province rows (the hot-city row and three provinces) and three hot cities.
        waitFor(() -> provinces.getAdapter().getItemCount() == 4 && texts(cities).size() == 3);
        assertTrue(server.requests().contains("GET /ih-base/area/index"));
        assertEquals("当前城市：上海市", ((TextView) choose.findViewById(R.id.cityName_TextView)).getText().toString());
        assertEquals(4, texts(provinces).size());
        assertEquals("热门城市", texts(provinces).get(0));
        assertEquals(Arrays.asList("北京市", "上海市", "广州市"), texts(cities));

        // Relocating finds Shanghai, now the current city: no offer; its code is the tree's.
        choose.findViewById(R.id.refresh_ImageView).performClick();
        waitFor(() -> AppCache.getInstance().getMyLocation() != null
                && "310100".equals(AppCache.getInstance().getMyLocation().getCityCode()));
        // Gives an offer dialog time to appear before its absence is checked.
        idleFor(500);
        assertNull(textView(choose, "定位显示您在上海市，是否马上切换"));

        // A province lists its cities; Shenzhen tapped by mistake is cancelled: nothing changes.
        row(provinces, 3).performClick();
        waitFor(() -> texts(cities).equals(Arrays.asList("广州市", "深圳市")));
        row(cities, 1).performClick();
        waitFor(() -> textView(choose, "定位显示您在上海市，确定要切换到深圳市吗") != null);
        click(choose, "取消");
        // Gives the cancel time to take effect before the chooser and the city are checked.
        idleFor(500);
        assertFalse(choose.isFinishing());
        assertEquals("上海市", AppCache.getInstance().getCurrentCity().getCurrentCityName());

        // Guangzhou, confirmed: the chooser closes and the home tab reloads for its code.
        row(cities, 0).performClick();
        waitFor(() -> textView(choose, "定位显示您在上海市，确定要切换到广州市吗") != null);
        click(choose, "确定");
        waitFor(() -> choose.isFinishing() && "广州市".equals(cityText.getText().toString())
                && HomeEndpoints.homeQueries(server).contains("cityCode=440100"));
        assertEquals("440100", AppCache.getInstance().getCurrentCity().getCurrentCityCode());
        // Shanghai's local item leaves the tab once Guangzhou's data is in.
        waitFor(() -> !texts(tab).contains("雷允上药房"));
    }

    private static void clearCityCache() {
        AppCache.getInstance().setCurrentCity(null);
        AppCache.getInstance().setCityList(null);
        AppCache.getInstance().setMyLocation(null);
    }

    /** Location permission, a fresh GPS fix at (lat, lng), and the geocoder naming its city. */
    private static void locateIn(double lat, double lng, String city) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager system =
                (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(system).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        LocalityGeocoder.locality = city;
    }

    /**
     * The device's geocoding service (Robolectric's answers no address): the locality the test
     * set, for any position.
     */
    @Implements(Geocoder.class)
    public static class LocalityGeocoder {
        static String locality;

        @Implementation
        protected static boolean isPresent() {
            // Without a present geocoder the app would not ask for a locality.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // An unset locality gives an empty list: no address for any position.
            if (locality == null) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.CHINA);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setLocality(locality);
            return Collections.singletonList(address);
        }
    }


    /** The row view of a list position (laid out on screen). */
    private static View row(RecyclerView list, int position) {
        // Unlike FamilyJobsTest.row, no layout is forced here: a row must already be on screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }

    /** Taps the last shown text view with this text in the activity's window (a DialogX button). */
    private void click(Activity activity, String text) {
        TextView button = textView(activity, text);
        if (button == null) {
            throw new AssertionError("no " + text + " in " + texts(activity.getWindow().getDecorView()));
        }
        button.performClick();
        idleFor(100);
    }

    private static TextView textView(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void find(View view, String text, List<TextView> found) {
        // A view that is not VISIBLE hides its whole subtree, so a gone dialog's buttons are never
        // matched.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The texts of every text view under view. */
    private List<String> texts(View view) {
        // Keeps the last texts read for waitFor's failure message.
        debugTexts = MainLooperWait.texts(view);
        return debugTexts;
    }


    private static void idleFor(long millis) {
        // Advances the main looper's clock by millis, running the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void waitFor(BooleanSupplier condition) {
        // A failure lists all requests, the home queries and the last texts read.
        MainLooperWait.waitFor(condition, 10000, 50, () -> "; requests " + server.requests() + "; home queries "
                + HomeEndpoints.homeQueries(server) + "; texts " + debugTexts);
    }
}
