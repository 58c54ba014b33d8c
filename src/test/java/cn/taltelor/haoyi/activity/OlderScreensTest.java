/*
 * Opens the older package's screens directly in Robolectric against the in-JVM BackendServer: its
 * launcher and main screen with H5 tabs, the mine tab, the older password login, user detail,
 * phone change, crash trace and the test screen. Each test gets its own server in setUp with the
 * haoyi.server property pointing at it, both removed in tearDown. Navigation is checked by taking
 * the next started intent through WebJobsTest.next and, where the next screen matters, building it
 * from that intent. Logins go through MainLooperWait.loginByPassword, after which
 * CachedUserRepository holds the user the assertions read.
 */
package cn.taltelor.haoyi.activity;

import static cn.taltelor.haoyi.MainLooperWait.waitFor;
import static cn.taltelor.haoyi.activity.WebJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.ui.LauncherActivity;
import cn.taltelor.haoyi.activity.ui.settings.SettingsActivity;
import cn.taltelor.haoyi.activity.ui.user.UserDetailActivity;
import cn.taltelor.haoyi.commons.dialog.AppUpdateDialog;
import cn.taltelor.haoyi.newnative.flutter.FlutterAppActivity;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import cn.taltelor.haoyi.newnative.test.TestActivity;
import cn.taltelor.haoyi.newnative.test.TestFragment;

