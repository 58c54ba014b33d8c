/*
 * Drives the diabetes zone and the health file in Robolectric against a local BackendServer. Each
 * test logs in, seeds data through the server's own API, opens screens from the intents they
 * start, and waits on the main looper until the shown text matches. Helpers share state through
 * static fields: the running server, and a map from each launched activity to its controller. The
 * save helper uses that map to close a recording screen and resume the screen beneath it.
 * EvaluationJobsTest reuses these steps, so they are static and package-visible.
 */
package cn.taltelor.haoyi.newnative.diabetes;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;
import backend.EvaluationEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesKnowledgeHomeActivity;
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.func_pediatric.view.HealthRecordActivity;

/** The diabetes zone from the home tab's entry and the health file; steps shared with EvaluationJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class DiabetesJobsTest {

    /**
     * Static so the static steps, and EvaluationJobsTest through them, reach the server of the
     * running test.
     */
    static BackendServer server;
    /**
     * Filled by launch. It lets save drive the lifecycle of screens that were opened from intents.
     */
    static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new HashMap<>();

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Screens read this property for their server address, so it must be set before any
        // activity is built.
        System.setProperty("haoyi.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        // Cleared so that one test's controllers are not reused by the next.
        SCREENS.clear();
        System.clearProperty("haoyi.server");
        server.stop();
    }

    @Test
    public void zoneShowsMemberLatestSugarToolsBannersDoctorsAndKnowledge() {
        String id = login();
        // 7.2 is above the 3.9 to 6.1 range that the card states, hence the high-sugar warning
        // checked below.
        EvaluationEndpoints.addReading(server, id, "BLOOD_SUGAR", LocalDate.now() + " 07:30:00", "BEFORE_BREAKFAST", "7.2");
        Activity zone = openZone();
        // The card fills in after the server answers, so the test waits instead of reading it at
        // once.
        waitFor(() -> "7.2".equals(text(zone, R.id.tv_bloodsugar_value)));
        assertEquals("血糖偏高", text(zone, R.id.tv_bloodsugar_warning));
        assertEquals("标准值 3.9~6.1mmol/L", text(zone, R.id.tv_standard_value));
        // Two doctors is the count that the local server returns.
        assertEquals(2, ((RecyclerView) zone.findViewById(R.id.rv_doctor)).getAdapter().getItemCount());
        TabLayout tabs = zone.findViewById(R.id.tab_knowledge);
        assertEquals("控糖饮食", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals(2, tabs.getTabCount());
        waitFor(() -> texts(zone.findViewById(R.id.viewpager_knowledge)).contains("糖尿病人怎样吃主食"));
        // The tool receives the current member as a BabyInfo extra, whose id must be the one that
        // login added.
        assertEquals(id, ((BabyInfo) tap(zone, R.id.tv_test_bloodsugar).getParcelableExtra("memberInfo")).getId());
        assertEquals("bloodGlucoseMonitoringProgram", tap(zone, R.id.tv_test_plan).getStringExtra("entrypoint"));
    }

    /** A new user without family members: the zone asks for one (picker) before a tool opens. */
    @Test
    public void zoneWithoutMemberAsksToPickOne() {
        MainLooperWait.loginByPassword(server, "13900139000", "secret123");
        Activity zone = openZone();
        // The member line starts as 选择家庭成员; the card's "--" shows that the screen found no member.
        waitFor(() -> "--".equals(text(zone, R.id.tv_bloodsugar_value)));
        assertEquals("选择家庭成员", text(zone, R.id.tv_member));
        zone.findViewById(R.id.tv_test_nephrosis).performClick();
        // With no member chosen, the tool does not open.
        assertNull(shadowOf(zone).getNextStartedActivity());
        // The member is added on the server while the zone is already open. The zone's dialog then
        // leads to the picker screen.
        addMember("李娜", "2", "1975-08-20");
        click(zone, v -> v.getId() == R.id.save);
        Intent picker = shadowOf(zone).getNextStartedActivity();
        Activity list = launch(picker);
        RecyclerView rows = list.findViewById(R.id.recy);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, "李娜");
        // Hands the picker's result back to the zone as if the picker had closed.
        shadowOf(zone).receiveResult(picker, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("李娜", text(zone, R.id.tv_member));
        assertTrue(tap(zone, R.id.tv_test_nephrosis).getComponent().getClassName().endsWith("NephrosisTestToolActivity"));
    }

    @Test
    public void bloodSugarRecordedOnTheScaleIsListedAndDetailed() {
        login();
        Activity zone = openZone();
        waitFor(() -> "张伟".equals(text(zone, R.id.tv_member)));
        Activity scale = launch(tap(zone, R.id.tv_record));
        // Saving before a time point is chosen only shows a toast.
        scale.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());
        // Until the time points have arrived, the picker only asks for them again.
        waitFor(() -> {
            scale.findViewById(R.id.cl_time_point).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, v -> v instanceof NumberPicker)).setValue(4);
        find(picker, hasText("确定")).performClick();
        assertEquals("午餐后2小时", text(scale, R.id.tv_time_point));
        // One value moves only the first scale.
        save(scale, zone, 5.6);

        Activity list = launch(tap(zone, R.id.tv_allrecords));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The row is found by its text, not by its position.
        clickRow(rows, "5.6");
        Activity detail = launch(shadowOf(list).getNextStartedActivity());
        waitFor(() -> "5.6".equals(text(detail, R.id.tv_bloodsugar_value)));
        assertEquals("午餐后2小时", text(detail, R.id.tv_time_point));
        assertEquals("血糖正常", text(detail, R.id.tv_bloodsugar_warning));
        assertEquals("无", text(detail, R.id.tv_abnormalWarning));
    }

    /** From the health file: basic info saved as the untouched scales show it, blood pressure recorded; a high reading's warnings. */
    @Test
    public void healthFileRecordsBasicInfoAndBloodPressureWithWarnings() {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthRecordActivity.class);
        // The screen is given the query type as its extra; with ALL, the logged-in user's member
        // shows up.
        Activity file = launch(open.putExtra("memberQueryType", "ALL"));
        waitFor(() -> texts(file.getWindow().getDecorView()).contains("张伟"));
        Activity baseInfo = launch(tap(file, R.id.ll_basicInfo));
        RecyclerView growths = baseInfo.findViewById(R.id.recyclerView);
        settled(baseInfo, growths);
        // With no values the scales stay untouched, so the saved record holds their starting
        // values, which the row assertion below checks.
        save(launch(tap(baseInfo, R.id.tv_add)), baseInfo);
        waitFor(() -> rowCount(growths) == 1);
        layout(growths);
        // The assertion message prints the texts found, so a failure shows what the list held.
        assertTrue(texts(growths).toString(), texts(growths).containsAll(Arrays.asList("170.0", "65.0", "腰围", "70.0")));

        Activity pressures = launch(tap(file, R.id.ll_blood_pressure));
        RecyclerView rows = pressures.findViewById(R.id.recyclerView);
        settled(pressures, rows);
        // The three values go to the three scales in order.
        save(launch(tap(pressures, R.id.tv_add)), pressures, 150, 95, 80);
        waitFor(() -> rowCount(rows) == 1);
        clickRow(rows, "150");
        Activity detail = launch(shadowOf(pressures).getNextStartedActivity());
        waitFor(() -> "150".equals(text(detail, R.id.tv_high_pressure)));
        assertEquals("收缩压偏高", text(detail, R.id.tv_bloodsugar_warning));
        assertEquals("↑", text(detail, R.id.tv_low_indicate));
        // A heart rate of 80 gets no indicator, while the second value gets an up arrow.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_heart_indicate).getVisibility());
        RecyclerView warnings = detail.findViewById(R.id.recyclerView);
        layout(warnings);
        // Two warning entries follow from this reading.
        assertEquals(2, warnings.getAdapter().getItemCount());
        assertTrue(texts(warnings).toString(), texts(warnings).contains("收缩压建议"));
    }

    @Test
    public void smartDevicesListGoodsToBuyAndBind() {
        String id = login();
        Activity zone = openZone();
        waitFor(() -> "张伟".equals(text(zone, R.id.tv_member)));
        Activity devices = launch(tap(zone, R.id.tv_bind_device));
        RecyclerView rows = devices.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        assertTrue(texts(rows).containsAll(Arrays.asList("家用血糖仪套装", "上臂式电子血压计")));
        // Rows are children only after layout, so index 0 is the first laid-out row.
        rows.getChildAt(0).findViewById(R.id.tv_gobuy).performClick();
        // The buy intent carries the good's id somewhere in its extras, so the test matches on the
        // extras' text.
        assertTrue(shadowOf(devices).getNextStartedActivity().getExtras().toString().contains("goods7"));
        rows.getChildAt(0).findViewById(R.id.tv_gobind).performClick();
        // Binding asks for confirmation first. The started screen then receives the logged-in
        // member's id.
        click(devices, v -> v.getId() == R.id.save);
        assertEquals(id, shadowOf(devices).getNextStartedActivity().getStringExtra("memberId"));
    }

    /** Nothing starts the native knowledge screen; opened directly it shows the sugar-control tabs. */
    @Test
    public void sugarControlKnowledgeShowsItsTabsAndArticles() {
        // setup runs create, start and resume, as a launched screen would.
        Activity knowledge = Robolectric.buildActivity(DiabetesKnowledgeHomeActivity.class).setup().get();
        waitFor(() -> ((TabLayout) knowledge.findViewById(R.id.tab_knowledge)).getTabCount() == 1);
        waitFor(() -> texts(knowledge.findViewById(R.id.viewpager_knowledge)).contains("糖尿病人怎样吃主食"));
    }

    // ---- steps ----

    /** A logged-in user with one family member, 张伟 (male, born 1960); returns its id. */
    static String login() {
        // The token that call sends comes from this login, so login must come before any call.
        MainLooperWait.loginByPassword(server, "13900139000", "secret123");
        return addMember("张伟", "1", "1960-03-01");
    }

    /** The home tab's diabetes entry (after the clinics entry: a quick second tap on one entry is ignored). */
    static Activity openZone() {
        // The clinics entry is tapped first, so the diabetes tap that follows counts as a new tap.
        Activity home = MainLooperWait.openHome();
        home.findViewById(R.id.yiyuan_LinearLayout).performClick();
        return launch(tap(home, R.id.diabetes_LinearLayout));
    }

    /** Adds a current family member as the member screen would. */
    static String addMember(String name, String sex, String birthday) {
        // Posts the member as the current one with relation SELF. The server answers with the
        // member, whose id is returned.
        return call("/api/v2/health-records/app/family/member/info", "{\"name\":\"" + name + "\",\"sex\":\"" + sex
                + "\",\"birthday\":\"" + birthday + "\",\"relationType\":\"SELF\",\"isCurrent\":true}").get("id").getAsString();
    }

    /** The data the server answers the logged-in user (GET, or POST of json). */
    static JsonObject call(String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestProperty("auth", CachedUserRepository.getInstance().getLoggedInUser().getToken());
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                // Closing the stream ends the body before the reply is read.
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The \A delimiter makes the whole reply one token, so the entire body is read.
            String reply = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            // Only the data object of the reply is returned, not the rest of it.
            return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // A failed request fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    /** Moves the scales of the recording screen to these values, saves, confirms; it closes and back comes up again. */
    static void save(Activity scale, Activity back, double... values) {
        // At most three values, one for each scale; a fourth would run past this array.
        int[] scales = {R.id.ScaleView1, R.id.ScaleView2, R.id.ScaleView3};
        for (int i = 0; i < values.length; i++) {
            ((CommonScaleView) scale.findViewById(scales[i])).setNowIndex(values[i]);
        }
        scale.findViewById(R.id.btn_save).performClick();
        click(scale, hasText("确定"));
        waitFor(scale::isFinishing);
        // Both screens must have come from launch, because their controllers are looked up in
        // SCREENS.
        SCREENS.get(scale).pause().stop().destroy();
        // Pausing and resuming the screen beneath runs its resume path again, as returning to it
        // would.
        SCREENS.get(back).pause().resume();
    }

    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The intent of the screen that the click started, or null if none started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds the intent's target class with that intent and runs it up to resumed. The controller
     * is recorded so that save can close the screen later.
     */
    static Activity launch(Intent intent) {
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            SCREENS.put(screen.get(), screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls every 50 ms for up to 10 seconds; a failure message lists the requests the server
        // received.
        MainLooperWait.waitFor(condition, 10000, 50, () -> "; requests " + server.requests());
    }

    static void layout(View view) {
        // A RecyclerView binds its rows only when measured and laid out. This gives it a
        // 1080-pixel width and up to 20000 pixels of height, so the rows become children that
        // texts and getChildAt can see.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Waits until a record list's first (empty) page has come and its pull-down has ended: while
     * it is still refreshing, the refresh that a saved record asks for is ignored (and an empty
     * list counts its empty view as one item).
     */
    static void settled(Activity list, RecyclerView rows) {
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // Both conditions are needed: the empty view shows that the first page arrived, and state
        // None shows that the pull-down has ended.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).hasEmptyView() && refresh.getState() == RefreshState.None);
    }

    /** The records a list shows (not counting its empty view). */
    static int rowCount(RecyclerView rows) {
        // getData holds only the records, so an empty list counts 0 even while its empty view
        // shows.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    static void clickRow(RecyclerView rows, String text) {
        layout(rows);
        // Only direct children of the list match, so a row is tapped rather than a view inside it.
        click(rows, v -> v.getParent() == rows && texts(v).contains(text));
    }

    static Predicate<View> hasText(String text) {
        // The whole text must be equal; a view whose text merely contains it does not match.
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /** Taps the (last) shown view that matches, in the activity's window (DialogX dialogs are part of it) or under a view. */
    static void click(Object where, Predicate<View> match) {
        // For an activity the search covers its whole window, which includes dialogs drawn inside
        // it.
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
        // Waits up to 3 seconds for the view; the failure message lists every text under the root.
        MainLooperWait.waitFor(() -> find(root, match) != null, 3000, 50, () -> " to find it in " + texts(root));
        find(root, match).performClick();
        MainLooperWait.waitFor(() -> true, 0, 100, () -> "");
    }

    /**
     * A depth-first search in which a later match replaces an earlier one, so the last match in
     * tree order wins. A view that is not VISIBLE is skipped together with all of its children.
     * For example, with two visible buttons matching hasText of 确定, the second one is returned.
     */
    static View find(View view, Predicate<View> match) {
        View found = view.getVisibility() == View.VISIBLE && match.test(view) ? view : null;
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = find(((ViewGroup) view).getChildAt(i), match);
            found = child != null ? child : found;
        }
        return found;
    }
}
