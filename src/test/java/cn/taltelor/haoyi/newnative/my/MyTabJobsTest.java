/*
 * Robolectric tests that drive the home screen's "my" tab against a fresh local BackendServer for
 * each test, reached through the haoyi.server system property. openMyTab optionally logs in by
 * password, opens the home screen and switches to the tab. tapAll and tap click grid rows or views
 * and turn the activity each click started into a short string. Assertions compare those strings,
 * the texts on screen and the server's log of requests.
 */
package cn.taltelor.haoyi.newnative.my;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import backend.BackendServer;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.home.HomeActivity;

/** The "my" tab: the profile header, the order and tool grids, the login guard. */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {

    private BackendServer server;
    private HomeActivity home;

    @Before
    public void setUp() {
        // The server is started before the property is set, because baseUrl carries the free port
        // chosen at start.
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        // The property is cleared so that a later test does not reach this stopped server.
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** The header shows the user and refreshes the profile; settings and the profile page open. */
    @Test
    public void profileHeaderOpensSettingsAndTheProfilePage() {
        openMyTab(true);
        // 10001 is the first id a fresh BackendServer assigns, and the profile refresh asks for
        // the user by that id.
        waitFor(() -> server.requests().contains("GET /ih-platuser/user/p/getUserById/10001"));
        List<String> texts = MainLooperWait.texts(home.findViewById(R.id.tools_RecyclerView).getRootView());
        // The nickname is "用户" plus the last four digits of the mobile, so 13800138000 gives
        // "用户8000".
        assertTrue(texts.toString(), texts.contains("用户8000") && texts.contains("13800138000"));
        assertEquals("SettingsActivity", tap(home.findViewById(R.id.settingsButton)));
        assertEquals("FlutterAppActivity myEditPage", tap(home.findViewById(R.id.person_LinearLayout)));
    }

    @Test
    public void orderGridOpensItsScreens() {
        openMyTab(true);
        assertEquals(asList("WebViewActivity 咨询问诊", "MyOrderActivity", "WebViewActivity 儿科套餐"),
                tapAll(R.id.order_RecyclerView));
    }

    /** Every tool opens its screen; the health file opens only when there are family members. */
    @Test
    public void toolGridOpensItsScreens() {
        openMyTab(true);
        // "none" at the tenth row means that tap started nothing: with no family members, the
        // health file shows the toast awaited below instead.
        assertEquals(asList("WebViewActivity 健康日历", "WebViewActivity 就诊人管理", "WebViewActivity 我的医生",
                "MyAddreeActivity", "MyCollectionActivity", "android.intent.action.DIAL tel:4000000000",
                "WebViewActivity 帮助中心", "WebViewActivity 意见反馈", "MyBabyListActivity MY_FAMILY", "none",
                "WebViewActivity 健康保险", "HealthMonitorActivity"), tapAll(R.id.tools_RecyclerView));
        // The toast appears only after the family request is answered, so the test polls for it.
        waitFor(() -> "您暂未添加家庭成员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().contains("GET /health-records/app/family/member/info/list"));
    }

    /** Logged out: the header, the orders and the personal tools ask for login; help opens. */
    @Test
    public void loggedOutEntriesAskForLoginFirst() {
        openMyTab(false);
        assertTrue(MainLooperWait.texts(home.findViewById(R.id.tools_RecyclerView).getRootView()).contains("登录/注册"));
        assertEquals(View.GONE, home.findViewById(R.id.settingsButton).getVisibility());
        assertEquals("UserLoginActivity", tap(home.findViewById(R.id.portrait_ImageView)));
        String login = "UserLoginActivity";
        assertEquals(asList(login, login, login), tapAll(R.id.order_RecyclerView));
        List<String> tools = tapAll(R.id.tools_RecyclerView);
        // Indices 3, 6 and 11 are the address, help and health monitor rows, in the same grid
        // order as when logged in.
        assertEquals(asList(login, "WebViewActivity 帮助中心", "HealthMonitorActivity"),
                asList(tools.get(3), tools.get(6), tools.get(11)));
        // A logged-out tab must not fetch the profile at all.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("getUserById")));
    }

    private void openMyTab(boolean loggedIn) {
        if (loggedIn) {
            // Logging in before openHome makes the home screen start with a logged-in user.
            MainLooperWait.loginByPassword(server, "13800138000", "secret123");
        }
        home = MainLooperWait.openHome();
        home.findViewById(R.id.my_LinearLayout).performClick();
        AddressJobsTest.idle(100);
    }

    /**
     * The result at index i is what row i started, since the rows are tapped in adapter order.
     */
    private List<String> tapAll(int grid) {
        RecyclerView list = home.findViewById(grid);
        List<String> started = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            started.add(tap(AddressJobsTest.row(list, i)));
        }
        return started;
    }

    /** Taps the view; what it started: the class and its first text extra, or action and data. */
    private String tap(View view) {
        view.performClick();
        // Idling runs the work the click posted, so any started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap sees only what it
        // started itself.
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            // An implicit intent becomes its action and data, e.g. "android.intent.action.DIAL
            // tel:4000000000".
            return intent == null ? "none" : intent.getAction() + " " + intent.getDataString();
        }
        // This keeps only the simple name, e.g. "cn.x.WebViewActivity" becomes "WebViewActivity".
        String text = intent.getComponent().getClassName().replaceAll(".*\\.", "");
        // Keys are sorted so that the same String extra is picked on every run; non-String extras
        // are skipped.
        for (String key : intent.getExtras() == null ? new TreeSet<String>() : new TreeSet<>(intent.getExtras().keySet())) {
            if (intent.getExtras().get(key) instanceof String) {
                return text + " " + intent.getExtras().get(key);
            }
        }
        return text;
    }

    private void waitFor(java.util.function.BooleanSupplier condition) {
        // The check polls every 50 ms for up to 10 s, and a failure message appends the request
        // log.
        MainLooperWait.waitFor(condition, 10000, 50, () -> "; requests " + server.requests());
    }
}