/** The older version's screens: nothing starts them, so they are opened directly. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /**
     * Base of the H5 pages the older main screen loads; each tab's URL is this plus a path.
     */
    private static final String H5 = "https://doctor.health-portal.example/h5/";
    /**
     * The mobile number the server learns as a user through addUser or loginByPassword.
     */
    private static final String MOBILE = "13800138000";
    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server per test, so users, versions and the request log never carry over between
        // tests.
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /**
     * Idles the main looper first so a load posted by a tab click has run, then reads the last URL
     * the WebView shadow recorded.
     */
    private static String loaded(MainActivity main, int webViewId) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) main.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void olderLauncherOpensMainWithItsH5TabsAndStore() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent start = next(launcher);
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // Built from the launcher's own intent so any extras it set reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        assertEquals(H5, loaded(main, R.id.homeWebView));
        main.findViewById(R.id.tv_funny).performClick();
        assertEquals(H5 + "pages/healthy/videoLook", loaded(main, R.id.funnyWebView));
        main.findViewById(R.id.tv_convenience).performClick();
        assertEquals(H5 + "pages/convenient/convenient", loaded(main, R.id.convenienceWebView));
        // The store WebView is loaded before any login, with an empty userId.
        assertEquals(H5 + "pages/store/store?userId=", loaded(main, R.id.storeWebView));
        // The store needs a user: the login screen first, then the store page with the user's id.
        main.findViewById(R.id.tv_store).performClick();
        // With no user, tapping store starts the login screen instead of the store page.
        assertEquals(UserLoginActivity.class.getName(), next(main).getComponent().getClassName());
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        main.findViewById(R.id.tv_store).performClick();
        Intent store = next(main);
        assertEquals(H5 + "pages/store/store?userId=" + CachedUserRepository.getInstance().getLoggedInUser().getId(),
                store.getStringExtra(WebViewActivity.URL_KEY));
        assertEquals(main.getString(R.string.store), store.getStringExtra(WebViewActivity.TITLE_KEY));
    }

    @Test
    public void mineTabShowsProfileLinksSettingsHotlineAndVersion() {
        // The controller is kept so the activity can be paused and resumed after login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no user the name field shows the login prompt, and the ask button leads to login.
        assertEquals("请点击登录", ((TextView) main.findViewById(R.id.showUserName)).getText().toString());
        main.findViewById(R.id.mineAskButton).performClick();
        assertEquals(UserLoginActivity.class.getName(), next(main).getComponent().getClassName());

        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        // Pause and resume re-enter onResume; the wait below expects that to request the logged-in
        // user by id from the server.
        controller.pause().resume();
        String id = CachedUserRepository.getInstance().getLoggedInUser().getId();
        // Waits on the server's request log rather than the view, so a timeout message lists every
        // request seen.
        waitFor(() -> server.requests().contains("GET /ih-platuser/user/p/getUserById/" + id), 5000, 50, () -> "" + server.requests());
        assertEquals(MOBILE, ((TextView) main.findViewById(R.id.showMobilePhone)).getText().toString());
        main.findViewById(R.id.mineAskButton).performClick();
        Intent ask = next(main);
        assertEquals("https://health-app.example/h5/pagesA/user/Interrogation", ask.getStringExtra(WebViewActivity.URL_KEY));
        assertEquals("咨询问诊", ask.getStringExtra(WebViewActivity.TITLE_KEY));
        main.findViewById(R.id.settingsButton).performClick();
        assertEquals(SettingsActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.onlineCustomerService).performClick();
        // Only the tel: URI of the started intent is checked; nothing is dialled.
        assertEquals("tel:4001234567", next(main).getDataString());
        // A version above the app's own with PROMPT, so the version tap ends in an
        // AppUpdateDialog.
        server.setLatestVersion("9.9.9", server.baseUrl() + "/app.apk", "修复问题", "PROMPT");
        main.findViewById(R.id.version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog, 5000, 50, () -> "" + server.requests());
    }

    @Test
    public void olderLoginScreenLogsInByPassword() {
        // The server is given the user directly because this test logs in on the older login
        // screen, not through loginByPassword.
        server.addUser(MOBILE, "secret123");
        cn.taltelor.haoyi.activity.ui.login.UserLoginActivity login =
                Robolectric.buildActivity(cn.taltelor.haoyi.activity.ui.login.UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(MOBILE);
        login.findViewById(R.id.switchLoginMethod).performClick();
        // After the switch the button offers code login, so password mode is now active.
        assertEquals("使用验证码登录", ((TextView) login.findViewById(R.id.switchLoginMethod)).getText().toString());
        ((EditText) login.findViewById(R.id.password)).setText("wrong123");
        login.findViewById(R.id.login).performClick();
        // The loading indicator shows at once on tap, before the server answers.
        assertEquals(View.VISIBLE, login.findViewById(R.id.loading).getVisibility());
        waitFor(() -> login.findViewById(R.id.loading).getVisibility() == View.GONE, 5000, 50, () -> "" + server.requests());
        // A wrong password leaves no cached user once loading ends.
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.login).performClick();
        // Only the right password finishes the screen, shows the success toast and caches a user
        // with this mobile.
        waitFor(login::isFinishing, 5000, 50, () -> "" + server.requests());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MOBILE, CachedUserRepository.getInstance().getLoggedInUser().getMobile());
    }

    @Test
    public void userDetailModifyPhoneAndPrintTrace() {
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        // Opened with no user, the detail screen starts login first.
        assertEquals(UserLoginActivity.class.getName(), next(detail).getComponent().getClassName());
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        // Built again after login so its onCreate sees the cached user.
        detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        detail.findViewById(R.id.nickLayout).performClick();
        Intent row = next(detail);
        assertEquals("https://app.example", row.getStringExtra(WebViewActivity.URL_KEY));
        // The title carries the tapped row's resource id number, so the expected text is built
        // from R.id.nickLayout itself.
        assertEquals("标题: " + R.id.nickLayout, row.getStringExtra(WebViewActivity.TITLE_KEY));

        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        assertTrue(MainLooperWait.texts(modify.getWindow().getDecorView()).contains(modify.getString(R.string.modify_phone_num)));

        // The exception goes in as a Serializable extra; it is constructed here, so its trace
        // starts in this test method.
        Intent crash = new Intent().putExtra(PrintTraceActivity.DATA, "首页")
                .putExtra(PrintTraceActivity.EXCEPTION, new IllegalStateException("boom"));
        PrintTraceActivity trace = Robolectric.buildActivity(PrintTraceActivity.class, crash).setup().get();
        assertEquals("首页", ((TextView) trace.findViewById(R.id.traceData)).getText().toString());
        assertTrue(((TextView) trace.findViewById(R.id.stackTrace)).getText().toString()
                .startsWith("boom\n    at cn.taltelor.haoyi.activity.OlderScreensTest.userDetailModifyPhoneAndPrintTrace("));
    }

    @Test
    public void testScreenOpensFeedbackFlutterPage() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.test).performClick();
        Intent intent = next(test);
        // The test button's intent names the Flutter entry point as a string extra.
        assertEquals("feedBackPage", intent.getStringExtra("entrypoint"));
        FlutterAppActivity page = Robolectric.buildActivity(FlutterAppActivity.class, intent).setup().get();
        // For this entry point the Flutter page's title bar is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.title_layout).getVisibility());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity hosts TestFragment; commitNow attaches it at once, so its view
        // is in the tree for the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
        assertNotNull(host.findViewById(R.id.logout));
    }
}
