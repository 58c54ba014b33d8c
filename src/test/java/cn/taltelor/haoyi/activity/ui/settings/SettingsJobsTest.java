/*
 * Tests the settings jobs against a fresh BackendServer per test, each starting with an SMS-code
 * login in setUp. openSettings goes home, my tab, settings button, and builds the SettingsActivity
 * that tap started; openFindPassword and checkVersion build on it. Results are checked both in the
 * app (toasts, dialogs, the cached user, the IM login status, files) and at the server (its
 * request log, tokens, SMS codes and direct password logins sent with OkHttp outside the app). The
 * local waitFor polls for up to 5 s with step 0, running only what is due now.
 */
package cn.taltelor.haoyi.activity.ui.settings;

import cn.taltelor.haoyi.MainLooperWait;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.FindPasswordActivity;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.commons.DataCleanManager;
import cn.taltelor.haoyi.commons.dialog.AppUpdateDialog;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The settings jobs, reached from the "my" tab of the home screen after a login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The only number registered here, through the SMS login in setUp.
     */
    private static final String MOBILE = "13900139000";

    private BackendServer server;
    private HomeActivity home;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        // Every test starts logged in, at the server, in the user cache and in the IM SDK.
        logIn();
    }

    @After
    public void tearDown() {
        System.clearProperty("haoyi.server");
        server.stop();
    }

    @Test
    public void resetPasswordWithSmsCodeThenPasswordLoginWorks() throws IOException {
        FindPasswordActivity find = openFindPassword();
        // The code is read from the server's record of sent messages, not from the app.
        String code = sendCode(find);
        fillPassword(find, code, "newpass123");
        find.findViewById(R.id.tv_commit).performClick();
        // Finishing is the success signal; the toast is checked after it.
        waitFor(find::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The login is sent straight to the server, so it proves the new password took effect
        // there and the old state is gone.
        assertTrue(serverLogin("newpass123").contains("\"code\":0"));
        assertTrue(serverLogin("wrongpass").contains("手机号或密码错误"));
    }

    @Test
    public void resetPasswordWithWrongCodeIsRefused() throws IOException {
        FindPasswordActivity find = openFindPassword();
        String code = sendCode(find);
        // Wrong code from the real one: 0427 becomes 0428 and 9999 wraps to 0000, kept to four
        // digits by % 10000 and %04d.
        String wrong = String.format(Locale.ROOT, "%04d", (Integer.parseInt(code) + 1) % 10000);
        fillPassword(find, wrong, "newpass123");
        find.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提交失败"));

        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());
        // The server still reports the password as unset, so the refused reset changed nothing.
        assertTrue(serverLogin("newpass123").contains("尚未设置密码"));
    }

    @Test
    public void cancelAccountRemovesTheUserAtTheServerAndHere() {
        SettingsActivity settings = openSettings();
        // Read before cancelling, since the cached user is gone afterwards.
        String token = CachedUserRepository.getInstance().getLoggedInUser().getToken();
        settings.findViewById(R.id.logoutAccount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This confirm is a platform AlertDialog, not the AndroidX one used elsewhere.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确认要注销账户吗？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);

        // Cancelling is checked at three places: the server no longer maps the token, the cache
        // holds no user and the IM SDK has none.
        assertNull(server.mobileOfToken(token));
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void logoutDeletesTheCachedUserAndLogsImOut() {
        SettingsActivity settings = openSettings();
        // setUp's login also logged the IM SDK in.
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        settings.findViewById(R.id.logout).performClick();
        // Logout waits on no server answer; one idle is enough for the screen to finish.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings.isFinishing());
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    @Test
    public void cacheSizeShowsAndClearingEmptiesIt() throws IOException {
        // A 300 KB file in the app cache, so the shown size has a KB or MB unit rather than zero.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/big.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingsActivity settings = openSettings();
        TextView size = settings.findViewById(R.id.cacheSize);
        // Waits until the label ends in a unit, then it must match DataCleanManager's own figure.
        waitFor(() -> size.getText().toString().endsWith("KB") || size.getText().toString().endsWith("MB"));
        assertEquals(DataCleanManager.getTotalCacheSize(settings), size.getText().toString());

        settings.findViewById(R.id.cacheManager).performClick();
        // Clearing shows 0K and removes the file.
        waitFor(() -> "0K".equals(size.getText().toString()));
        assertFalse(cached.exists());
    }

    @Test
    public void policyEntriesOpenWebViewWithThePolicyUrl() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.privatePolicyLayout).performClick();
        // Taken without idling: the row click starts the activity at once.
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://health.example/h5/pagesA/healthy/health_information_detail?hid=1318752169251332098",
                privacy.getStringExtra(WebViewActivity.URL_KEY));
        assertEquals("隐私政策", privacy.getStringExtra(WebViewActivity.TITLE_KEY));

        settings.findViewById(R.id.serviceProtocolLayout).performClick();
        Intent service = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("https://health.example/h5/pagesA/healthy/health_information_detail?hid=1318752444817104897",
                service.getStringExtra(WebViewActivity.URL_KEY));
        assertEquals("服务协议", service.getStringExtra(WebViewActivity.TITLE_KEY));

        // Building WebViewActivity from this intent checks it starts with these extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, service).setup().get();
        assertNotNull(page);
    }

    @Test
    public void promptUpdateShowsADialogThatCanBeDismissed() {
        SettingsActivity settings = openSettings();
        // 2.0.0 is above the app's version; PROMPT gives a dialog with a visible cancel that can
        // be dismissed.
        server.setLatestVersion("2.0.0", server.baseUrl() + "/app.apk", "修复问题", "PROMPT");
        AppUpdateDialog dialog = checkVersion(settings);

        assertEquals("发现新版本 v2.0.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        View cancel = dialog.findViewById(R.id.btn_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateShowsADialogThatCannotBeDismissed() {
        SettingsActivity settings = openSettings();
        server.setLatestVersion("2.0.0", server.baseUrl() + "/app.apk", "必须升级", "FORCE");
        AppUpdateDialog dialog = checkVersion(settings);

        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        // Back is tried both through onBackPressed and through key events, then the looper idles;
        // the dialog must still show.
        dialog.onBackPressed();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }

    @Test
    public void forcedUpdateDownloadsThePackageFromTheServer() throws IOException {
        byte[] apk = new byte[300 * 1024 + 7];
        // A fixed seed gives the same bytes every run; the extra 7 bytes keep the size off a whole
        // number of KB.
        new Random(7).nextBytes(apk);
        // DownloadManager's own OkHttpClient does not rewrite the placeholder hosts: the server's URL.
        String url = server.baseUrl() + server.putDownload("app.apk", apk);
        SettingsActivity settings = openSettings();
        server.setLatestVersion("2.0.0", url, "必须升级", "FORCE");
        AppUpdateDialog dialog = checkVersion(settings);
        TextView update = dialog.findViewById(R.id.btn_update);
        // The button starts with the upgrade label and changes to the install label once the
        // download ends.
        assertEquals("立即升级", update.getText().toString());

        update.performClick();
        waitFor(() -> "点击安装".equals(update.getText().toString()));

        // The package is looked for in the external cache dir, or the internal one when that is
        // null.
        File dir = settings.getExternalCacheDir() != null ? settings.getExternalCacheDir() : settings.getCacheDir();
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "元知好医.apk").toPath()));
        assertTrue(update.isEnabled());
        assertTrue(dialog.isShowing());
        // The server log shows the bytes came over HTTP from this server.
        assertTrue(server.requests().contains("GET /download/app.apk"));
    }

    @Test
    public void noNewerVersionSaysAlreadyLatest() {
        SettingsActivity settings = openSettings();
        // 1.0 is not above the app's version, so a toast comes instead of a dialog.
        server.setLatestVersion("1.0", server.baseUrl() + "/app.apk", "同一版本", "PROMPT");
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.version).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Identity check: the latest dialog is the same object as before the tap, so no dialog was
        // created.
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    // ---- steps ----

    /** Logs in by SMS code on the app's login screen, as a new user would. */
    private void logIn() {
        // The new login screen, by SMS code; the cb_LinearLayout tap comes before sending the
        // code, as in loginByPassword.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(MOBILE);
        login.findViewById(R.id.cb_LinearLayout).performClick();
        login.findViewById(R.id.sendCodeButton).performClick();
        // Waits until the server has recorded a code for this number.
        waitFor(() -> server.lastSmsCode(MOBILE) != null);
        ((EditText) login.findViewById(R.id.verifyCode)).setText(server.lastSmsCode(MOBILE));
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        // The cached user's token must be one the server issued for MOBILE.
        assertEquals(MOBILE, server.mobileOfToken(CachedUserRepository.getInstance().getLoggedInUser().getToken()));
    }

    /** Home screen, "my" tab, settings button: the SettingsActivity it starts. */
    private SettingsActivity openSettings() {
        // Kept in the home field each time settings is opened.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_LinearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 of the fragment list is the my tab's fragment once its tab is tapped.
        Fragment my = home.getSupportFragmentManager().getFragments().get(4);
        my.getView().findViewById(R.id.settingsButton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        // Lets the settings screen's startup work, such as the cache size, run before the test
        // acts.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Settings, "change password": the FindPasswordActivity it starts. */
    private FindPasswordActivity openFindPassword() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.updatePasswordLayout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();
    }

    private String sendCode(FindPasswordActivity find) {
        ((EditText) find.findViewById(R.id.et_phone)).setText(MOBILE);
        find.findViewById(R.id.tv_get_verify).performClick();
        // Waits for the send-success toast; by then the server holds the code.
        waitFor(() -> "验证码发送成功，请等待接收短信".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastSmsCode(MOBILE);
        assertNotNull(code);
        return code;
    }

    private static void fillPassword(FindPasswordActivity find, String code, String password) {
        ((EditText) find.findViewById(R.id.et_verify)).setText(code);
        ((EditText) find.findViewById(R.id.et_psw)).setText(password);
        ((EditText) find.findViewById(R.id.et_psw_again)).setText(password);
    }

    /** Taps "version" and returns the update dialog the answer shows. */
    private AppUpdateDialog checkVersion(SettingsActivity settings) {
        settings.findViewById(R.id.version).performClick();
        // Both the type and isShowing are checked, since an earlier dialog can still be the latest
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AppUpdateDialog) ShadowDialog.getLatestDialog();
    }

    /** The body of the server's password login answer for MOBILE. */
    private String serverLogin(String pwd) throws IOException {
        // Sends the app's form fields tel, pwd and type=1 to the password login path with a plain
        // OkHttpClient, outside the app.
        Request request = new Request.Builder()
                .url(server.baseUrl() + "/api/v2/ih-platuser/user/login/pwd")
                .post(new FormBody.Builder().add("tel", MOBILE).add("pwd", pwd).add("type", "1").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read inside the try, before the response is closed.
            return response.body().string();
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Step 0 runs only what is due now, without moving the looper clock.
        MainLooperWait.waitFor(condition, 5000, 0, () -> "");
    }
}
