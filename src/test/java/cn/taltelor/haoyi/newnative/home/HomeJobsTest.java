package cn.taltelor.haoyi.newnative.home;

import cn.taltelor.haoyi.MainLooperWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.ui.health.monitor.HealthMonitorActivity;
import cn.taltelor.haoyi.commons.dialog.AppUpdateDialog;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.diabetes.view.BloodPressureTestToolActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesTestToolActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.NephrosisTestToolActivity;
import cn.taltelor.haoyi.newnative.goodLock.GoodLookFragment;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.goodLock.adater.GoodLookAdater;
import cn.taltelor.haoyi.newnative.hospital.adater.DoctorAdater;
import cn.taltelor.haoyi.newnative.localHealth.adater.LocalHealthAdater;
import cn.taltelor.haoyi.newnative.transparent.ChooseMapTransparentActivity;

/**
 * Jobs of the home screen: the health videos tab, the scan results, leaving by pressing
 * back twice, the tab bar, the update check at start, the map navigation sheet and the home tab's
 * entries (doctor, call, unread count, hospital, self-diagnosis, smart devices), from the home
 * screen against the replacement backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String GDOCREC = "GET /ih-journalism/gdoc/get/gdocrec";
    private static final String LATEST = "GET /ih-system-config/latest";
    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "secret123";
    private static final String[] MAPS = {"百度地图", "高德地图", "腾讯地图"};

    private BackendServer server;
    private HomeActivity home;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Set before the home screen is built, because its start already sends requests (the
        // update check among them).
        System.setProperty("haoyi.server", server.baseUrl());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so this empty loop drains
        // everything the start opened. Later calls then see only what a test itself starts, and a
        // null from them means nothing opened.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // Whatever the start opened is not part of these jobs.
        }
    }

    @After
    public void tearDown() {
        // A DialogX sheet left on screen would lay out again in the next test's sandbox.
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof BottomDialog) {
                ((BottomDialog) dialog).dismiss();
            }
        }
        // The dismissal runs on the main looper; this gives it looper time before the server goes
        // away.
        idleFor(1000);
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** The videos tab: first page, load more to the end, pull to refresh, a video plays. */
    @Test
    public void videosTabPagesRefreshesAndPlaysAVideo() {
        View tab = home.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(home.getSupportFragmentManager().getFragments().get(1) instanceof GoodLookFragment);
        RecyclerView list = tab.findViewById(R.id.video_RecyclerView);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // Not loaded before the tab is shown.
        assertEquals(0, list.getAdapter().getItemCount());
        // Counted before the tab is opened, so that the later rise proves the tab itself sent the
        // request, not the start in setUp.
        int before = count(GDOCREC);

        // Opening the tab refreshes it: the first page of 20.
        home.findViewById(R.id.goodLook_LinearLayout).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(count(GDOCREC) > before);
        idleFor(1000);

        // Load more: the second page holds the last 5, and then there is no more.
        // The layout has no footer here (the app sets none), so its own load-more listener is
        // called as a swipe up would.
        assertFalse(noMoreData(refresh));
        // Reads a private field of SmartRefreshLayout by name; if the library renames it, field
        // throws and the test fails.
        loadMoreListener(refresh).onLoadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Lets the load-more finish settle before the no-more-data flag is read.
        idleFor(1000);
        assertEquals("健康视频 21", title(list, 20));
        assertEquals("健康视频 25", title(list, 24));
        assertTrue("load more stays on after the last page", noMoreData(refresh));

        // Pull to refresh: back to the first page.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Lets the refresh finish so the state below is back to None.
        idleFor(1000);
        assertEquals("健康视频 1", title(list, 0));
        assertEquals(RefreshState.None, refresh.getState());

        // A video opens the player with that video.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertEquals("健康视频 1", ((TextView) first.itemView.findViewById(R.id.docSubject_TextView)).getText().toString());
        first.itemView.findViewById(R.id.root_LinearLayout).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        Video video = play.getParcelableExtra("video");
        assertEquals("健康视频 1", video.getTitle());
        assertEquals("https://media.example/videos/1.mp4", video.getStandardUrl());
        assertEquals("https://media.example/videos/1.jpg", video.getCoverUrl());
    }

    /** The home tab's scan button; each result the code knows opens its screen. */
    @Test
    public void scanResultsOpenTheirScreens() {
        Intent sugar = scan("https://app.example/h5/tool?type=bloodsugar&doctorId=d7&id=r9");
        assertEquals(DiabetesTestToolActivity.class.getName(), sugar.getComponent().getClassName());
        assertEquals("d7", sugar.getStringExtra("doctor_id"));
        assertEquals("r9", sugar.getStringExtra("record_id"));

        Intent pressure = scan("https://app.example/h5/tool?type=bloodpressure&id=r3");
        assertEquals(BloodPressureTestToolActivity.class.getName(), pressure.getComponent().getClassName());
        // No doctorId in the text gives no extra at all, not an empty string.
        assertNull(pressure.getStringExtra("doctor_id"));
        assertEquals("r3", pressure.getStringExtra("record_id"));

        Intent kidney = scan("https://app.example/h5/tool?type=nephropathy&doctorId=d2");
        assertEquals(NephrosisTestToolActivity.class.getName(), kidney.getComponent().getClassName());
        assertEquals("d2", kidney.getStringExtra("doctor_id"));
        // Likewise, no id gives no record_id.
        assertNull(kidney.getStringExtra("record_id"));

        Intent doctor = scan("https://app.example/h5/qr?type=ATTENTION_DOCTOR&info=5001");
        assertEquals(WebViewActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("https://app.example/h5/pagesA/index/doctorinfo?did=5001",
                doctor.getStringExtra(WebViewActivity.URL_KEY));

        // A code the app does not know is ignored: no screen opens.
        assertNull(scan("hello world"));
        // A known host with an unknown type is ignored just like plain text.
        assertNull(scan("https://app.example/h5/qr?type=OTHER&info=5001"));
    }

    /** Back once shows the toast; again within 2 s leaves; after 2 s it asks again. */
    @Test
    public void backTwiceWithinTheIntervalExits() throws InterruptedException {
        String prompt = "再按一次退出" + home.getString(R.string.app_name);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // The interval is measured on the wall clock.
        Thread.sleep(2100);
        // Without the reset, the first toast would still be the latest, and the next assertion
        // would pass even if this press showed none.
        ShadowToast.reset();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // This press comes within 2 s of the previous one, so it leaves.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /** The tab bar shows the selected tab in green, the others grey. */
    @Test
    public void tabBarMarksTheSelectedTab() {
        int green = ContextCompat.getColor(home, R.color.colorGreen);
        int grey = Color.parseColor("#4C4C4C");
        int[] tabs = {R.id.home_LinearLayout, R.id.goodLook_LinearLayout, R.id.goodThing_LinearLayout,
                R.id.service_LinearLayout, R.id.my_LinearLayout};
        int[] texts = {R.id.home_TextView, R.id.goodLook_TextView, R.id.goodThing_TextView,
                R.id.service_TextView, R.id.my_TextView};
        // Visits every tab once, out of order, and ends on the home tab; each step checks all five
        // labels.
        for (int selected : new int[]{1, 2, 4, 3, 0}) {
            home.findViewById(tabs[selected]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < texts.length; i++) {
                int colour = ((TextView) home.findViewById(texts[i])).getCurrentTextColor();
                // The message names both indices, so a failure shows which label had the wrong
                // colour.
                assertEquals("tab " + i + " with tab " + selected + " selected", i == selected ? green : grey, colour);
            }
        }
    }

    /** The update check at start: no newer version, no dialog; PROMPT can be closed; FORCE can't. */
    @Test
    public void updateCheckAtStartShowsPromptAndForceDialogs() {
        // setUp's start asked, and the server has nothing newer than 1.0.
        waitFor(() -> server.requests().contains(LATEST));
        idleFor(500);
        // Also holds when no dialog was ever shown, since instanceof is false for null.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        // A version equal to the installed 1.0 is not newer, so no dialog should follow.
        server.setLatestVersion("1.0", "https://download.example/haoyi-1.0.apk", "同一版本", "PROMPT");
        // Opening home again repeats the update check against the changed version.
        MainLooperWait.openHome();
        idleFor(1000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);

        server.setLatestVersion("2.0.0", "https://download.example/haoyi-2.0.0.apk", "修复问题\n新增功能", "PROMPT");
        MainLooperWait.openHome();
        // null accepts any shown update dialog.
        Dialog prompt = updateDialog(null);
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.btn_cancel).getVisibility());
        prompt.onBackPressed();
        idleFor(500);
        assertFalse("PROMPT closes on back", prompt.isShowing());

        server.setLatestVersion("2.0.0", "https://download.example/haoyi-2.0.0.apk", "必须升级", "FORCE");
        MainLooperWait.openHome();
        // The closed PROMPT dialog can still be the latest one, so the wait needs a dialog other
        // than it.
        Dialog force = updateDialog(prompt);
        assertEquals(View.GONE, force.findViewById(R.id.btn_cancel).getVisibility());
        // Besides hiding cancel, FORCE cannot be closed by back or by a touch outside.
        assertFalse(shadowOf(force).isCancelable());
        assertFalse(shadowOf(force).isCancelableOnTouchOutside());
        force.onBackPressed();
        idleFor(500);
        assertTrue("FORCE stays on back", force.isShowing());
    }

    /**
     * A local-health item's navigate button offers the map apps the code names. With none
     * installed, a choice says so and opens the store page; an installed one gets the route.
     */
    @Test
    public void localHealthNavigateOffersTheMapApps() {
        RecyclerView.ViewHolder row = firstRow(LocalHealthAdater.class, "同仁堂大药房");
        row.itemView.findViewById(R.id.chooseMap_ImageView).performClick();
        // Index 0 is 百度地图; with no package installed, the code shows the toast and opens the store
        // page instead.
        chooseMap(0);
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.baidu.BaiduMap"), store.getData());

        // Registered with Robolectric's package manager, so index 1, 高德地图, is now found and gets a
        // route.
        install("com.autonavi.minimap");
        row.itemView.findViewById(R.id.chooseMap_ImageView).performClick();
        chooseMap(1);
        Intent route = shadowOf(home).getNextStartedActivity();
        // 39.8990 and 116.3975 are the item's latitude and longitude; dname is its address, not
        // its name.
        assertEquals("amapuri://route/plan/?dlat=39.8990&dlon=116.3975&dname=北京市东城区前门大街1号&t=0",
                route.getData().toString());
    }

    /** The map sheet activity: no coordinates, it closes; else a choice routes and it closes. */
    @Test
    public void chooseMapSheetRoutesAndCloses() {
        ChooseMapTransparentActivity empty = Robolectric.buildActivity(ChooseMapTransparentActivity.class,
                new Intent(home, ChooseMapTransparentActivity.class)).setup().get();
        // Without coordinates in the extras, the activity closes during setup.
        assertTrue(empty.isFinishing());

        install("com.tencent.map");
        Intent start = new Intent(home, ChooseMapTransparentActivity.class)
                .putExtra("locationLongitude", "116.3975").putExtra("locationLatitude", "39.8990")
                .putExtra("locationName", "同仁堂大药房");
        ChooseMapTransparentActivity sheet = Robolectric.buildActivity(ChooseMapTransparentActivity.class, start)
                .setup().get();
        chooseMap(2);
        Intent route = shadowOf(sheet).getNextStartedActivity();
        // The Tencent route puts latitude first in tocoord (39.8990,116.3975), the reverse of the
        // order the extras were put in.
        assertEquals("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=同仁堂大药房"
                + "&tocoord=39.8990,116.3975&policy=0&referer=appName", route.getData().toString());
        assertTrue("the sheet's activity closes with the sheet", sheet.isFinishing());
    }

    /** The department tabs' doctor, a local-health call, hospital and smart devices. */
    @Test
    public void homeTabEntriesOpenTheirScreens() {
        firstRow(DoctorAdater.class, "王明").itemView.findViewById(R.id.ask_TextView).performClick();
        Intent doctor = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("https://h5.example/h5/pagesA/index/doctorinfo?did=doc-1",
                doctor.getStringExtra(WebViewActivity.URL_KEY));

        firstRow(LocalHealthAdater.class, "同仁堂大药房").itemView.findViewById(R.id.call_ImageView).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:010-65110001"), dial.getData());

        // The hospital entry only reports its tap to analytics; it opens nothing.
        idleFor(1100);
        home.findViewById(R.id.yiyuan_LinearLayout).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        // Keeps 1.1 s of looper time between taps, past the one-second window that scan waits out
        // for the scan button.
        idleFor(1100);
        home.findViewById(R.id.smartDevice_LinearLayout).performClick();
        assertEquals(HealthMonitorActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Self-diagnosis asks a new user to log in first.
        idleFor(1100);
        home.findViewById(R.id.selfDiagnosis_LinearLayout).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged in: an incoming message shows on the unread count; self-diagnosis opens its page. */
    @Test
    public void loggedInUnreadCountAndSelfDiagnosis() {
        MainLooperWait.loginByPassword(server, MOBILE, PASSWORD);
        home = MainLooperWait.openHome();
        TextView unread = home.findViewById(R.id.noReadCount_TextView);
        assertEquals(View.GONE, unread.getVisibility());
        V2TIMManager.getInstance().receiveC2CTextMessage("doctor-1", "您好，报告已出");
        V2TIMManager.getInstance().receiveC2CTextMessage("doctor-2", "明天复诊");
        // Two messages give a count of "2"; the badge stays hidden while the count is zero.
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("2", unread.getText().toString());

        idleFor(1100);
        home.findViewById(R.id.selfDiagnosis_LinearLayout).performClick();
        // getNextStartedActivity consumes the intent, so it is caught inside the condition;
        // calling it again after the wait would return the next one, or null.
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("智能自诊", page[0].getStringExtra(WebViewActivity.TITLE_KEY));
        // The id comes from the login above, so the URL matches this user.
        String userId = CachedUserRepository.getInstance().getLoggedInUser().getId();
        assertEquals("https://web.example/h5/self-diagnosis?userId=" + userId,
                page[0].getStringExtra(WebViewActivity.URL_KEY));
    }



    /** Waits for a shown update dialog other than before. */
    private Dialog updateDialog(Dialog before) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The first laid-out row of the home tab's list with this adapter, once it shows text. */
    private RecyclerView.ViewHolder firstRow(Class<?> adapter, String text) {
        RecyclerView[] list = new RecyclerView[1];
        // The list is looked up again on each poll, since the tab may not have built it yet; the
        // array lets the lambda hand back what it found.
        waitFor(() -> (list[0] = listOf(home.findViewById(R.id.refreshLayout), adapter)) != null
                && list[0].getAdapter().getItemCount() > 0);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertTrue(texts(row.itemView).contains(text));
        // Leaves the caller's first tap more than a second after anything before it.
        idleFor(1100);
        return row;
    }

    /**
     * Depth-first search that returns the first match; null when no RecyclerView under view has
     * that adapter.
     */
    private static RecyclerView listOf(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Every TextView's text under view, one per line, so that contains can find a row's text
     * wherever it sits.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Checks the shown map sheet lists the code's apps, taps the one at index, lets it close. */
    private void chooseMap(int index) {
        idleFor(500);
        BottomMenu menu = null;
        // If more than one menu is running, the last one in the list is used.
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof BottomMenu) {
                menu = (BottomMenu) dialog;
            }
        }
        assertNotNull("no map sheet shown", menu);
        // Compared as text, i.e. "[百度地图, 高德地图, 腾讯地图]", so order and names must both match.
        assertEquals(Arrays.asList(MAPS).toString(), menu.getMenuList().toString());
        // Checks that the menu actually built its list, not only that it holds items.
        assertNotNull(listView(menu.getDialogView()));
        // DialogX's own item click ignores taps it takes for a drag of the sheet (measured from a
        // real touch-down), so the tap goes to the listener the app set, as DialogX passes it on;
        // the app's listener returns false, for which DialogX closes the menu.
        if (!menu.getOnMenuItemClickListener().onClick(menu, MAPS[index], index)) {
            menu.dismiss();
        }
        idleFor(1000);
    }

    private static ListView listView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps the home tab's scan button, answers the scan with text, returns the started screen. */
    private Intent scan(String text) {
        // The scan button ignores a second tap within a second.
        idleFor(1100);
        home.findViewById(R.id.scan_ImageView).performClick();
        assertTrue(ScanUtil.deliverScanResult(text));
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the scan result opened nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    private static OnLoadMoreListener loadMoreListener(SmartRefreshLayout layout) {
        return (OnLoadMoreListener) field(layout, "mLoadMoreListener");
    }

    private static boolean noMoreData(SmartRefreshLayout layout) {
        return (Boolean) field(layout, "mFooterNoMoreData");
    }

    private static Object field(SmartRefreshLayout layout, String name) {
        try {
            Field field = SmartRefreshLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(layout);
        } catch (ReflectiveOperationException e) {
            // An AssertionError makes a missing or unreadable field fail the test rather than
            // error out elsewhere.
            throw new AssertionError(e);
        }
    }

    /** The title of the list's item at this position, as its adapter has it. */
    private static String title(RecyclerView list, int position) {
        // Reads the adapter's data rather than a view, so positions 20 and 24, which may not be
        // laid out, can still be checked.
        return ((GoodLookAdater) list.getAdapter()).getItem(position).getDocSubject();
    }

    /**
     * Counts only exact matches of the "METHOD path" line.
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

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void waitFor(BooleanSupplier condition) {
        // The last argument adds the server's requests so far to the failure message.
        MainLooperWait.waitFor(condition, 5000, 50, () -> "; requests so far: " + server.requests());
    }
}
