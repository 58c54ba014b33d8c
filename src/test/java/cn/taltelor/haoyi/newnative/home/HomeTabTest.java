package cn.taltelor.haoyi.newnative.home;

import cn.taltelor.haoyi.MainLooperWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.HomeEndpoints;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;

/**
 * The home tab (HomePagerFragment) against the replacement backend's seed catalogue: what a
 * logged-in user with a benefit package sees, and the login guard of the pediatric and diabetes
 * entries for a new user who is not logged in yet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "secret123";
    private static final String CALENDAR = "GET /ih-system-config/health-calendars/today";

    private BackendServer server;
    private List<String> debugTexts;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("haoyi.server");
        server.stop();
    }

    @Test
    public void loggedInHomeTabShowsTheSeededCatalogue() {
        server.addUser(MOBILE, PASSWORD);
        HomeEndpoints.purchasePackage(server, MOBILE, "2099-12-31");
        MainLooperWait.loginByPassword(server, MOBILE, PASSWORD);

        HomeActivity home = MainLooperWait.openHome();
        View tab = home.findViewById(R.id.refreshLayout);
        // The default city of the seed; then banners, calendar, departments and doctors, local
        // health, news tags, videos and the package load.
        waitFor(() -> texts(tab).contains("王明") && texts(tab).contains("同仁堂大药房")
                && texts(tab).contains("早餐后测血糖") && texts(tab).contains("健康视频 1")
                && texts(tab).contains("养生保健") && texts(tab).contains("推荐诊所2家"));
        List<String> texts = texts(tab);
        assertEquals("北京市", ((TextView) home.findViewById(R.id.city_TextView)).getText().toString());
        assertTrue(texts.toString(), texts.contains("08:30") && texts.contains("家中"));
        // Both items of today's calendar and the first four videos are in the lists (the rows
        // below the first are not laid out here).
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.liri_RecyclerView)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.video_RecyclerView)).getAdapter().getItemCount());
        assertTrue(texts.contains("儿科"));
        assertTrue(texts.contains("内分泌科"));
        assertTrue(texts.contains("北京儿童医院"));
        // Only Beijing's doctors: the Shanghai pediatrician is not listed.
        assertFalse(texts.contains("陈刚"));
        assertEquals("服务到期时间：2099-12-31",
                ((TextView) home.findViewById(R.id.benefitPackageExpire_TextView)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.purchas_ShadowLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.no_purchas_ImageView).getVisibility());

        // The banners of Beijing and of every city, not Shanghai's.
        List<String> bannerTitles = bannerTitles(home);
        assertTrue(bannerTitles.toString(), bannerTitles.contains("春季儿童健康讲座"));
        assertTrue(bannerTitles.toString(), bannerTitles.contains("家庭医生签约指南"));
        assertFalse(bannerTitles.contains("上海免费体检周"));
    }

    /** A new user taps the pediatric and the diabetes zone before logging in: login comes first. */
    @Test
    public void loggedOutZonesAskForLogin() {
        HomeActivity home = MainLooperWait.openHome();
        View tab = home.findViewById(R.id.refreshLayout);
        waitFor(() -> texts(tab).contains("王明") && texts(tab).contains("健康视频 1"));
        assertFalse("no calendar without a user", server.requests().contains(CALENDAR));
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_purchas_ImageView).getVisibility());
        assertEquals("", ((TextView) home.findViewById(R.id.benefitPackageExpire_TextView)).getText().toString());

        home.findViewById(R.id.erke_LinearLayout).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());

        idleFor(1100);
        home.findViewById(R.id.diabetes_LinearLayout).performClick();
        login = shadowOf(home).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
    }



    /** Taps every page of the banner carousel and returns the titles that the pages open. */
    private static List<String> bannerTitles(HomeActivity home) {
        ViewPager pager = first(home.findViewById(R.id.cycleViewPager), ViewPager.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent next;
            while ((next = shadowOf(home).getNextStartedActivity()) != null) {
                if (WebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                    titles.add(next.getStringExtra(WebViewActivity.TITLE_KEY));
                } else if (PlayVideoActivity.class.getName().equals(next.getComponent().getClassName())) {
                    titles.add(((Video) next.getParcelableExtra("video")).getTitle());
                }
            }
        }
        return titles;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every text view under view. */
    private List<String> texts(View view) {
        debugTexts = MainLooperWait.texts(view);
        return debugTexts;
    }


    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void waitFor(BooleanSupplier condition) {
        MainLooperWait.waitFor(condition, 10000, 50, () -> "; requests " + server.requests() + "; texts " + debugTexts);
    }
}
