package cn.taltelor.haoyi.newnative.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;

/** Login by SMS code on the newnative login screen, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    private static final String MOBILE = "13800138000";

    private BackendServer server;
    private UserLoginActivity activity;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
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
        assertEquals(MOBILE, server.mobileOfToken(user.getToken()));
        assertEquals(MOBILE, user.getMobile());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        String code = sendCode();
        String wrong = String.format(Locale.ROOT, "%04d", (Integer.parseInt(code) + 1) % 10000);
        ((EditText) activity.findViewById(R.id.verifyCode)).setText(wrong);
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> activity.findViewById(R.id.login).isEnabled());

        assertEquals("登录失败，验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void agreementNotTickedShowsTheScreensMessage() {
        ((EditText) activity.findViewById(R.id.verifyCode)).setText("1234");
        activity.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您还未同意用户协议及隐私政策，请同意后登陆。", ShadowToast.getTextOfLatestToast());
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
    }

    /** Ticks the agreement, asks for a code and returns the one the server issued. */
    private String sendCode() {
        activity.findViewById(R.id.cb_LinearLayout).performClick();
        activity.findViewById(R.id.sendCodeButton).performClick();
        waitFor(() -> "验证码发送成功，请等待接收短信".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastSmsCode(MOBILE);
        assertNotNull(code);
        return code;
    }

    /** Runs the main looper while OkGo's callbacks arrive, until the condition holds or 5 s pass. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
