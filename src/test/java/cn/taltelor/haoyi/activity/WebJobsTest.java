/*
 * Drives the web screens end to end. openHelpPage goes through the new launcher, accepts its
 * dialog, opens the home screen's my tab, taps the help-centre tool and builds WebViewActivity
 * from the intent that tap started. Tests then work on that page's WebView shadow: its chrome
 * client callbacks, the appSdk object a page would call, the share button and the file chooser.
 * The bridge ignores calls less than 500 ms apart by the wall clock, so tick sleeps 510 ms and
 * opens runs it before each call. next, also used by OlderScreensTest, idles the main looper
 * before taking the next started intent.
 */
package cn.taltelor.haoyi.activity;

import static cn.taltelor.haoyi.MainLooperWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.session.SessionActivity;
import cn.taltelor.haoyi.activity.ui.health.monitor.HealthMonitorActivity;
import cn.taltelor.haoyi.activity.ui.message.MessageCenterActivity;
import cn.taltelor.haoyi.commons.web.MyWebViewClient;
import cn.taltelor.haoyi.commons.web.WebViewSdk;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.func_pediatric.view.PediatricHomeActivity;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.bean.Module;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import cn.taltelor.haoyi.newnative.mall.view.PayActivity;
import cn.taltelor.haoyi.newnative.manager.AppCache;

