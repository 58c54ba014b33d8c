package cn.taltelor.haoyi.newnative.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.diabetes.view.BloodPressureTestToolActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesTestToolActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.NephrosisTestToolActivity;
import cn.taltelor.haoyi.newnative.goodLock.GoodLookFragment;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.goodLock.adater.GoodLookAdater;

/**
 * Jobs of the home screen (issue 8): the health videos tab, the scan results, leaving by pressing
 * back twice and the tab bar, from the home screen against the replacement backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String GDOCREC = "GET /ih-journalism/gdoc/get/gdocrec";

    private BackendServer server;
    private HomeActivity home;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // Whatever the start opened is not part of these jobs.
        }
    }

    @After
    public void tearDown() {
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
        loadMoreListener(refresh).onLoadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        idleFor(1000);
        assertEquals("健康视频 21", title(list, 20));
        assertEquals("健康视频 25", title(list, 24));
        assertTrue("load more stays on after the last page", noMoreData(refresh));

        // Pull to refresh: back to the first page.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> list.getAdapter().getItemCount() == 20);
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
        assertNull(pressure.getStringExtra("doctor_id"));
        assertEquals("r3", pressure.getStringExtra("record_id"));

        Intent kidney = scan("https://app.example/h5/tool?type=nephropathy&doctorId=d2");
        assertEquals(NephrosisTestToolActivity.class.getName(), kidney.getComponent().getClassName());
        assertEquals("d2", kidney.getStringExtra("doctor_id"));
        assertNull(kidney.getStringExtra("record_id"));

        Intent doctor = scan("https://app.example/h5/qr?type=ATTENTION_DOCTOR&info=5001");
        assertEquals(WebViewActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("https://app.example/h5/pagesA/index/doctorinfo?did=5001",
                doctor.getStringExtra(WebViewActivity.URL_KEY));

        // A code the app does not know is ignored: no screen opens.
        assertNull(scan("hello world"));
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
        ShadowToast.reset();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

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
        for (int selected : new int[]{1, 2, 4, 3, 0}) {
            home.findViewById(tabs[selected]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < texts.length; i++) {
                int colour = ((TextView) home.findViewById(texts[i])).getCurrentTextColor();
                assertEquals("tab " + i + " with tab " + selected + " selected", i == selected ? green : grey, colour);
            }
        }
    }

    /** Taps the home tab's scan button, answers the scan with text, returns the started screen. */
    private Intent scan(String text) {
        // The scan button ignores a second tap within a second.
        idleFor(1100);
        home.findViewById(R.id.scan_ImageView).performClick();
        assertTrue(ScanUtil.deliverScanResult(text));
        shadowOf(Looper.getMainLooper()).idle();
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
            throw new AssertionError(e);
        }
    }

    /** The title of the list's item at this position, as its adapter has it. */
    private static String title(RecyclerView list, int position) {
        return ((GoodLookAdater) list.getAdapter()).getItem(position).getDocSubject();
    }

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

    /** Runs the main looper while OkGo's callbacks arrive, until the condition holds or 5 s pass. */
    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idleFor(50);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; requests so far: " + server.requests());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
