/*
 * Exercises the family-member screens reached from the home screen's "my" tab, under Robolectric
 * against a local BackendServer. Each test logs in in setUp, seeds members and records directly
 * through the server API with call and addMember, then drives the screens and follows them with
 * open, which takes the activity the previous screen started and builds it. Picker dialogs,
 * DialogX buttons and the picture selector are answered with pick, click and pickImages, and
 * waitFor polls until the screens catch up. Every server helper sends the token of the user cached
 * by setUp's login, so they only work after it.
 */
package cn.taltelor.haoyi.newnative.func_pediatric;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;
import backend.FamilyEndpoints;
import backend.HomeEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.func_pediatric.view.AddGrowRecordActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.BasicInfoActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.EditReportActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.GrowRecordListActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.HealthRecordActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.IllnessHistoryActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.ReportListActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity;

/**
 * Family members from the "my" tab against the replacement backend: adding and editing
 * a member, the member list with its filters, the health file and what it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    /**
     * Package-visible because purchasePackage below names the buyer by this number.
     */
    static final String MOBILE = "13900139000";
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        // Each test starts logged in; the helpers' server calls use the token this login caches.
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
    }

    @After
    public void tearDown() {
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** My tab, family members, add: an empty name and a bad ID are refused; then the member is edited. */
    @Test
    public void addAndEditMemberFromMyTab() throws Exception {
        MyBabyListActivity list = open(myTool("家庭成员"), MyBabyListActivity.class);
        settle(list);
        // The form opens with an empty name, so the first save is refused.
        list.findViewById(R.id.add_TextView).performClick();
        BasicInfoActivity form = open(list, BasicInfoActivity.class);
        form.findViewById(R.id.right_TextView).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.name_EditText)).setText("小明");
        ((EditText) form.findViewById(R.id.idCard_EditText)).setText("110101202203150020");
        form.findViewById(R.id.nan_RadioButton).performClick();
        // The tap is repeated on each poll until a dialog exists, since an early tap may open
        // none.
        waitFor(() -> {
            form.findViewById(R.id.nation_TextView).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        pick("回族");
        form.findViewById(R.id.birthday_TextView).performClick();
        // A birth year two years back, so the list later shows age 2.
        pick(String.valueOf(LocalDate.now().getYear() - 2));
        form.findViewById(R.id.relationType_TextView).performClick();
        pick("儿子");
        form.findViewById(R.id.right_TextView).performClick();
        // The first ID fails the format check; the error appears as a text in the window, not as a
        // toast.
        click(form, "确定");
        waitFor(() -> texts(form.getWindow().getDecorView()).contains("身份证号码格式不正确"));
        ((EditText) form.findViewById(R.id.idCard_EditText)).setText("110101202203150029");
        form.findViewById(R.id.header_LinearLayout).performClick();
        // Tapping the header opened the picture selector, answered here with one image.
        pickImages(form, 1);
        form.findViewById(R.id.right_TextView).performClick();
        click(form, "确定");
        // A successful save finishes the form.
        waitFor(form::isFinishing);

        RecyclerView rows = list.findViewById(R.id.recy);
        waitFor(() -> texts(rows).contains("小明"));
        settle(list);
        // The list row shows the age and the relation.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(asList("2岁", "儿子")));
        row(rows, 0).findViewById(R.id.edit_LinearLayout).performClick();
        BasicInfoActivity edit = open(list, BasicInfoActivity.class);
        EditText name = edit.findViewById(R.id.name_EditText);
        waitFor(() -> name.getText().toString().equals("小明"));
        assertEquals("回族", ((TextView) edit.findViewById(R.id.nation_TextView)).getText().toString());
        name.setText("王小明");
        edit.findViewById(R.id.right_TextView).performClick();
        click(edit, "确定");
        waitFor(() -> texts(rows).contains("王小明"));
        String member = get("/health-records/app/family/member/info/list");
        // The server's copy keeps the ID and an image download path for the uploaded photo.
        assertTrue(member, member.contains("\"idCard\":\"110101202203150029\"") && member.contains("/download/img"));
    }

    /** My tab, family members: a tap only manages; set another current, delete one; the current one has no delete. */
    @Test
    public void memberListSetsCurrentAndDeletes() throws Exception {
        // Three members, only the first one current.
        addMember("豆豆", 3, "DAUGHTER", true);
        addMember("爸爸", 35, "SELF", false);
        addMember("奶奶", 60, "MOTHER", false);
        MyBabyListActivity list = open(myTool("家庭成员"), MyBabyListActivity.class);
        settle(list);
        RecyclerView rows = list.findViewById(R.id.recy);
        assertEquals(3, rows.getAdapter().getItemCount());
        // A plain tap on a row leaves the list open, unlike the picking lists of the age test.
        row(rows, 0).performClick();
        assertFalse(list.isFinishing());
        // The current member's row hides its delete control.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.delete_LinearLayout).getVisibility());
        // Setting row 1 current asks for confirmation; afterwards row 1 is checked and row 0 no
        // longer.
        row(rows, 1).findViewById(R.id.current_LinearLayout).performClick();
        click(list, "确定");
        waitFor(() -> ((CheckBox) row(rows, 1).findViewById(R.id.current_CheckBox)).isChecked());
        assertFalse(((CheckBox) row(rows, 0).findViewById(R.id.current_CheckBox)).isChecked());
        settle(list);
        // Deleting the third member, once confirmed, leaves two rows.
        row(rows, 2).findViewById(R.id.delete_LinearLayout).performClick();
        click(list, "确定");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    /** The age rule of the child and adult lists: 7 years and older count as adults. */
    @Test
    public void childAndAdultListsKeepToTheirAge() throws Exception {
        // Ages 6 and 7 land in rows 0 and 1, as the row choices below rely on.
        addMember("六岁", 6, "SON", true);
        addMember("七岁", 7, "DAUGHTER", false);
        // Each pass opens the list as a picker for one query type.
        for (String type : new String[]{"CHILD", "ADULT"}) {
            MyBabyListActivity list = Robolectric.buildActivity(MyBabyListActivity.class,
                    new Intent().putExtra("memberQueryType", type)).setup().get();
            settle(list);
            RecyclerView rows = list.findViewById(R.id.recy);
            // The row of the wrong age: row 1, age 7, in the child list; row 0, age 6, in the
            // adult one.
            int wrong = type.equals("CHILD") ? 1 : 0;
            row(rows, wrong).performClick();
            assertEquals(type.equals("CHILD") ? "只可选择儿童健康档案" : "只可选择成人健康档案", ShadowToast.getTextOfLatestToast());
            // Its set-current control does nothing either: no confirmation appears.
            row(rows, wrong).findViewById(R.id.current_LinearLayout).performClick();
            assertFalse(texts(list.getWindow().getDecorView()).contains("确定设置为默认健康档案吗"));
            // A row of the right age closes the list and returns that member under memberInfo.
            row(rows, 1 - wrong).performClick();
            assertTrue(list.isFinishing());
            assertEquals(type.equals("CHILD") ? "六岁" : "七岁", ((BabyInfo) shadowOf(list).getResultIntent().getParcelableExtra("memberInfo")).getName());
        }
    }

    /** My tab, health file: the child's growth, reports, history and guard mark; then another member is picked. */
    @Test
    public void healthFileShowsTheMemberAndSwitches() throws Exception {
        String child = addMember("豆豆", 3, "DAUGHTER", true);
        String adult = addMember("爸爸", 35, "SELF", false);
        // Seeds the child's growth record and history directly on the server.
        call("POST", "/health-records/app/family/member/growth", "{\"memberId\":\"" + child + "\",\"height\":\"95.0\",\"weight\":\"14.0\",\"headCircumference\":\"48\",\"recordDate\":\"" + LocalDate.now() + " 00:00:00\"}");
        call("PUT", "/health-records/app/family/member/info/history/" + child, "{\"pastHistory\":[\"哮喘\"],\"familyHistory\":[],\"allergyHistory\":[\"牛奶\"]}");
        // Gives the adult a latest blood-pressure reading; Gson's parser accepts the unquoted keys
        // and single quotes.
        FamilyEndpoints.latestReading(server, adult, "BLOOD_PRESSURE", com.google.gson.JsonParser.parseString("{recordTime:'2026-12-01 08:00:00',"
                + "detailList:[{indexCode:HIGH_PRESSURE,indexValue:'128'},{indexCode:HEART_RATE,indexValue:'72'}]}").getAsJsonObject());

        HealthRecordActivity file = open(myTool("健康档案"), HealthRecordActivity.class);
        View page = file.getWindow().getDecorView();
        // The layout shows both guard marks until the purchase lookup answers, so wait for that answer.
        waitFor(() -> texts(page).contains("豆豆") && file.findViewById(R.id.shouhuing_ImageView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, file.findViewById(R.id.shouhu_ImageView).getVisibility());
        List<String> texts = texts(page);
        // 15.5 is the BMI from 14.0 kg at 95.0 cm: 14 / 0.95² ≈ 15.5; 0份 is the report count.
        assertTrue(texts.toString(), texts.containsAll(asList("3岁", "95.0", "14.0", "48", "15.5", "哮喘", "牛奶", "0份")));
        // The chart switch: 体重 replaces the height curves with the (lower) weight curves.
        com.github.mikephil.charting.charts.LineChart chart = file.findViewById(R.id.chart);
        float heightTop = chart.getData().getYMax();
        file.findViewById(R.id.weight_RadioButton).performClick();
        assertTrue(chart.getData().getYMax() < heightTop);
        // A purchase made on the server now; the guard mark only changes once the file looks the
        // purchase up again.
        HomeEndpoints.purchasePackage(server, MOBILE, "2099-12-31");
        // The unguarded mark opens a web page.
        file.findViewById(R.id.shouhu_ImageView).performClick();
        open(file, WebViewActivity.class);
        // Resuming the file by hand makes it look the purchase up again, which shows the guarded
        // mark.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(file);
        waitFor(() -> file.findViewById(R.id.shouhuing_ImageView).getVisibility() == View.VISIBLE);

        // Another member is picked: the list opened for a result, row 1 tapped, and the list's
        // result intent handed back to the file.
        file.findViewById(R.id.right_TextView).performClick();
        MyBabyListActivity list = open(file, MyBabyListActivity.class);
        settle(list);
        row(list.findViewById(R.id.recy), 1).performClick();
        shadowOf(file).receiveResult(shadowOf(file).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        waitFor(() -> texts(page).contains("爸爸") && texts(page).contains("128"));
        assertTrue(texts(page).contains("72"));
        // 爸爸 has no blood-sugar reading: its value and time show "--".
        assertTrue(texts(file.findViewById(R.id.layout_recordTime_bloodSugar)).contains("--"));
        assertTrue(texts(file.findViewById(R.id.layout_beforeDinner)).contains("--/mmol/L"));
        // For this member both guard marks are hidden.
        assertEquals(View.GONE, file.findViewById(R.id.shouhu_ImageView).getVisibility());
        assertEquals(View.GONE, file.findViewById(R.id.shouhuing_ImageView).getVisibility());
    }

    /** From the health file: the illness history, a growth record added, edited and deleted, a report with images. */
    @Test
    public void illnessGrowthAndReportsFromTheHealthFile() throws Exception {
        addMember("豆豆", 3, "DAUGHTER", true);
        HealthRecordActivity file = open(myTool("健康档案"), HealthRecordActivity.class);
        View page = file.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("豆豆"));
        file.findViewById(R.id.pastHistory_LinearLayout).performClick();
        IllnessHistoryActivity illness = open(file, IllnessHistoryActivity.class);
        // Tapping a label picks it; the typed text adds one more past-history entry.
        click(illness.findViewById(R.id.pastHistory_StackLabel), "哮喘");
        click(illness.findViewById(R.id.allergyHistory_StackLabel), "青霉素");
        ((EditText) illness.findViewById(R.id.pastHistory_EditText)).setText("早产");
        illness.findViewById(R.id.right_TextView).performClick();
        click(illness, "确定");
        // The file joins past-history entries with 、.
        waitFor(() -> texts(page).contains("哮喘、早产") && texts(page).contains("青霉素"));

        file.findViewById(R.id.editGrowth_TextView).performClick();
        AddGrowRecordActivity add = open(file, AddGrowRecordActivity.class);
        // The labels show the scales' start value from the start.
        assertEquals("10.0", ((TextView) add.findViewById(R.id.tv_height)).getText().toString());
        ((CommonScaleView) add.findViewById(R.id.ScaleView1)).setNowIndex(95);
        ((CommonScaleView) add.findViewById(R.id.ScaleView2)).setNowIndex(14.5);
        ((CommonScaleView) add.findViewById(R.id.ScaleView3)).setNowIndex(48);
        // Height 95, weight 14.5 and head 48 were set directly on the scales before saving.
        add.findViewById(R.id.btn_save).performClick();
        click(add, "确定");
        // The file then shows BMI 16.1, from 14.5 / 0.95² ≈ 16.07.
        waitFor(() -> texts(page).contains("95.0") && texts(page).contains("16.1"));
        file.findViewById(R.id.allGrowth_LinearLayout).performClick();
        GrowRecordListActivity growths = open(file, GrowRecordListActivity.class);
        settle(growths);
        RecyclerView rows = growths.findViewById(R.id.recy);
        // Row 0 opens that record for editing; its height must load before delete is pressed.
        row(rows, 0).performClick();
        AddGrowRecordActivity edit = open(growths, AddGrowRecordActivity.class);
        waitFor(() -> ((TextView) edit.findViewById(R.id.tv_height)).getText().toString().equals("95.0"));
        edit.findViewById(R.id.btn_delete).performClick();
        click(edit, "确定");
        // Either the list empties or the 95.0 row is gone.
        waitFor(() -> rows.getAdapter().getItemCount() == 0 || !texts(rows).contains("95.0"));

        file.findViewById(R.id.cases_LinearLayout).performClick();
        ReportListActivity reports = open(file, ReportListActivity.class);
        settle(reports);
        reports.findViewById(R.id.upload_TextView).performClick();
        EditReportActivity report = open(reports, EditReportActivity.class);
        ((EditText) report.findViewById(R.id.name_EditText)).setText("出院小结");
        report.findViewById(R.id.type_TextView).performClick();
        pick("病历单");
        report.findViewById(R.id.time_TextView).performClick();
        // With no values every wheel keeps its value and the dialog is just confirmed.
        pick();
        report.findViewById(R.id.save_TextView).performClick();
        // Saving without images is refused.
        assertEquals("请上传报告图片", ShadowToast.getTextOfLatestToast());
        // The first cell of the picture grid opens the selector, answered with two images.
        row(report.findViewById(R.id.pic_RecyclerView), 0).performClick();
        pickImages(report, 2);
        report.findViewById(R.id.save_TextView).performClick();
        click(report, "确定");
        waitFor(report::isFinishing);
        waitFor(() -> texts(reports.findViewById(R.id.recy)).contains("出院小结"));
        // Splitting on the download path gives one piece more than its occurrences, so 3 means
        // both images were stored.
        assertEquals(3, get("/health-records/app/family/member/health/page?memberId=m1&healthType=CASES").split("/download/img").length);
        // The file's report count follows to 1份.
        waitFor(() -> texts(page).contains("1份"));
    }

    // ---- shared with PediatricJobsTest ----

    /** The "my" tab's tool with this name tapped, from the home screen. */
    static Activity myTool(String name) {
        // Opens home and switches to the my tab; returns home, the activity that starts the tool's
        // screen, for open to follow.
        Activity home = MainLooperWait.openHome();
        home.findViewById(R.id.my_LinearLayout).performClick();
        RecyclerView tools = home.findViewById(R.id.tools_RecyclerView);
        waitFor(() -> tools.getChildCount() > 0);
        // Scrolls to each tool in turn, since only laid-out rows have view holders, and taps the
        // first whose texts contain name.
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            tools.scrollToPosition(i);
            // A poll that succeeds at once, only to let the main looper process the scroll before
            // the holder is looked up.
            MainLooperWait.waitFor(() -> true, 100, 50, () -> "");
            View row = tools.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(name)) {
                row.performClick();
                return home;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** A row of the list, laid out on a tall screen (a list below the fold gets no rows here). */
    static View row(RecyclerView list, int position) {
        // Measured and laid out at 1080 by 5000 px so the wanted row exists;
        // findViewHolderForAdapterPosition gives null for rows not laid out, and this then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity that from started last, which must be of this class, set up. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Waits for the start, then takes it off the queue; the class names are compared before
        // building, so a wrong screen fails showing both.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        // Robolectric's setup takes the new activity through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lets the screen's list refresh end (a later refresh starts only then), as a user's pause would. */
    static void settle(Activity activity) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Both conditions must hold: at least 1.5 s of wall-clock time and no refresh running,
        // since an idle state can be seen before the first refresh begins.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** In the latest picker dialog, sets each wheel to the text or number given (null: left), then submits. */
    static void pick(String... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in view order, and the i-th value goes to the i-th wheel.
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            // Wheels with shown texts are set to the index of the matching text, numeric wheels to
            // the number itself; a year wheel, for example, gets the year as it is.
            int value = shown == null ? Integer.parseInt(values[i]) : asList(shown).indexOf(values[i]);
            int old = wheel.getValue();
            wheel.setValue(value);
            // NumberPicker.setValue does not call the change listener, so it is called directly to
            // let the dialog see the new value.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
        // The confirm button is looked for in the dialog's own window.
        click(dialog.getWindow().getDecorView(), "确定");
    }

    /** The picture selector opened by the screen answers with count picked images. */
    static void pickImages(Activity activity, int count) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent must be the selector's screen; it is taken off the queue but never
        // built.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("PictureSelector"));
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            media.add(new LocalMedia());
            // Each item gets an empty temp file as its compress path.
            media.get(i).setCompressPath(File.createTempFile("photo", ".jpg").getPath());
        }
        // The result goes straight to the listener the screen registered in the selector's static
        // config, as the selector would deliver it after a pick.
        PictureSelectionConfig.listener.onResult(media);
    }

    /** Taps the last shown text view with this text (a DialogX button in the activity's window). */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, TextView.class, found);
        // Only shown views whose text equals the given one exactly are kept.
        found.removeIf(view -> !view.isShown() || !text.equals(view.getText().toString()));
        assertFalse("no " + text + " in " + texts(root), found.isEmpty());
        // The last match in view order, so a dialog added on top of the window wins over a
        // same-text view beneath it.
        found.get(found.size() - 1).performClick();
        // Lets the work the click posted run.
        MainLooperWait.waitFor(() -> true, 100, 50, () -> "");
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Depth-first with each parent before its children, so the list is in view order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        // The latest toast goes into the failure message, since screens report their errors that
        // way.
        MainLooperWait.waitFor(condition, 10000, 50, () -> " " + ShadowToast.getTextOfLatestToast());
    }

    /** A call to the server as the logged-in user (setting up data other jobs made). */
    static String call(String method, String path, String json) throws Exception {
        // The base URL the app was pointed at, with the /api/v2 prefix added.
        String base = System.getProperty("haoyi.server");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/api/v2" + path).openConnection();
        connection.setRequestMethod(method);
        // Needs a logged-in user: with none cached, getLoggedInUser gives null and this throws.
        connection.setRequestProperty("auth", CachedUserRepository.getInstance().getLoggedInUser().getToken());
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole response body a single token.
            String answer = scanner.useDelimiter("\\A").next();
            // Every call must succeed: the body has to start with code 0.
            assertTrue(answer, answer.startsWith("{\"code\":0"));
            return answer;
        }
    }

    static String get(String path) throws Exception {
        return call("GET", path, null);
    }

    /** Adds a member born this many years ago (server-side, as the member form does) and returns its id. */
    static String addMember(String name, int years, String relation, boolean current) throws Exception {
        // The birthday is today minus years minus one day, so with years 3 the member was born 3
        // years and a day ago and the age is exactly 3.
        String answer = call("POST", "/health-records/app/family/member/info", "{\"name\":\"" + name + "\",\"sex\":1,\"birthday\":\""
                + LocalDate.now().minusYears(years).minusDays(1) + " 00:00:00\",\"relationType\":\"" + relation + "\",\"isCurrent\":" + current + "}");
        // Takes the first id field's value by regex rather than parsing the JSON; with no id the
        // answer comes back whole.
        return answer.replaceFirst(".*?\"id\":\"([^\"]+)\".*", "$1");
    }
}
