package cn.taltelor.haoyi.newnative.diabetes;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.EvaluationEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesHomeActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesKnowledgeHomeActivity;
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView;
import cn.taltelor.haoyi.newnative.func_pediatric.view.HealthRecordActivity;

/**
 * The diabetes zone (issue 12) from the home tab against the replacement backend: the zone's home,
 * recording on the scale input, the record lists and details (also from the health file), the
 * smart devices and the sugar-control knowledge.
 */
@RunWith(RobolectricTestRunner.class)
public class DiabetesJobsTest {

    static final String MOBILE = "13900139000";
    static final String TODAY = LocalDate.now().toString();
    static BackendServer server;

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

    @Test
    public void zoneShowsMemberLatestSugarToolsBannersDoctorsAndKnowledge() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        String id = addMember("张伟", "1", "1960-03-01");
        EvaluationEndpoints.addReading(server, id, "BLOOD_SUGAR", TODAY + " 07:30:00", "BEFORE_BREAKFAST", "7.2");
        DiabetesHomeActivity zone = openZone();
        waitFor(() -> "7.2".equals(text(zone, R.id.tv_bloodsugar_value)));
        assertEquals("张伟", text(zone, R.id.tv_member));
        assertEquals("血糖偏高", text(zone, R.id.tv_bloodsugar_warning));
        assertEquals("标准值 3.9~6.1mmol/L", text(zone, R.id.tv_standard_value));
        assertEquals(View.VISIBLE, zone.findViewById(R.id.tv_warmtips).getVisibility());
        waitFor(() -> ((RecyclerView) zone.findViewById(R.id.rv_doctor)).getAdapter().getItemCount() == 2);
        TabLayout tabs = zone.findViewById(R.id.tab_knowledge);
        assertEquals(2, tabs.getTabCount());
        assertEquals("控糖饮食", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        waitFor(() -> texts(zone.findViewById(R.id.viewpager_knowledge)).contains("糖尿病人怎样吃主食"));
        // The tool grid hands the member on; the Flutter entries name their pages.
        Intent tool = tap(zone, R.id.tv_test_bloodsugar);
        assertTrue(tool.getComponent().getClassName().endsWith("DiabetesTestToolActivity"));
        assertTrue(tool.getExtras().toString(), tool.getExtras().toString().contains(id));
        assertEquals("bloodGlucoseMonitoringProgram", tap(zone, R.id.tv_test_plan).getStringExtra("entrypoint"));
        assertEquals("sugerControlTargetPage", tap(zone, R.id.tv_control_goal).getStringExtra("entrypoint"));
    }

