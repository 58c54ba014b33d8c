/*
 * Tests the pediatric zone reached from the home tab against a fresh BackendServer per test,
 * logged in by password before each test. Each test seeds the server first (a package purchase,
 * uses of a right, a baby with a growth record), then calls openZone, so the zone loads that state
 * when it opens. The helpers open, row, waitFor and addMember come from FamilyJobsTest; open
 * returns the activity the given screen just started, which is how each tap is checked.
 */
package cn.taltelor.haoyi.newnative.func_pediatric;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static cn.taltelor.haoyi.newnative.func_pediatric.FamilyJobsTest.addMember;
import static cn.taltelor.haoyi.newnative.func_pediatric.FamilyJobsTest.open;
import static cn.taltelor.haoyi.newnative.func_pediatric.FamilyJobsTest.row;
import static cn.taltelor.haoyi.newnative.func_pediatric.FamilyJobsTest.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.BackendServer;
import backend.HomeEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.PediatricHomeActivity;
import cn.taltelor.haoyi.newnative.im.view.GroupChatActivity;

/**
 * The pediatric zone from the home tab against the replacement backend: the baby card,
 * the catalogue and the benefit package's rights, which stay blocked unless purchased and not used up.
 */
@RunWith(RobolectricTestRunner.class)
public class PediatricJobsTest {

