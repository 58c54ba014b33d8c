package cn.taltelor.haoyi.newnative.diabetes;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.TODAY;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.addMember;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.clickRow;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.clickText;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.launch;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.layout;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.openZone;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.tap;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.text;
import static cn.taltelor.haoyi.newnative.diabetes.DiabetesJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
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
import java.util.Arrays;

import backend.BackendServer;
import backend.EvaluationEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesHomeActivity;
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView;
import cn.taltelor.haoyi.newnative.home.HomeActivity;

/**
 * The risk evaluations of the diabetes zone (issue 12): each tool from the zone's tool grid (or a
 * scanned code), its input checks, and the result the server computes from the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {

    private static final String PATIENT = "/api/v2/evaluating-service/evaluating/patient/";

    private DiabetesHomeActivity zone;
    private String memberId;

    @Before
    public void setUp() {
        DiabetesJobsTest.server = BackendServer.start();
        System.setProperty("haoyi.server", DiabetesJobsTest.server.baseUrl());
        MainLooperWait.loginByPassword(DiabetesJobsTest.server, DiabetesJobsTest.MOBILE, "secret123");
        memberId = addMember("张伟", "1", "1960-03-01");
        zone = openZone();
        waitFor(() -> "张伟".equals(text(zone, R.id.tv_member)));
    }

    @After
    public void tearDown() {
        System.clearProperty("haoyi.server");
        DiabetesJobsTest.server.stop();
    }

    /** Draft saved, reopened and updated, then evaluated: five indexes and advice; screenshot; retest. */
    @Test
    public void diabetesEvaluationFromDraftToResult() {
        Activity tool = launch(tap(zone, R.id.tv_test_bloodsugar));
        tool.findViewById(R.id.btn_save_test).performClick();
        assertEquals("腰围不能为空!", ShadowToast.getTextOfLatestToast());
        sugar(tool, R.id.layout_input_beforebreakfast, 5.2);
        tool.findViewById(R.id.btn_save_draft).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopened: the draft comes back editable; saving again updates it.
        tool = launch(tap(zone, R.id.tv_test_bloodsugar));
        Activity draft = tool;
        waitFor(() -> texts(draft.findViewById(R.id.layout_records)).contains("5.2mmol/L"));
        assertEquals(View.GONE, tool.findViewById(R.id.layout_results).getVisibility());
        ((EditText) tool.findViewById(R.id.et_userinfo_waist)).setText("92");
        tool.findViewById(R.id.btn_save_test).performClick();
        assertEquals("早餐后2小时血糖值不能为空", ShadowToast.getTextOfLatestToast());
        sugar(tool, R.id.layout_input_afterbreakfast, 9.8);
        tool.findViewById(R.id.btn_save_draft).performClick();
        waitFor(() -> DiabetesJobsTest.server.requests().contains("PUT /evaluating-service/evaluating/patient/diabetes"));
        int[] rows = {R.id.layout_input_beforelunch, R.id.layout_input_afterlunch, R.id.layout_input_beforesupper, R.id.layout_input_aftersupper};
        double[] values = {5.0, 8.4, 5.4, 8.0};
        for (int i = 0; i < rows.length; i++) {
            sugar(tool, rows[i], values[i]);
        }
        tool.findViewById(R.id.btn_save_test).performClick();
        waitFor(() -> draft.findViewById(R.id.layout_results).getVisibility() == View.VISIBLE);
        // Mean fasting 5.2 is normal; the rise after meals (3.5) and the 2-hour mean (8.7) are not.
        String results = texts(tool.findViewById(R.id.layout_results)).toString();
        assertTrue(results, results.contains("5.2") && results.contains("8.7"));
        assertTrue(results, results.contains("餐后血糖波动幅度") && results.contains("腰围") && !results.contains("空腹血糖"));
        assertEquals(View.GONE, tool.findViewById(R.id.layout_record_bottom).getVisibility());

        tool.findViewById(R.id.btn_save_result).performClick();
        waitFor(() -> texts(draft.getWindow().getDecorView()).contains("图片保存成功，请到相册查看"));
        tool.findViewById(R.id.btn_retest).performClick();
        assertEquals(View.VISIBLE, tool.findViewById(R.id.layout_record_bottom).getVisibility());
        assertTrue(texts(tool.findViewById(R.id.layout_records)).stream().noneMatch(t -> t.endsWith("mmol/L")));
    }

    /** Kidney: empty input refused; normal then abnormal values; the result reopened from a scanned code. */
    @Test
    public void kidneyEvaluationGradesCreatinineAndProtein() {
        Activity tool = launch(tap(zone, R.id.tv_test_nephrosis));
        tool.findViewById(R.id.btn_test).performClick();
        assertEquals("null不能为空!", ShadowToast.getTextOfLatestToast());
        input(tool, R.id.layout_xuejigan, "80");
        input(tool, R.id.layout_niaodanbai, "10");
        tool.findViewById(R.id.btn_test).performClick();
        waitFor(() -> "无风险".equals(text(tool, R.id.tv_riskLevel)));
        assertEquals(View.VISIBLE, tool.findViewById(R.id.layout_result).getVisibility());
        tool.findViewById(R.id.btn_ask_doctor_again).performClick();
        // 160 µmol/L at 66 gives an eGFR near 40 (G3b), with protein 120 mg/g (A2): very high risk.
        input(tool, R.id.layout_xuejigan, "160");
        input(tool, R.id.layout_niaodanbai, "120");
        tool.findViewById(R.id.btn_test).performClick();
        waitFor(() -> "极高风险".equals(text(tool, R.id.tv_riskLevel)));

        String id = latestId("nephropathy");
        HomeActivity home = MainLooperWait.openHome();
        home.analysisUrlByScan("https://h5.example/h5/nephropathy?id=" + id + "&doctorId=d1");
        Activity scanned = launch(shadowOf(home).getNextStartedActivity());
        waitFor(() -> "极高风险".equals(text(scanned, R.id.tv_riskLevel)));
        assertEquals("160", textIn(scanned.findViewById(R.id.layout_xuejigan), R.id.input));
    }

    /** Cardiovascular: low and high risk from the answers; a record looked up by id (double slash path). */
    @Test
    public void cardiovascularEvaluationScoresRisk() {
        Activity tool = launch(tap(zone, R.id.tv_test_bloodheart));
        input(tool, R.id.input_height, "172");
        input(tool, R.id.input_weight, "65");
        assertEquals("21.97", textIn(tool.findViewById(R.id.input_bmi), R.id.input));
        tool.findViewById(R.id.btn_test).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("不能为空!"));
        input(tool, R.id.input_shousuoya, "118");
        input(tool, R.id.input_dangucun, "4.6");
        tool.findViewById(R.id.input_smoke_selectable_isnot).performClick();
        tool.findViewById(R.id.input_diabetes_selectable_isnot).performClick();
        tool.findViewById(R.id.btn_test).performClick();
        waitFor(() -> "低危".equals(text(tool, R.id.tv_riskLevel)));
        tool.findViewById(R.id.btn_retest).performClick();
        input(tool, R.id.input_height, "172");
        input(tool, R.id.input_weight, "90");
        input(tool, R.id.input_shousuoya, "165");
        input(tool, R.id.input_dangucun, "6.1");
        tool.findViewById(R.id.input_smoke_selectable_is).performClick();
        tool.findViewById(R.id.input_diabetes_selectable_is).performClick();
        tool.findViewById(R.id.btn_test).performClick();
        waitFor(() -> "高危".equals(text(tool, R.id.tv_riskLevel)));

        Activity byId = launch(new android.content.Intent(tool, tool.getClass()).putExtra("record_id", latestId("cardiovascular")));
        waitFor(() -> "高危".equals(text(byId, R.id.tv_riskLevel)));
        assertTrue(DiabetesJobsTest.server.requests().toString().contains("GET /evaluating-service//cardiovascular/"));
    }

    /** Blood pressure: the 7-day table filled from its rows, refused while a day is missing, then evaluated; the calendar. */
    @Test
    public void bloodPressureEvaluationOverSevenDaysAndCalendar() {
        LocalDate today = LocalDate.now();
        for (int day = 6; day >= 2; day--) {
            EvaluationEndpoints.addReading(DiabetesJobsTest.server, memberId, "BLOOD_PRESSURE", today.minusDays(day) + " 08:00:00",
                    "HIGH_PRESSURE", String.valueOf(140 + day * 2), "LOW_PRESSURE", "92", "HEART_RATE", "72");
        }
        Activity tool = launch(tap(zone, R.id.tv_test_bloodpressure));
        RecyclerView table = tool.findViewById(R.id.layout_bp_table).findViewById(R.id.recyclerView_table);
        waitFor(() -> table.getAdapter().getItemCount() == 7);
        layout(table);
        table.getChildAt(5).findViewById(R.id.ll_add_record).performClick();
        Activity scale = launch(shadowOf(tool).getNextStartedActivity());
        ((CommonScaleView) scale.findViewById(R.id.ScaleView1)).setNowIndex(146);
        scale.findViewById(R.id.btn_save).performClick();
        clickText(scale, "确定");
        waitFor(scale::isFinishing);
        waitFor(() -> texts(table).contains("146mmHg"));

        ((EditText) tool.findViewById(R.id.et_userinfo_height)).setText("172");
        ((EditText) tool.findViewById(R.id.et_userinfo_weight)).setText("80");
        assertEquals("27", text(tool, R.id.et_bmi));
        tool.findViewById(R.id.btn_bp_test).performClick();
        clickText(tool, "确定");
        assertEquals("您未连续7天记录血压数据，请按时记录呦！", ShadowToast.getTextOfLatestToast());

        scale = launch(tap(tool, R.id.btn_add_record));
        ((CommonScaleView) scale.findViewById(R.id.ScaleView1)).setNowIndex(150);
        scale.findViewById(R.id.btn_save).performClick();
        clickText(scale, "确定");
        waitFor(scale::isFinishing);
        waitFor(() -> texts(table).contains("150mmHg"));
        tool.findViewById(R.id.btn_bp_test).performClick();
        clickText(tool, "确定");
        View results = tool.findViewById(R.id.layout_bp_results);
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        layout(results);
        // Systolic 150,148,...,142,146,150 averages 146.6: high, as are the diastolic readings.
        assertTrue(texts(results).toString(), texts(results).containsAll(Arrays.asList("收缩压", "146.6", "心率")));
        String advice = texts(results).toString();
        assertTrue(advice, advice.contains("血压评估") && advice.contains("体重"));

        Activity calendar = launch(tap(tool, R.id.iv_last_date));
        RecyclerView records = calendar.findViewById(R.id.recy_record);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        layout(records);
        assertTrue(texts(records).contains("150"));
        RecyclerView days = calendar.findViewById(R.id.recy);
        layout(days);
        clickRow(days, String.valueOf(today.minusDays(3).getDayOfMonth()));
        waitFor(() -> texts(records).contains(String.valueOf(146)) || texts(records).contains("146"));
    }

    /** The id of the member's latest evaluation of this kind, as the family-id look-up answers it. */
    private String latestId(String kind) {
        String path = kind.equals("cardiovascular") ? "/api/v2/evaluating-service/cardiovascular" : PATIENT + kind;
        return DiabetesJobsTest.get(path + "?familyMemberId=" + memberId).get("id").getAsString();
    }

    /** Picks a value on a time slot's scale dialog. */
    private static void sugar(Activity tool, int row, double value) {
        tool.findViewById(row).findViewById(R.id.value).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CommonScaleView) dialog.findViewById(R.id.scale)).setNowIndex(value);
        dialog.findViewById(R.id.save).performClick();
    }

    private static void input(Activity tool, int composite, String value) {
        ((TextView) tool.findViewById(composite).findViewById(R.id.input)).setText(value);
    }

    private static String textIn(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
