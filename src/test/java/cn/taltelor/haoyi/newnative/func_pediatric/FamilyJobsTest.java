package cn.taltelor.haoyi.newnative.func_pediatric;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.func_pediatric.view.BasicInfoActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity;

/**
 * Family members (issue 11) from the "my" tab against the replacement backend: adding and editing
 * a member, the member list with its filters, the health file and what it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    static final String MOBILE = "13900139000";
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        requests = server::requests;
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
        list.findViewById(R.id.add_TextView).performClick();
        BasicInfoActivity form = open(list, BasicInfoActivity.class);
        form.findViewById(R.id.right_TextView).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.name_EditText)).setText("小明");
        ((EditText) form.findViewById(R.id.idCard_EditText)).setText("110101202203150020");
        form.findViewById(R.id.nan_RadioButton).performClick();
        waitFor(() -> {
            form.findViewById(R.id.nation_TextView).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        pick("回族");
        form.findViewById(R.id.birthday_TextView).performClick();
        pick(String.valueOf(LocalDate.now().getYear() - 2));
        form.findViewById(R.id.relationType_TextView).performClick();
        pick("儿子");
        form.findViewById(R.id.right_TextView).performClick();
        click(form, "确定");
        waitFor(() -> texts(form.getWindow().getDecorView()).contains("身份证号码格式不正确"));
        ((EditText) form.findViewById(R.id.idCard_EditText)).setText("110101202203150029");
        form.findViewById(R.id.header_LinearLayout).performClick();
        pickImages(form, 1);
        form.findViewById(R.id.right_TextView).performClick();
        click(form, "确定");
        waitFor(form::isFinishing);

        RecyclerView rows = list.findViewById(R.id.recy);
        waitFor(() -> texts(rows).contains("小明"));
        settle(list);
        assertTrue(texts(rows).toString(), texts(rows).containsAll(java.util.Arrays.asList("2岁", "儿子")));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_LinearLayout).performClick();
        BasicInfoActivity edit = open(list, BasicInfoActivity.class);
        EditText name = edit.findViewById(R.id.name_EditText);
        waitFor(() -> name.getText().toString().equals("小明"));
        assertEquals("回族", ((TextView) edit.findViewById(R.id.nation_TextView)).getText().toString());
        name.setText("王小明");
        edit.findViewById(R.id.right_TextView).performClick();
        click(edit, "确定");
        waitFor(() -> texts(rows).contains("王小明"));
        String member = get("/health-records/app/family/member/info/list");
        assertTrue(member, member.contains("\"idCard\":\"110101202203150029\"") && member.contains("/download/img"));
    }

    // ---- shared with PediatricJobsTest ----

    /** The "my" tab's tool with this name tapped, from the home screen. */
    static Activity myTool(String name) {
        Activity home = MainLooperWait.openHome();
        home.findViewById(R.id.my_LinearLayout).performClick();
        RecyclerView tools = home.findViewById(R.id.tools_RecyclerView);
        waitFor(() -> tools.getChildCount() > 0);
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            tools.scrollToPosition(i);
            MainLooperWait.waitFor(() -> true, 100, 50, () -> "");
            View row = tools.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(name)) {
                row.performClick();
                return home;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The activity that from started last, which must be of this class, set up. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        MainLooperWait.waitFor(() -> true, 100, 50, () -> "");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lets the screen's list refresh end (a later refresh starts only then), as a user's pause would. */
    static void settle(Activity activity) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** In the latest picker dialog, sets each wheel to the text or number given (null: left), then submits. */
    static void pick(String... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            int value = shown == null ? Integer.parseInt(values[i]) : java.util.Arrays.asList(shown).indexOf(values[i]);
            int old = wheel.getValue();
            wheel.setValue(value);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
        click(dialog.getWindow().getDecorView(), "确定");
    }

    /** The picture selector opened by the screen answers with count picked images. */
    static void pickImages(Activity activity, int count) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("PictureSelector"));
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("photo", ".jpg");
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
            LocalMedia item = new LocalMedia();
            item.setPath(file.getPath());
            item.setCompressPath(file.getPath());
            media.add(item);
        }
        PictureSelectionConfig.listener.onResult(media);
    }

    /** Taps the last shown text view with this text in the activity's window (a DialogX button). */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, TextView.class, found);
        found.removeIf(view -> !view.isShown() || !text.equals(view.getText().toString()));
        assertFalse("no " + text + " in " + texts(root), found.isEmpty());
        found.get(found.size() - 1).performClick();
        MainLooperWait.waitFor(() -> true, 100, 50, () -> "");
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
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
        MainLooperWait.waitFor(condition, 10000, 50, () -> " " + ShadowToast.getTextOfLatestToast() + " " + requests.get());
    }

    static java.util.function.Supplier<List<String>> requests;

    /** A call to the server as the logged-in user (setting up data other jobs made). */
    static String call(String method, String path, String json) throws Exception {
        String base = System.getProperty("haoyi.server");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/api/v2" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("auth", CachedUserRepository.getInstance().getLoggedInUser().getToken());
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            String answer = scanner.useDelimiter("\\A").next();
            assertTrue(answer, answer.startsWith("{\"code\":0"));
            return answer;
        }
    }

    static String get(String path) throws Exception {
        return call("GET", path, null);
    }

    /** Adds a member born this many years ago (server-side, as the member form does) and returns its id. */
    static String addMember(String name, int years, String relation, boolean current) throws Exception {
        String answer = call("POST", "/health-records/app/family/member/info", "{\"name\":\"" + name + "\",\"sex\":1,\"birthday\":\""
                + LocalDate.now().minusYears(years).minusDays(1) + " 00:00:00\",\"relationType\":\"" + relation + "\",\"isCurrent\":" + current + "}");
        return answer.replaceFirst(".*?\"id\":\"([^\"]+)\".*", "$1");
    }
}
