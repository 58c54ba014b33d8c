/*
 * Checks the diabetes zone's evaluation tools end to end under Robolectric, reusing
 * DiabetesJobsTest's server, login, zone screen and UI helpers. setUp runs DiabetesJobsTest's own
 * setUp, logs in, opens the zone and waits until it shows the current member, so a member is known
 * before any tool opens. Each test opens a tool by tapping its tile in the zone, fills text inputs
 * or scale dialogs, submits, and then reads the screen, the latest toast, the server's stored
 * record through call, or the server's request log. The local helpers sugar, answer, field, input
 * and text fill and read the forms.
 */
package cn.taltelor.haoyi.newnative.diabetes;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.call;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.click;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.hasText;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.launch;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.layout;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.save;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.tap;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.BackendServer;
import backend.EvaluationEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.home.HomeActivity;

/**
 * The risk evaluations of the diabetes zone, each from the zone's tool grid (or a
 * scanned code): the input checks, and the result the server computes from the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {

    /**
     * The zone screen whose tiles open every tool.
     */
    private Activity zone;
    /**
     * The logged-in member's id, used to read saved records back from the server.
     */
    private String memberId;

    @Before
    public void setUp() {
        // A throwaway instance only runs DiabetesJobsTest's setUp, which starts the server kept in
        // its static field that these tests also read.
        new DiabetesJobsTest().setUp();
        memberId = DiabetesJobsTest.login();
        zone = DiabetesJobsTest.openZone();
        // The zone must show the current member's name before any tool is opened.
        waitFor(() -> "张伟".equals(text(zone, R.id.tv_member)));
    }

    @After
    public void tearDown() {
        new DiabetesJobsTest().tearDown();
    }

    /** A draft saved, reopened and updated, then evaluated: indexes and advice; screenshot; retest. */
    @Test
    public void diabetesEvaluationFromDraftToResult() {
        // Saving before any input is refused, naming the first missing field, the waist.
        Activity first = launch(tap(zone, R.id.tv_test_bloodsugar));
        first.findViewById(R.id.btn_save_test).performClick();
        assertEquals("腰围不能为空!", ShadowToast.getTextOfLatestToast());
        // One filled slot is enough for a draft; the save is asynchronous, hence the wait for its
        // toast.
        sugar(first, R.id.layout_input_beforebreakfast, 5.2);
        first.findViewById(R.id.btn_save_draft).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh tool loads the saved draft back: its slot shows 5.2 and no result is shown yet.
        Activity tool = launch(tap(zone, R.id.tv_test_bloodsugar));
        waitFor(() -> texts(tool.findViewById(R.id.layout_records)).contains("5.2mmol/L"));
        assertEquals(View.GONE, tool.findViewById(R.id.layout_results).getVisibility());
        input(tool, R.id.et_userinfo_waist, "92");
        tool.findViewById(R.id.btn_save_test).performClick();
        // With the waist filled, the next missing field named is the after-breakfast value.
        assertEquals("早餐后2小时血糖值不能为空", ShadowToast.getTextOfLatestToast());
        sugar(tool, R.id.layout_input_afterbreakfast, 9.8);
        tool.findViewById(R.id.btn_save_draft).performClick();
        // The second draft save for the same member goes out as a PUT to the draft path.
        waitFor(() -> DiabetesJobsTest.server.requests().contains("PUT /evaluating-service/evaluating/patient/diabetes"));
        sugar(tool, R.id.layout_input_beforelunch, 5.0);
        sugar(tool, R.id.layout_input_afterlunch, 8.4);
        sugar(tool, R.id.layout_input_beforesupper, 5.4);
        sugar(tool, R.id.layout_input_aftersupper, 8.0);
        tool.findViewById(R.id.btn_save_test).performClick();
        waitFor(() -> tool.findViewById(R.id.layout_results).getVisibility() == View.VISIBLE);
        // Fasting 5.2 is normal; the rise after meals (3.5), the 2-hour mean (8.7) and the waist are not.
        layout(tool.findViewById(R.id.layout_results));
        // Worked numbers: 8.7 is (9.8 + 8.4 + 8.0) / 3, and 3.5 is the mean of the rises 4.6, 3.4
        // and 2.6 over the matching before-meal values 5.2, 5.0 and 5.4.
        String results = texts(tool.findViewById(R.id.layout_results)).toString();
        assertTrue(results, results.contains("3.5") && results.contains("8.7") && results.contains("5.2"));
        // Only abnormal items are listed: fluctuation and waist appear, fasting glucose does not.
        assertTrue(results, results.contains("餐后血糖波动幅度") && results.contains("腰围") && !results.contains("空腹血糖"));

        // Saving the result as an image ends with a success text somewhere in the window.
        tool.findViewById(R.id.btn_save_result).performClick();
        waitFor(() -> texts(tool.getWindow().getDecorView()).contains("图片保存成功，请到相册查看"));
        // Retest brings the input bar back and empties every slot's mmol/L value.
        tool.findViewById(R.id.btn_retest).performClick();
        assertEquals(View.VISIBLE, tool.findViewById(R.id.layout_record_bottom).getVisibility());
        assertTrue(texts(tool.findViewById(R.id.layout_records)).stream().noneMatch(t -> t.endsWith("mmol/L")));
    }

    /** A draft of one member, then another member picked in the tool: its draft does not replace the first one's. */
    @Test
    public void diabetesDraftOfAnotherPickedMemberIsItsOwn() {
        Activity first = launch(tap(zone, R.id.tv_test_bloodsugar));
        sugar(first, R.id.layout_input_beforebreakfast, 5.2);
        first.findViewById(R.id.btn_save_draft).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity tool = launch(tap(zone, R.id.tv_test_bloodsugar));
        waitFor(() -> texts(tool.findViewById(R.id.layout_records)).contains("5.2mmol/L"));

        // The second member is created on the server and handed to the tool as the member picker's
        // result, as the picker screen would return it.
        BabyInfo other = new BabyInfo();
        other.setId(DiabetesJobsTest.addMember("李娜", "2", "1965-05-01"));
        other.setName("李娜");
        tool.findViewById(R.id.tv_change_member).performClick();
        // The picker's answer is delivered to the tool, which switches to that member before the
        // new value is entered.
        shadowOf(tool).receiveResult(shadowOf(tool).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("memberInfo", other));
        sugar(tool, R.id.layout_input_beforebreakfast, 6.4);
        // Reset so the wait below sees this save's toast, not the earlier one with the same text.
        ShadowToast.reset();
        tool.findViewById(R.id.btn_save_draft).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first member's draft on the server still holds 5.2 and not the other member's 6.4.
        String kept = call("/api/v2/evaluating-service/evaluating/patient/diabetes?familyMemberId=" + memberId, null).toString();
        assertTrue(kept, kept.contains("5.2") && !kept.contains("6.4"));
    }

    /** Kidney: empty input refused; normal, then abnormal values; that result reopened from a scanned code. */
    @Test
    public void kidneyEvaluationGradesCreatinineAndProtein() {
        Activity tool = launch(tap(zone, R.id.tv_test_nephrosis));
        // With both fields empty the test is refused by a toast ending in the cannot-be-empty
        // text.
        tool.findViewById(R.id.btn_test).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("不能为空!"));
        input(tool, R.id.layout_xuejigan, "80");
        input(tool, R.id.layout_niaodanbai, "10");
        tool.findViewById(R.id.btn_test).performClick();
        // 80 and 10 grade as no risk.
        waitFor(() -> "无风险".equals(text(tool, R.id.tv_riskLevel)));
        tool.findViewById(R.id.btn_ask_doctor_again).performClick();
        // 160 µmol/L at 66 gives an eGFR near 40 (G3b), with 120 mg/g protein (A2): very high risk.
        input(tool, R.id.layout_xuejigan, "160");
        input(tool, R.id.layout_niaodanbai, "120");
        tool.findViewById(R.id.btn_test).performClick();
        waitFor(() -> "极高风险".equals(text(tool, R.id.tv_riskLevel)));

        // The id of the stored kidney record, which a scanned code carries.
        String id = call("/api/v2/evaluating-service/evaluating/patient/nephropathy?familyMemberId=" + memberId, null).get("id").getAsString();
        HomeActivity home = MainLooperWait.openHome();
        // Handing a scanned URL to the home screen starts the kidney result screen for that id.
        home.analysisUrlByScan("https://h5.example/h5/nephropathy?id=" + id + "&doctorId=d1");
        Activity scanned = launch(shadowOf(home).getNextStartedActivity());
        waitFor(() -> "极高风险".equals(text(scanned, R.id.tv_riskLevel)));
        // The reopened result shows the saved input as well as the grade.
        assertEquals("160", text(scanned, R.id.layout_xuejigan));
    }

    /** Cardiovascular: low, then high risk from the answers; the record looked up by id (double slash path). */
    @Test
    public void cardiovascularEvaluationScoresRisk() {
        Activity tool = launch(tap(zone, R.id.tv_test_bloodheart));
        answer(tool, "65", "118", "4.6", false);
        // BMI is worked out as the weight is typed: 65 / 1.72² = 21.97.
        assertEquals("21.97", text(tool, R.id.input_bmi));
        tool.findViewById(R.id.btn_test).performClick();
        waitFor(() -> "低危".equals(text(tool, R.id.tv_riskLevel)));
        // Retest clears the form, so testing straight away is refused again.
        tool.findViewById(R.id.btn_retest).performClick();
        tool.findViewById(R.id.btn_test).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("不能为空!"));
        // Heavier, with higher pressure and cholesterol, a smoker and diabetic: high risk.
        answer(tool, "90", "165", "6.1", true);
        tool.findViewById(R.id.btn_test).performClick();
        waitFor(() -> "高危".equals(text(tool, R.id.tv_riskLevel)));

        String id = call("/api/v2/evaluating-service/cardiovascular?familyMemberId=" + memberId, null).get("id").getAsString();
        // Opening the tool with record_id loads that stored record instead of a blank form.
        Activity byId = launch(new Intent(tool, tool.getClass()).putExtra("record_id", id));
        waitFor(() -> "高危".equals(text(byId, R.id.tv_riskLevel)));
        // The lookup path holds a double slash between the service and the resource, and the
        // server log must show exactly that path.
        assertTrue(DiabetesJobsTest.server.requests().contains("GET /evaluating-service//cardiovascular/" + id));
    }

    /** Blood pressure: the 7-day table filled from its rows, refused while a day is missing, evaluated; the calendar. */
    @Test
    public void bloodPressureEvaluationOverSevenDaysAndCalendar() {
        LocalDate today = LocalDate.now();
        // Readings for 6 down to 2 days before today, systolic 140 + 2 × day, so 152 down to 144;
        // yesterday and today stay empty.
        for (int day = 6; day >= 2; day--) {
            EvaluationEndpoints.addReading(DiabetesJobsTest.server, memberId, "BLOOD_PRESSURE", today.minusDays(day) + " 08:00:00",
                    "HIGH_PRESSURE", String.valueOf(140 + day * 2), "LOW_PRESSURE", "92", "HEART_RATE", "72");
        }
        Activity tool = launch(tap(zone, R.id.tv_test_bloodpressure));
        RecyclerView table = tool.findViewById(R.id.layout_bp_table).findViewById(R.id.recyclerView_table);
        // The table always lists seven day rows, filled or not.
        waitFor(() -> table.getAdapter().getItemCount() == 7);
        layout(table);
        // Row 5, the sixth of the seven days, gets 146 through its add button and
        // DiabetesJobsTest.save.
        table.getChildAt(5).findViewById(R.id.ll_add_record).performClick();
        save(launch(shadowOf(tool).getNextStartedActivity()), tool, 146, 92, 72);
        waitFor(() -> shows(table, "146mmHg"));
        input(tool, R.id.et_userinfo_height, "172");
        input(tool, R.id.et_userinfo_weight, "80");
        // BMI 80 / 1.72² is about 27.04, shown rounded to 27.
        assertEquals("27", text(tool, R.id.et_bmi));
        // With one day still missing, the confirmed evaluation is refused with the seven-day
        // toast.
        tool.findViewById(R.id.btn_bp_test).performClick();
        click(tool, hasText("确定"));
        assertEquals("您未连续7天记录血压数据，请按时记录呦！", ShadowToast.getTextOfLatestToast());

        // The last reading, 150, comes from the add button rather than a table row; with it all
        // seven days are filled.
        save(launch(tap(tool, R.id.btn_add_record)), tool, 150, 92, 72);
        waitFor(() -> shows(table, "150mmHg"));
        tool.findViewById(R.id.btn_bp_test).performClick();
        click(tool, hasText("确定"));
        View results = tool.findViewById(R.id.layout_bp_results);
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        // Systolic 152, 150 ... 144, 146, 150 average 148 (high); BMI 27 is over 24.
        assertTrue(shows(results, "148") && shows(results, "心率") && shows(results, "血压评估") && shows(results, "体重"));

        // The calendar's record list starts with a single reading, the 150 one.
        Activity calendar = launch(tap(tool, R.id.iv_last_date));
        RecyclerView records = calendar.findViewById(R.id.recy_record);
        waitFor(() -> records.getAdapter().getItemCount() == 1 && shows(records, "150"));
        RecyclerView days = calendar.findViewById(R.id.recy);
        layout(days);
        assertTrue("days with readings are flagged", DiabetesJobsTest.find(days, v -> v.getId() == R.id.tv_flag) != null);
        // A day without readings shows none, not those of the day shown before.
        DiabetesJobsTest.find(days, v -> v.getParent() == days && v.findViewById(R.id.tv_flag).getVisibility() != View.VISIBLE).performClick();
        // The list must empty rather than keep the rows of the day shown before.
        waitFor(() -> records.getAdapter().getItemCount() == 0);
    }

    private static boolean shows(View view, String text) {
        // Laid out first so the rows are there to be read.
        layout(view);
        return texts(view).contains(text);
    }

    /** Picks a value on a time slot's scale dialog. */
    private static void sugar(Activity tool, int row, double value) {
        // Tapping the slot's value opens a scale dialog; the value is set straight on its scale
        // and saved, with no dragging.
        tool.findViewById(row).findViewById(R.id.value).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CommonScaleView) dialog.findViewById(R.id.scale)).setNowIndex(value);
        dialog.findViewById(R.id.save).performClick();
    }

    /** The cardiovascular form: height 172, this weight, systolic, cholesterol; smoker and diabetic or not. */
    private static void answer(Activity tool, String weight, String systolic, String cholesterol, boolean yes) {
        input(tool, R.id.input_height, "172");
        input(tool, R.id.input_weight, weight);
        input(tool, R.id.input_shousuoya, systolic);
        input(tool, R.id.input_dangucun, cholesterol);
        tool.findViewById(yes ? R.id.input_smoke_selectable_is : R.id.input_smoke_selectable_isnot).performClick();
        tool.findViewById(yes ? R.id.input_diabetes_selectable_is : R.id.input_diabetes_selectable_isnot).performClick();
    }

    /** A text view, or the input of a TextInputComposite. */
    private static TextView field(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A TextInputComposite holds its text view under R.id.input; a plain TextView is used as
        // it is.
        return (TextView) (view instanceof TextView ? view : view.findViewById(R.id.input));
    }

    private static void input(Activity activity, int id, String value) {
        field(activity, id).setText(value);
    }

    private static String text(Activity activity, int id) {
        return field(activity, id).getText().toString();
    }
}