    /**
     * Shares FamilyJobsTest's mobile, so the account seeded through HomeEndpoints is the same one
     * logged in here.
     */
    private static final String MOBILE = FamilyJobsTest.MOBILE;
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Set before login and before any screen opens; tearDown clears it so the next test points
        // at its own server.
        System.setProperty("haoyi.server", server.baseUrl());
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
    }

    @After
    public void tearDown() {
        // Cleared before the server stops, so nothing left running in this test reaches a stopped
        // server through the property.
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /**
     * Taps the home tab's pediatric entry and waits until the zone's main list holds two rows, so
     * later assertions see loaded data rather than an empty adapter.
     */
    private PediatricHomeActivity openZone() throws Exception {
        android.app.Activity home = MainLooperWait.openHome();
        home.findViewById(R.id.erke_LinearLayout).performClick();
        PediatricHomeActivity zone = open(home, PediatricHomeActivity.class);
        waitFor(() -> ((RecyclerView) zone.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        return zone;
    }

    /** A new user: no baby yet (completing leads to the child list), the catalogue, a programme, the buy page. */
    @Test
    public void pediatricHomeWithoutBabyOrPackage() throws Exception {
        PediatricHomeActivity zone = openZone();
        View page = zone.getWindow().getDecorView();
        // Without a baby the card shows the nickname prompt, and row 0 of the main list shows the
        // logged-in user's name.
        assertTrue(texts(page).contains("填写昵称"));
        assertTrue(texts(row(zone.findViewById(R.id.recyclerView), 0)).contains("赵丽"));
        RecyclerView programmes = zone.findViewById(R.id.changjianbing_Recy);
        assertTrue(texts(row(programmes, 1)).containsAll(asList("小儿腹泻", "预防脱水")));
        assertEquals(2, ((RecyclerView) zone.findViewById(R.id.index_Recy)).getAdapter().getItemCount());
        // Without a package, the buy mark shows, the rights block is gone and the expiry text is
        // empty.
        assertEquals(View.VISIBLE, zone.findViewById(R.id.shouhu_ImageView).getVisibility());
        assertEquals(View.GONE, zone.findViewById(R.id.right_LinearLayout).getVisibility());
        assertEquals("", ((android.widget.TextView) zone.findViewById(R.id.benefitPackageExpire_TextView)).getText().toString());
        zone.findViewById(R.id.wanshan_TextView).performClick();
        assertEquals("CHILD", open(zone, MyBabyListActivity.class).getIntent().getStringExtra("memberQueryType"));

        // Programme row 0 holds an inner list whose first item's check button opens the web page
        // for prog-1 with a share link.
        row(row(programmes, 0).findViewById(R.id.recy), 0).findViewById(R.id.check_TextView).performClick();
        String url = open(zone, WebViewActivity.class).getIntent().getStringExtra(WebViewActivity.URL_KEY);
        assertTrue(url, url.contains("solution?id=prog-1") && url.contains("shareLinkStr="));
        zone.findViewById(R.id.purchas_ImageView).performClick();
        assertTrue(open(zone, WebViewActivity.class).getIntent().getStringExtra(WebViewActivity.URL_KEY).contains("pediatricFamilyDoctor"));
    }

    /** With a baby and a purchased package: the card, the rights with their uses left and expiry; used-up rights are refused. */
    @Test
    public void purchasedPackageRights() throws Exception {
        HomeEndpoints.purchasePackage(server, MOBILE, "2099-12-31");
        // Two uses of right-3 are recorded before the zone opens; its row (index 2) then shows 0次,
        // and a tap on it is refused.
        HomeEndpoints.useRight(server, MOBILE, "right-3");
        HomeEndpoints.useRight(server, MOBILE, "right-3");
        String baby = addMember("豆豆", 2, "DAUGHTER", false);
        // The growth record is dated today at midnight, so the card shows it as the latest
        // measurement.
        FamilyJobsTest.call("POST", "/health-records/app/family/member/growth", "{\"memberId\":\"" + baby
                + "\",\"height\":\"88.0\",\"weight\":\"12.5\",\"headCircumference\":\"47\",\"recordDate\":\"" + LocalDate.now() + " 00:00:00\"}");
        PediatricHomeActivity zone = openZone();
        View page = zone.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("豆豆"));
        // The 16.1 is derived from the record: 12.5 kg divided by 0.88 m squared (0.7744) gives
        // 16.14, rounded to one decimal.
        assertTrue(texts(page).toString(), texts(page).containsAll(asList("2岁", "88.0", "12.5", "16.1", "47")));
        assertEquals(View.VISIBLE, zone.findViewById(R.id.shouhuing_ImageView).getVisibility());
        assertEquals("服务到期时间：2099-12-31", ((android.widget.TextView) zone.findViewById(R.id.benefitPackageExpire_TextView)).getText().toString());
        RecyclerView rights = zone.findViewById(R.id.rights_RecyclerView);
        for (int i = 0; i < 3; i++) {
            // Rights rows 0, 1 and 2 show 无限次, 3次 and 0次 in that order, so each index below picks
            // a known right.
            assertTrue(texts(row(rights, i)).toString(), texts(row(rights, i)).contains(new String[]{"无限次", "3次", "0次"}[i]));
        }

        row(rights, 2).findViewById(R.id.rootView).performClick();
        assertEquals("可使用次数已用完", ShadowToast.getTextOfLatestToast());
        // A right with uses left opens a web page carrying the doctor id and the right's own id;
        // the unlimited right at row 0 opens a group chat instead.
        row(rights, 1).findViewById(R.id.rootView).performClick();
        String url = open(zone, WebViewActivity.class).getIntent().getStringExtra(WebViewActivity.URL_KEY);
        assertTrue(url, url.contains("docid=ped-s-1") && url.contains("interest=right-2"));
        row(rights, 0).findViewById(R.id.rootView).performClick();
        open(zone, GroupChatActivity.class);
    }

    /** A package past its expiry is not purchased any more: no rights, the buy mark again. */
    @Test
    public void expiredPackageShowsNoRights() throws Exception {
        // An expiry of yesterday counts as not purchased, so the zone falls back to the new-user
        // marks.
        HomeEndpoints.purchasePackage(server, MOBILE, LocalDate.now().minusDays(1).toString());
        PediatricHomeActivity zone = openZone();
        assertEquals(View.VISIBLE, zone.findViewById(R.id.shouhu_ImageView).getVisibility());
        assertEquals(View.GONE, zone.findViewById(R.id.right_LinearLayout).getVisibility());
    }
}