/**
 * Web pages: WebViewActivity opened from the my tab, the appSdk bridge as a page calls
 * it, the share link, the file chooser and the doctor deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * The URL the help-centre tool loads.
     */
    private static final String HELP = "https://h5.health-app.example/h5/pagesB/system/help";
    private BackendServer server;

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

    /** The my tab's help centre, as a new user opens it after accepting the policy at the start. */
    private WebViewActivity openHelpPage() {
        // Starting the new launcher is what shows the dialog accepted on the next line.
        Robolectric.buildActivity(cn.taltelor.haoyi.newnative.home.LauncherActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the looper clock a second so work delayed after acceptance runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeActivity home = MainLooperWait.openHome();
        home.findViewById(R.id.my_LinearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView tools = home.findViewById(R.id.tools_RecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tools.getAdapter();
        // Finds the tool by its shown name, not its position, and calls the adapter's listener as
        // a tap on item i would.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("帮助中心".equals(((Module) adapter.getData().get(i)).getName())) {
                adapter.getOnItemClickListener().onItemClick(adapter, tools, i);
            }
        }
        // next(home) is the intent the tool tap started; building from it keeps its URL and title
        // extras.
        return Robolectric.buildActivity(WebViewActivity.class, next(home)).setup().get();
    }

    @Test
    public void myTabOpensWebPageWithBridgeAndPageTitle() {
        WebViewActivity page = openHelpPage();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(HELP, shadowOf(web).getLastLoadedUrl());
        // The page exposes a WebViewSdk to its scripts under the name appSdk.
        assertTrue(shadowOf(web).getJavascriptInterface("appSdk") instanceof WebViewSdk);
        assertTrue(shadowOf(web).getWebViewClient() instanceof MyWebViewClient);
        TextView title = page.findViewById(R.id.titleView);
        assertEquals("帮助中心", title.getText().toString());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // The chrome client's callback is called directly; a plain title replaces the one from the
        // intent.
        chrome.onReceivedTitle(web, "常见问题");
        assertEquals("常见问题", title.getText().toString());
        // A URL as title and the blank page's title are not shown; "weixin" reads as paying.
        chrome.onReceivedTitle(web, "https://h5.health-app.example/x");
        chrome.onReceivedTitle(web, "about:blank");
        assertEquals("常见问题", title.getText().toString());
        chrome.onReceivedTitle(web, "weixin");
        assertEquals("正在支付", title.getText().toString());
    }

    @Test
    public void bridgeMethodsStartWhatTheirBodiesSay() {
        WebViewActivity page = openHelpPage();
        WebView web = page.findViewById(R.id.webView);
        WebViewSdk sdk = (WebViewSdk) shadowOf(web).getJavascriptInterface("appSdk");
        // No user yet, so currentUser returns null.
        assertNull(sdk.currentUser());
        assertEquals(AppCache.getInstance().getCurrentCity().getCurrentCityCode(), sdk.getCityCode());
        // Without a user the paediatrics entry goes to login; after login the same call opens
        // PediatricHomeActivity.
        opens(page, sdk::openPaediatricsMain, UserLoginActivity.class);
        opens(page, sdk::gotoLogin, UserLoginActivity.class);
        // A second call within 500 ms is dropped.
        sdk.openMessageCenter();
        // This call came right after gotoLogin, inside 500 ms, so nothing was started.
        assertNull(shadowOf(page).getNextStartedActivity());
        // opens sleeps first, so the same call now gets through.
        opens(page, sdk::openMessageCenter, MessageCenterActivity.class);

        // After this login currentUser returns text holding the mobile.
        MainLooperWait.loginByPassword(server, "13800138000", "secret123");
        assertTrue(sdk.currentUser().contains("13800138000"));
        // openCashier takes a JSON string; its orderNo becomes an extra of the PayActivity intent.
        assertEquals("A1", opens(page, () -> sdk.openCashier("{\"price\":\"12.50\",\"orderNo\":\"A1\"}"),
                PayActivity.class).getStringExtra("orderNo"));
        Intent session = opens(page, () -> sdk.openSession("{\"userId\":\"doc7\",\"type\":\"QUICK_INQUIRY\"}"), SessionActivity.class);
        assertEquals("doc7", session.getStringExtra(SessionActivity.EXTRA_DOCTOR_ID));
        // The inquiry type is a Serializable extra, compared by its string form.
        assertEquals("QUICK_INQUIRY", String.valueOf(session.getSerializableExtra(SessionActivity.EXTRA_INQUIRY_TYPE)));
        opens(page, sdk::openHealthMonitor, HealthMonitorActivity.class);
        assertEquals("https://h5.example/next", opens(page, () -> sdk.navigationTo("https://h5.example/next"),
                WebViewActivity.class).getStringExtra(WebViewActivity.URL_KEY));
        Video video = opens(page, () -> sdk.playVideo("https://media.example/v.mp4", "讲座", "", ""),
                PlayVideoActivity.class).getParcelableExtra("video");
        assertEquals("https://media.example/v.mp4 讲座", video.getStandardUrl() + " " + video.getTitle());
        opens(page, sdk::openPaediatricsMain, PediatricHomeActivity.class);
        // Keeps the analytics call from falling within 500 ms of the previous bridge call.
        tick();
        sdk.analysisEvent("page_tap", "{\"id\":\"5\"}");
        sdk.consultationPaymentDone();
        // Both calls must be in the recorded events: the named event with its JSON as a map, and
        // the payment-done event.
        assertTrue(MobclickAgent.getRecordedEvents().containsAll(Arrays.asList("onEventObject page_tap {id=5}", "onEvent home_zjzx_done")));
        tick();
        // The reload count is read just before the call, so exactly one more proves this call
        // reloaded.
        int reloads = shadowOf(web).getReloadInvocations();
        sdk.reload();
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
        tick();
        sdk.openQRScan();
        // deliverScanResult must report the result as taken, which shows openQRScan left a scan
        // waiting for it.
        assertTrue(ScanUtil.deliverScanResult("anything"));
    }

    /** Calls the bridge as a page does (after the 500 ms it drops repeats in) and returns what it started. */
    private static Intent opens(Activity page, Runnable call, Class<?> screen) {
        tick();
        call.run();
        // If the call started nothing, next returns null and the check below fails.
        Intent intent = next(page);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void shareLinkOpensWeChatShare() throws Exception {
        WebViewActivity page = openHelpPage();
        WebView web = page.findViewById(R.id.webView);
        TextView share = page.findViewById(R.id.close);
        // At full progress with no share data in the URL, the share button stays invisible.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.INVISIBLE, share.getVisibility());
        // An inline PNG data URI as the logo, so no image is fetched.
        String logo = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        String link = "{\"linkUrl\":\"https://h5.example/a\",\"linkTitle\":\"好文\",\"linkLogo\":\"" + logo + "\"}";
        // The share data rides in the shareLinkStr query parameter as URL-encoded JSON; loading it
        // and reaching 100 again shows the share button.
        web.loadUrl(HELP + "?shareLinkStr=" + URLEncoder.encode(link, "UTF-8"));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals("分享", share.getText().toString());
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one DialogX dialog, the share sheet, runs after the tap.
        assertEquals(1, BaseDialog.getRunningDialogList().size());
        View dialog = BaseDialog.getRunningDialogList().get(0).getDialogView();
        dialog.findViewById(R.id.friend_LinearLayout).performClick();
        // No WeChat here: the SDK refuses the request as it does without the app.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")), 5000, 50, () -> "");
        // Posting the share response on EventBus is what closes the share sheet.
        EventBus.getDefault().post(new SendMessageToWX.Resp());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseDialog.getRunningDialogList().isEmpty());
    }

    @Test
    public void fileChooserAnswersThePage() {
        WebViewActivity page = openHelpPage();
        WebView web = page.findViewById(R.id.webView);
        // A one-element holder, so the lambda can store what the page was answered.
        Uri[][] answer = new Uri[1][];
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            // Each round asks for a file, takes the chooser the page started for a result and
            // returns the given result with one content URI.
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> answer[0] = v, null);
            Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
            // The chooser wraps the real pick intent in EXTRA_INTENT.
            Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/*", pick.getType());
            // Data is sent even with RESULT_CANCELED, so the empty answer comes from the result
            // code alone.
            shadowOf(page).receiveResult(chooser, result, new Intent().setData(Uri.parse("content://media/1")));
            // A cancel answers an empty list, so the page's file input is not left waiting.
            assertArrayEquals(result == Activity.RESULT_OK ? new Uri[]{Uri.parse("content://media/1")} : new Uri[0], answer[0]);
        }
    }

    @Test
    public void doctorDeepLinkFromOlderScanOpensDoctorPage() {
        // The older MainActivity's home WebView also carries appSdk.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView home = main.findViewById(R.id.homeWebView);
        ((WebViewSdk) shadowOf(home).getJavascriptInterface("appSdk")).openQRScan();
        // A custom-scheme link as the scan result; its type and info select the doctor page.
        ScanUtil.deliverScanResult("meta-patient://open?type=ATTENTION_DOCTOR&info=D42");
        Intent view = next(main);
        // The intent names no component; the manifest resolves it to WebViewActivity, so the class
        // is then set by hand to build it.
        assertEquals(WebViewActivity.class.getName(),
                main.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        view.setClassName(main, WebViewActivity.class.getName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, view).setup().get();
        // info D42 becomes the did parameter of the doctor page.
        assertEquals("https://doctor.example/h5/pagesA/index/doctorinfo?did=D42",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Each call takes one started intent off the queue and returns null when none is left.
     */
    static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The bridge drops calls less than 500 ms apart (by the wall clock). */
    private static void tick() {
        try {
            // A real sleep, since the bridge reads the wall clock, not the looper clock; 510
            // leaves a margin over 500.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