    /** A new user with no family member yet: the zone asks for one before any tool opens. */
    @Test
    public void zoneWithoutMemberAsksToPickOne() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        DiabetesHomeActivity zone = openZone();
        waitFor(() -> "选择家庭成员".equals(text(zone, R.id.tv_member)));
        assertEquals("--", text(zone, R.id.tv_bloodsugar_value));
        zone.findViewById(R.id.tv_test_nephrosis).performClick();
        assertNull(shadowOf(zone).getNextStartedActivity());
        addMember("李娜", "2", "1975-08-20");
        clickText(zone, R.id.save);
        Intent picker = shadowOf(zone).getNextStartedActivity();
        assertEquals("ADULT", picker.getStringExtra("memberQueryType"));
        Activity list = launch(picker);
        RecyclerView rows = list.findViewById(R.id.recy);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, "李娜");
        shadowOf(zone).receiveResult(picker, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("李娜", text(zone, R.id.tv_member));
        assertTrue(tap(zone, R.id.tv_test_nephrosis).getComponent().getClassName().endsWith("NephrosisTestToolActivity"));
    }

    @Test
    public void bloodSugarRecordedOnTheScaleIsListedAndDetailed() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        addMember("张伟", "1", "1960-03-01");
        DiabetesHomeActivity zone = openZone();
        waitFor(() -> "张伟".equals(text(zone, R.id.tv_member)));
        Activity scale = launch(tap(zone, R.id.tv_record));
        scale.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());
        waitFor(() -> server.requests().toString().contains("options/index"));
        scale.findViewById(R.id.cl_time_point).performClick();
        pick(4);
        assertEquals("午餐后2小时", text(scale, R.id.tv_time_point));
        ((CommonScaleView) scale.findViewById(R.id.ScaleView1)).setNowIndex(5.6);
        scale.findViewById(R.id.btn_save).performClick();
        clickText(scale, "确定");
        waitFor(scale::isFinishing);

        Activity list = launch(tap(zone, R.id.tv_allrecords));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, "5.6");
        Activity detail = launch(shadowOf(list).getNextStartedActivity());
        waitFor(() -> "5.6".equals(text(detail, R.id.tv_bloodsugar_value)));
        assertEquals("午餐后2小时", text(detail, R.id.tv_time_point));
        assertEquals("血糖正常", text(detail, R.id.tv_bloodsugar_warning));
        assertEquals("无", text(detail, R.id.tv_abnormalWarning));
    }

    /** From the health file: basic info and blood pressure recorded, listed, and the warnings of a high reading. */
    @Test
    public void healthFileRecordsBasicInfoAndBloodPressureWithWarnings() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        addMember("张伟", "1", "1960-03-01");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthRecordActivity.class);
        Activity file = launch(open.putExtra("memberQueryType", "ALL"));
        waitFor(() -> texts(file.getWindow().getDecorView()).contains("张伟"));

        Activity baseInfo = launch(tap(file, R.id.ll_basicInfo));
        Activity scale = launch(tap(baseInfo, R.id.tv_add));
        ((CommonScaleView) scale.findViewById(R.id.ScaleView1)).setNowIndex(172);
        ((CommonScaleView) scale.findViewById(R.id.ScaleView2)).setNowIndex(70.5);
        ((CommonScaleView) scale.findViewById(R.id.ScaleView3)).setNowIndex(88);
        scale.findViewById(R.id.btn_save).performClick();
        clickText(scale, "确定");
        waitFor(scale::isFinishing);
        RecyclerView growths = baseInfo.findViewById(R.id.recyclerView);
        waitFor(() -> growths.getAdapter().getItemCount() == 1);
        layout(growths);
        assertTrue(texts(growths).toString(), texts(growths).containsAll(java.util.Arrays.asList("172.0", "70.5", "腰围", "88.0")));

        Activity pressures = launch(tap(file, R.id.ll_blood_pressure));
        scale = launch(tap(pressures, R.id.tv_add));
        ((CommonScaleView) scale.findViewById(R.id.ScaleView1)).setNowIndex(150);
        ((CommonScaleView) scale.findViewById(R.id.ScaleView2)).setNowIndex(95);
        ((CommonScaleView) scale.findViewById(R.id.ScaleView3)).setNowIndex(80);
        scale.findViewById(R.id.btn_save).performClick();
        clickText(scale, "确定");
        waitFor(scale::isFinishing);
        RecyclerView rows = pressures.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, "150");
        Activity detail = launch(shadowOf(pressures).getNextStartedActivity());
        waitFor(() -> "150".equals(text(detail, R.id.tv_high_pressure)));
        assertEquals("收缩压偏高", text(detail, R.id.tv_bloodsugar_warning));
        assertEquals("↑", text(detail, R.id.tv_low_indicate));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_heart_indicate).getVisibility());
        RecyclerView warnings = detail.findViewById(R.id.recyclerView);
        assertEquals(2, warnings.getAdapter().getItemCount());
        layout(warnings);
        assertTrue(texts(warnings).toString(), texts(warnings).contains("收缩压建议"));
    }

    @Test
    public void smartDevicesListGoodsToBuyAndBind() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        String id = addMember("张伟", "1", "1960-03-01");
        DiabetesHomeActivity zone = openZone();
        waitFor(() -> "张伟".equals(text(zone, R.id.tv_member)));
        Activity devices = launch(tap(zone, R.id.tv_bind_device));
        RecyclerView rows = devices.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("家用血糖仪套装", "上臂式电子血压计")));
        rows.getChildAt(0).findViewById(R.id.tv_gobuy).performClick();
        assertTrue(shadowOf(devices).getNextStartedActivity().getExtras().toString().contains("goods7"));
        rows.getChildAt(0).findViewById(R.id.tv_gobind).performClick();
        clickText(devices, R.id.save);
        assertEquals(id, shadowOf(devices).getNextStartedActivity().getStringExtra("memberId"));
    }

    /** Nothing starts the native knowledge screen; opened directly it shows the sugar-control tabs. */
    @Test
    public void sugarControlKnowledgeShowsItsTabsAndArticles() {
        Activity knowledge = Robolectric.buildActivity(DiabetesKnowledgeHomeActivity.class).setup().get();
        TabLayout tabs = knowledge.findViewById(R.id.tab_knowledge);
        waitFor(() -> tabs.getTabCount() == 1);
        waitFor(() -> texts(knowledge.findViewById(R.id.viewpager_knowledge)).contains("糖尿病人怎样吃主食"));
    }

    // ---- steps shared with EvaluationJobsTest ----

    /** The home screen's diabetes entry, as the logged-in user taps it. */
    static DiabetesHomeActivity openZone() {
        Activity home = MainLooperWait.openHome();
        // The home tab ignores a quick second tap on the same entry; the clinics entry comes first.
        home.findViewById(R.id.yiyuan_LinearLayout).performClick();
        return (DiabetesHomeActivity) launch(tap(home, R.id.diabetes_LinearLayout));
    }

    /** A family member of the logged-in user, added as the member screen would; returns its id. */
    static String addMember(String name, String sex, String birthday) {
        return call("POST", "/api/v2/health-records/app/family/member/info", "{\"name\":\"" + name + "\",\"sex\":\"" + sex
                + "\",\"birthday\":\"" + birthday + "\",\"relationType\":\"SELF\",\"isCurrent\":true}").get("id").getAsString();
    }

    static JsonObject get(String path) {
        return call("GET", path, null);
    }

    /** The data of the server's answer to a call with the logged-in user's token. */
    private static JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("auth", CachedUserRepository.getInstance().getLoggedInUser().getToken());
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            String reply = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started; texts " + texts(activity.getWindow().getDecorView()));
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitFor(BooleanSupplier condition) {
        MainLooperWait.waitFor(condition, 10000, 50, () -> "; requests " + server.requests());
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Taps the laid-out row showing this text. */
    static void clickRow(RecyclerView rows, String text) {
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rows));
    }

    /** Taps the shown view with this text (DialogX dialogs are views of the activity's window). */
    static void clickText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        if (found == null) {
            throw new AssertionError("no " + text + " in " + texts(activity.getWindow().getDecorView()));
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the shown view with this id in a dialog of the activity. */
    static void clickText(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View found = find(activity.getWindow().getDecorView(), v -> v.getId() == id);
        if (found == null) {
            throw new AssertionError("no view " + id + " in " + texts(activity.getWindow().getDecorView()));
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        View found = match.test(view) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), match);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** Chooses the row of the shown picker's (first) wheel and submits. */
    static void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) find(root, v -> v instanceof NumberPicker)).setValue(row);
        find(root, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
