/*
 * Drives the login screen against a BackendServer started for each test, whose base URL goes in
 * the haoyi.server property and is cleared after. setUp builds the screen and types the mobile
 * number; sendCode ticks the agreement, asks for an SMS code and reads the issued one back from
 * the server. A login counts as done when the screen is finishing and as refused when the login
 * button is enabled again. The tests then check the cached user's token against the server, the
 * toast texts, the IM and push setup, the home page's reload, and that a token the server forgot
 * opens exactly one login screen.
 */
package cn.taltelor.haoyi.newnative.home;

import cn.taltelor.haoyi.MainLooperWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import cn.jpush.android.api.JPushInterface;
import org.greenrobot.eventbus.EventBus;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;

/**
 * Login by SMS code and by password on the newnative login screen, what follows a login (stored
 * user, IM, push, the home screen), and an expired token, against the replacement backend.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    /**
     * The same number is typed into the screen and used for the server's user, SMS and token
     * lookups.
     */
    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "secret123";

    private BackendServer server;
    private UserLoginActivity activity;

    @Before
    public void setUp() {
        // A fresh server per test, so users, codes, tokens and the request log never carry over.
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        // The IM manager is a singleton; resetting it keeps one test's login status out of the
        // next.
        V2TIMManager.getInstance().reset();
        // Every test starts on this screen; tests needing a screen opened from another intent
        // build a new one and type the number again.
        activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(MOBILE);
    }

    @After
    public void tearDown() {
        System.clearProperty("haoyi.server");
        server.stop();
    }

    @Test
    public void loginBySmsCodeKeepsTheServersToken() {
        String code = sendCode();
        ((EditText) activity.findViewById(R.id.verifyCode)).setText(code);
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> activity.isFinishing());

        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        assertNotNull(user);
        // The server maps the cached token back to its mobile, proving the stored token is the one
        // it issued.
        assertEquals(MOBILE, server.mobileOfToken(user.getToken()));
        assertEquals(MOBILE, user.getMobile());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        String code = sendCode();
        // Always four digits and never the issued code: 0427 becomes 0428, and 9999 becomes 10000
        // % 10000 = 0, formatted as 0000.
        String wrong = String.format(Locale.ROOT, "%04d", (Integer.parseInt(code) + 1) % 10000);
        ((EditText) activity.findViewById(R.id.verifyCode)).setText(wrong);
        activity.findViewById(R.id.login).performClick();
        // An enabled login button is taken as the request having come back.
        waitFor(() -> activity.findViewById(R.id.login).isEnabled());

        assertEquals("登录失败，验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void agreementNotTickedShowsTheScreensMessage() {
        ((EditText) activity.findViewById(R.id.verifyCode)).setText("1234");
        activity.findViewById(R.id.login).performClick();
        // A plain idle is enough: the refusal is expected without waiting on the server.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您还未同意用户协议及隐私政策，请同意后登陆。", ShadowToast.getTextOfLatestToast());
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
    }

    @Test
    public void loginByPasswordAndWrongPasswordIsRefused() {
        server.addUser(MOBILE, PASSWORD);
        // Ticks the agreement, then switches to password mode, after which the switch offers code
        // login instead.
        activity.findViewById(R.id.cb_LinearLayout).performClick();
        activity.findViewById(R.id.switchLoginMethod).performClick();
        assertEquals("使用验证码登录", ((TextView) activity.findViewById(R.id.switchLoginMethod)).getText().toString());

        ((EditText) activity.findViewById(R.id.password)).setText("wrong123");
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> activity.findViewById(R.id.login).isEnabled());
        assertEquals("登录失败，手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());

        ((EditText) activity.findViewById(R.id.password)).setText(PASSWORD);
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> activity.isFinishing());
        // The retry on the same screen succeeds after a refusal.
        assertEquals(MOBILE, server.mobileOfToken(CachedUserRepository.getInstance().getLoggedInUser().getToken()));
    }

    /** From the home screen's my tab: login, then the stored user, IM, push and the home screen. */
    @Test
    public void loginFromMyTabSetsUpImPushAndHome() {
        // The controller is kept so home can be stopped while login covers it and resumed later.
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.findViewById(R.id.my_LinearLayout).performClick();
        home.findViewById(R.id.person_LinearLayout).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // Pausing and stopping home mirrors it going behind the login screen.
        homeController.pause().stop();

        activity = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(MOBILE);
        // Baselines taken before the login, so only push calls and calendar requests made after it
        // count.
        int pushInits = JPushInterface.getRecordedCalls().size();
        int calendarRequests = count("GET /ih-system-config/health-calendars/today");
        ((EditText) activity.findViewById(R.id.verifyCode)).setText(sendCode());
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> activity.isFinishing());

        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        assertEquals(MOBILE, server.mobileOfToken(user.getToken()));
        // The IM user request carries the logged-in user's id in its path.
        assertTrue(server.requests().contains("GET /ih-chatservice/im/user/tx/" + user.getId()));
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        assertEquals(user.getId(), V2TIMManager.getInstance().getLoginUser());
        assertTrue(JPushInterface.getRecordedCalls().subList(pushInits, JPushInterface.getRecordedCalls().size()).contains("init"));
        // The login event reaches the home page, which reloads the user's data.
        assertTrue(EventBus.getDefault().isRegistered(home.getSupportFragmentManager().getFragments().get(0)));
        // The calendar request count grows past the baseline once the reload has run.
        waitFor(() -> count("GET /ih-system-config/health-calendars/today") > calendarRequests);
        // Back on the my tab, the header shows the user.
        homeController.start().resume();
        // After the restart the my tab header shows the mobile.
        assertEquals(MOBILE, ((TextView) home.findViewById(R.id.mobile_TextView)).getText().toString());
    }

    /** The stored session has run out: logging in again takes the new session at once. */
    @Test
    public void loginAfterTheStoredSessionRanOut() {
        // The saved user's tokenExpireIn is in the past; the repository must then report no
        // logged-in user.
        CachedUserRepository.getInstance().saveUser(new Gson().fromJson("{\"id\":\"0\",\"tokenExpireIn\":\"2020-01-01T00:00:00Z\"}", LoggedInUser.class));
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
        ((EditText) activity.findViewById(R.id.verifyCode)).setText(sendCode());
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals(MOBILE, CachedUserRepository.getInstance().getLoggedInUser().getMobile());
    }

    /** The server no longer knows the token: the restart's requests send the user to login again, once. */
    @Test
    public void expiredTokenSendsTheUserToLoginAgain() {
        ((EditText) activity.findViewById(R.id.verifyCode)).setText(sendCode());
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> activity.isFinishing());
        assertNotNull(CachedUserRepository.getInstance().getLoggedInUser());

        // The server stops knowing every token it issued, so the restart's requests are refused.
        server.expireTokens();
        // The app starts again: the IM session is gone, the home screen logs in to IM once more.
        V2TIMManager.getInstance().logout(null);
        // Home started with the stale token; its requests are what clear the cached user.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> CachedUserRepository.getInstance().getLoggedInUser() == null);

        // Every refused request of the restart is back by then; one login screen has opened.
        long settled = System.currentTimeMillis() + 1000;
        // Waits one second of wall time so late refused responses also arrive before counting.
        waitFor(() -> System.currentTimeMillis() > settled);
        int logins = 0;
        // Drains every started intent from the application, counting only those aimed at the login
        // screen; intents without a component are skipped.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            logins += next.getComponent() != null && UserLoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        // Several refused requests must still open the login screen only once.
        assertEquals(1, logins);
    }

    /**
     * Counts exact matches of the request in the server's log.
     */
    private int count(String request) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.equals(request)) {
                n++;
            }
        }
        return n;
    }

    /** Ticks the agreement, asks for a code and returns the one the server issued. */
    private String sendCode() {
        // The code is only requested with the agreement ticked.
        activity.findViewById(R.id.cb_LinearLayout).performClick();
        activity.findViewById(R.id.sendCodeButton).performClick();
        // The success toast is the sign that the server has issued a code.
        waitFor(() -> "验证码发送成功，请等待接收短信".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastSmsCode(MOBILE);
        assertNotNull(code);
        return code;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Calls MainLooperWait.waitFor with 5000 and 0 as its limits and an empty failure detail.
        MainLooperWait.waitFor(condition, 5000, 0, () -> "");
    }
}
