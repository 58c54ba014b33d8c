package cn.taltelor.haoyi.newnative.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import backend.BackendServer;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.home.HomeActivity;

/**
 * The "my" tab (issue 10): the profile header, the order grid, the tool grid, each entry opening
 * its screen, and the login guard for a new user who has not logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {

    private BackendServer server;
    private HomeActivity home;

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

    /** The header shows the user, refreshed from the server; settings and the profile page open. */
    @Test
    public void profileHeaderOpensSettingsAndTheProfilePage() {
        openMyTab(true);
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /ih-platuser/user/p/getUserById/")));
        List<String> texts = MainLooperWait.texts(home.findViewById(R.id.tools_RecyclerView).getRootView());
        assertTrue(texts.toString(), texts.contains("用户8000") && texts.contains("13800138000"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.settingsButton).getVisibility());
        assertEquals("SettingsActivity", tap(home.findViewById(R.id.settingsButton)));
        assertEquals("FlutterAppActivity myEditPage", tap(home.findViewById(R.id.person_LinearLayout)));
    }

    @Test
    public void orderGridOpensItsScreens() {
        openMyTab(true);
        assertEquals(Arrays.asList("WebViewActivity 咨询问诊", "MyOrderActivity", "WebViewActivity 儿科套餐"),
                tapAll(R.id.order_RecyclerView));
    }

    /** Every tool opens its screen; the health file first asks for the family members. */
    @Test
    public void toolGridOpensItsScreens() {
        openMyTab(true);
        assertEquals(Arrays.asList("WebViewActivity 健康日历", "WebViewActivity 就诊人管理", "WebViewActivity 我的医生",
                "MyAddreeActivity", "MyCollectionActivity", "android.intent.action.DIAL tel:4000000000",
                "WebViewActivity 帮助中心", "WebViewActivity 意见反馈", "MyBabyListActivity MY_FAMILY", "none",
                "WebViewActivity 健康保险", "HealthMonitorActivity"), tapAll(R.id.tools_RecyclerView));
        // A new user has no family members yet, so the health file does not open.
        waitFor(() -> "您暂未添加家庭成员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().contains("GET /health-records/app/family/member/info/list"));
    }

    /** Logged out: the header, the orders and the personal tools ask for login; help opens. */
    @Test
    public void loggedOutEntriesAskForLoginFirst() {
        openMyTab(false);
        List<String> texts = MainLooperWait.texts(home.findViewById(R.id.tools_RecyclerView).getRootView());
        assertTrue(texts.contains("登录/注册"));
        assertEquals(View.GONE, home.findViewById(R.id.settingsButton).getVisibility());
        assertEquals("UserLoginActivity", tap(home.findViewById(R.id.portrait_ImageView)));
        List<String> orders = tapAll(R.id.order_RecyclerView);
        assertEquals(Arrays.asList("UserLoginActivity", "UserLoginActivity", "UserLoginActivity"), orders);
        List<String> tools = tapAll(R.id.tools_RecyclerView);
        assertEquals("UserLoginActivity", tools.get(3));
        assertEquals("WebViewActivity 帮助中心", tools.get(6));
        assertEquals("HealthMonitorActivity", tools.get(11));
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("getUserById")));
    }

    private void openMyTab(boolean loggedIn) {
        if (loggedIn) {
            MainLooperWait.loginByPassword(server, "13800138000", "secret123");
        }
        home = MainLooperWait.openHome();
        home.findViewById(R.id.my_LinearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps each entry of the grid in turn; what each started. */
    private List<String> tapAll(int grid) {
        RecyclerView list = home.findViewById(grid);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> started = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            started.add(tap(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return started;
    }

    /** Taps the view; the screen it started: its class and first text extra, or action and data. */
    private String tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent == null) {
            return "none";
        }
        if (intent.getComponent() == null) {
            return intent.getAction() + " " + intent.getDataString();
        }
        String name = intent.getComponent().getClassName();
        StringBuilder text = new StringBuilder(name.substring(name.lastIndexOf('.') + 1));
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<>(extras.keySet())) {
            if (extras.get(key) instanceof String) {
                return text.append(' ').append(extras.get(key)).toString();
            }
        }
        return text.toString();
    }

    private void waitFor(java.util.function.BooleanSupplier condition) {
        MainLooperWait.waitFor(condition, 10000, 50, () -> "; requests " + server.requests()
                + "; toast " + ShadowToast.getTextOfLatestToast());
    }
}
