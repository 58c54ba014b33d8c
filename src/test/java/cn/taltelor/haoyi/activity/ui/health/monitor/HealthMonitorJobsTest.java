/*
 * Exercises the blood-pressure monitor under Robolectric: each test starts a local backend reached
 * through the "haoyi.server" system property, clears the SQLite helper's static field by
 * reflection, and removes simulated meters. It then goes through the launcher, accepts its dialog,
 * and optionally logs in before opening home. Navigation follows each intent popped from the
 * current activity's shadow; next builds that activity by hand and idles the main looper.
 * Simulated Bluetooth pushes, ruler drags and direct repository calls feed readings in. Assertions
 * read on-screen texts, toasts, the backend's stored readings and requests, and the phone's
 * repositories.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.iknet.iknetbluetoothlibrary.BluetoothManager;
import com.iknet.iknetbluetoothlibrary.MeasurementResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.MonitorEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.BloodPressureRepository;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.DeviceItemRepository;
import cn.taltelor.haoyi.activity.data.SQLiteHelper;
import cn.taltelor.haoyi.activity.data.model.BloodPressure;
import cn.taltelor.haoyi.activity.data.model.DeviceItem;
import cn.taltelor.haoyi.activity.data.model.HealthMonitorItem;
import cn.taltelor.haoyi.commons.DateUtils;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.home.LauncherActivity;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

/**
 * Health monitor jobs from the launcher and the "my" tab's smart-device entry, against
 * the stand-in backend and meter; the level rules, the login rule and the SQLite repositories.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthMonitorJobsTest {

    /**
     * The logged-in user; PASSWORD also serves the second user of the repository test.
     */
    private static final String MOBILE = "13900139000";
    private static final String PASSWORD = "secret123";

    private BackendServer server;
    /**
     * Set by start; openHealthMonitor needs it, so start must run first.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Set before the launcher runs, so every request goes to this server.
        System.setProperty("haoyi.server", server.baseUrl());
        // Per process: each test starts with the launcher's own database and no meter on.
        Field helper = SQLiteHelper.class.getDeclaredField("helper");
        // The field is private, so reflection needs setAccessible before it can be cleared.
        helper.setAccessible(true);
        // Nulling the static field means the next use cannot reuse a helper left over from an
        // earlier test.
        helper.set(null, null);
        // Meters added by an earlier test would otherwise be found by the first scan here.
        BluetoothManager.getInstance(null).clearSimulatedDevices();
    }

    @After
    public void tearDown() {
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** Health monitor, choose a meter, measure: Bluetooth off, no meter found, then a reading. */
    @Test
    public void measureWithTheMeter() {
        // Logged in, so the reading is saved to the server.
        start(true);
        HealthMonitorActivity monitor = openHealthMonitor();
        // A new user has no reading on the server yet.
        assertEquals(Arrays.asList("血压", "mmHg", ""), texts(row(monitor, R.id.healthMonitorList, 0)));
        row(monitor, R.id.healthMonitorList, 0).performClick();
        HealthMonitorDeviceListActivity devices = next(monitor, HealthMonitorDeviceListActivity.class);
        // Row 1 lists a second meter model; row 0, clicked next, leads to measuring.
        assertEquals(Arrays.asList("脉搏波血压计", "BA-53A"), texts(row(devices, R.id.healthMonitorDeviceList, 1)));
        row(devices, R.id.healthMonitorDeviceList, 0).performClick();
        BloodPressureActivity measure = next(devices, BloodPressureActivity.class);
        // The same button is clicked three times, once in each Bluetooth state.
        View start = measure.findViewById(R.id.startMeasure);

        // Bluetooth is off: the app asks to switch it on.
        start.performClick();
        assertEquals("蓝牙开启后请点击“开始测量”", text(measure, R.id.connectState));
        // With the adapter off, the app asks to enable Bluetooth; popping that intent keeps it
        // from reaching the next call below.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(measure).getNextStartedActivity().getAction());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Enables the adapter, as accepting the request would.
        shadowOf(adapter).setEnabled(true);
        // The meter is not switched on: nothing is found.
        start.performClick();
        // Runs the scan's posted work, so its toast is shown.
        idle();
        assertEquals("未搜索到设备", ShadowToast.getTextOfLatestToast());
        // After a scan that finds nothing, the button reads "开始测量" again.
        assertEquals("开始测量", text(measure, R.id.startMeasure));

        BluetoothDevice meter = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(meter).setName("BP-37B");
        BluetoothManager bluetooth = BluetoothManager.getInstance(measure);
        // Registering the named device lets the next scan find it; its name shows in connectState.
        bluetooth.addSimulatedDevice(meter);
        start.performClick();
        idle();
        // While connecting, the button turns into "停止".
        assertEquals(Arrays.asList("正在连接设备...", "停止"), textsOf(measure, R.id.connectState, R.id.startMeasure));
        // Both pushes must be delivered; a power of "3650" gives the low-battery text and 132
        // shows as the live value.
        assertTrue(bluetooth.pushPower("3650") && bluetooth.pushRunning("132"));
        idle();
        assertEquals(Arrays.asList("BP-37B已连接", "电量即将耗尽，请及时充电", "132"),
                textsOf(measure, R.id.connectState, R.id.powerView, R.id.realTimeValue));
        // The final 150/85 with pulse 72 finishes the measuring screen and starts the result
        // screen.
        assertTrue(bluetooth.pushMeasurement(new MeasurementResult(150, 85, 72, "BP-37B")));
        idle();
        assertTrue(measure.isFinishing());

        // The result: the higher value decides the level; saved on the server and in the phone.
        BloodPressureResultActivity result = next(measure, BloodPressureResultActivity.class);
        // Saving is asynchronous, so the toast is polled for.
        waitFor(() -> "测量结果已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("150", "85"), textsOf(result, R.id.highValue, R.id.lowValue));
        String prompt = text(result, R.id.bloodStatePrompt);
        // 150/85 is shown at the mild-hypertension level, with the pulse line last.
        assertTrue(prompt, prompt.startsWith("轻度高血压：") && prompt.endsWith("脉搏：72次/分钟"));
        // The server keeps readings as high/low/pulse followed by the time.
        assertTrue(MonitorEndpoints.readings(server, MOBILE).get(0).startsWith("150/85/72 "));

        // The health monitor now shows it (low/high) from the server.
        monitor = openHealthMonitor();
        // The monitor shows low/high, the reverse of how the reading was stored.
        assertEquals("85/150", text(row(monitor, R.id.healthMonitorList, 0), R.id.valueView));
        // A type without a screen of its own opens the placeholder.
        HealthMonitorItem heartRate = new HealthMonitorItem();
        heartRate.setType(HealthMonitorItem.Type.HEART_RATE);
        ((HealthMonitorListItemAdapter) ((RecyclerView) monitor.findViewById(R.id.healthMonitorList)).getAdapter()).add(heartRate);
        // Row 1 is the heart-rate item added through the adapter; its type has no screen, so
        // EmptyActivity opens titled "心率".
        row(monitor, R.id.healthMonitorList, 1).performClick();
        assertEquals("心率", text(next(monitor, EmptyActivity.class), R.id.titleView));
    }

    /** Manual input on the rulers, then the history from the server and, offline, the phone. */
    @Test
    public void manualInputAndHistory() {
        start(true);
        HealthMonitorDeviceListActivity devices = openDeviceList();
        // The manual entry finishes the device list before starting its own screen.
        devices.findViewById(R.id.health_monitor_device_list_manual_button).performClick();
        assertTrue(devices.isFinishing());
        ManualInputBloodPressureActivity manual = next(devices, ManualInputBloodPressureActivity.class);
        assertEquals("手工录入", text(manual, R.id.titleView));
        // Drags of -32 and -62 units bring the rulers to 88 and 58.
        drag(manual.findViewById(R.id.systolicPressureScaleView), -32);
        drag(manual.findViewById(R.id.diastolicPressureScaleView), -62);
        assertEquals(Arrays.asList("88", "58"), textsOf(manual, R.id.systolicPressureValue, R.id.diastolicPressureValue));
        String now = text(manual, R.id.dateTimeView);
        // The time shows to the minute; the server copy below gets ":00" appended.
        assertTrue(now, now.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // The time picker opens at the time shown; confirming keeps it.
        manual.findViewById(R.id.timeLayout).performClick();
        // The picker's confirm control is reached by position in the dialog's view tree, so a
        // change to that layout breaks the click.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(now, text(manual, R.id.dateTimeView));
        manual.findViewById(R.id.saveButton).performClick();
        // Saving finishes the manual screen and opens the result.
        assertTrue(manual.isFinishing());
        BloodPressureResultActivity result = next(manual, BloodPressureResultActivity.class);
        // The upload is asynchronous; one reading is expected with pulse 0, since manual input has
        // none.
        waitFor(() -> MonitorEndpoints.readings(server, MOBILE).size() == 1);
        assertEquals("88/58/0 " + now + ":00", MonitorEndpoints.readings(server, MOBILE).get(0));
        // Manual input has no pulse line.
        assertEquals("低血压：", text(result, R.id.bloodStatePrompt).replaceAll("：.*", "："));

        // History, from the device list: the server's reading, low by its reference result.
        devices = openDeviceList();
        devices.findViewById(R.id.health_monitor_device_list_history_text_view).performClick();
        BloodPressureHistoryActivity history = next(devices, BloodPressureHistoryActivity.class);
        // The table fills from the server asynchronously.
        waitFor(() -> ((RecyclerView) history.findViewById(R.id.tableView)).getAdapter().getItemCount() == 1);
        // "↓" marks the reading as low by the server's reference result, and values show low/high.
        assertEquals(Arrays.asList("↓", now, "血压", "mmHg", "58/88"), texts(row(history, R.id.tableView, 0)));
        // The chart shows the days of the tab chosen.
        TabLayout tabs = history.findViewById(R.id.tabLayout);
        // Tab 1 charts 30 days: the chart URL below ends with a startDate 30 days back and an
        // endDate of today.
        tabs.getTabAt(1).select();
        // switchView toggles list and chart; it reads "列表" while the chart shows.
        history.findViewById(R.id.switchView).performClick();
        idle();
        assertEquals("列表", text(history, R.id.switchView));
        String url = shadowOf((WebView) history.findViewById(R.id.chartHistoryWebView)).getLastLoadedUrl();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertTrue(url, url.endsWith("?startDate=" + day.format(DateUtils.beforeDays(new Date(), 30)) + "&endDate=" + day.format(new Date())));
        // Back to the list before going offline.
        history.findViewById(R.id.switchView).performClick();
        // The second tab's reply is shown before going offline, so it cannot land after the phone's rows.
        waitFor(() -> HttpRequestUtils.get().CLIENT.dispatcher().runningCallsCount() == 0);
        // Runs the callbacks of the finished calls, so their rows are already on screen.
        idle();

        // Offline, the table and the health monitor fall back to the phone's store (which keeps
        // no reference result).
        System.setProperty("haoyi.server", "http://127.0.0.1:1");
        // The app now points at a local port where requests fail, so the table falls back to the
        // phone's store.
        tabs.getTabAt(2).select();
        // The first cell is empty: the phone's store keeps no reference result.
        waitFor(() -> texts(row(history, R.id.tableView, 0)).equals(Arrays.asList("", now, "血压", "mmHg", "58/88")));
        // A reading opened from the history is only shown: the phone's store keeps just the one.
        row(history, R.id.tableView, 0).performClick();
        assertEquals("88", text(next(history, BloodPressureResultActivity.class), R.id.highValue));
        // Opened from the history, the reading was not stored again: the last day still holds one.
        assertEquals(1, BloodPressureRepository.getInstance().findByTime(DateUtils.beforeDays(new Date(), 1), new Date()).size());
        HealthMonitorActivity monitor = openHealthMonitor();
        // The monitor also falls back to the phone's reading, shown low/high.
        assertEquals("58/88", text(row(monitor, R.id.healthMonitorList, 0), R.id.valueView));
    }

    /** The levels of a reading; a new reading asks a logged-out user to log in and is not sent. */
    @Test
    public void levelsOfAReadingAndSavingNeedsALogin() {
        // Not logged in; the last case relies on that to be sent to login.
        start(false);
        // Each pair is high, low; {85,70} and {100,58} both map to level 0, {160,70} and {130,105}
        // both to level 4, so either value can raise the level.
        int[][] readings = {{85, 70}, {100, 58}, {119, 79}, {120, 70}, {139, 90}, {160, 70}, {130, 105}, {150, 110}};
        int[] levels = {0, 0, 1, 2, 3, 4, 4, 5};
        String[] names = {"低血压", "正常", "正常高值", "轻度高血压", "中度高血压", "重度高血压"};
        for (int i = 0; i < readings.length; i++) {
            // Opened from the history: only shown.
            BloodPressureResultActivity result = result(reading(readings[i][0], readings[i][1], 0), true);
            assertTrue(Arrays.toString(readings[i]), text(result, R.id.bloodStatePrompt).startsWith(names[levels[i]] + "："));
            ViewGroup marks = result.findViewById(R.id.bloodStateMark);
            // The mark at the level's index shows "▼".
            assertEquals("▼", ((TextView) marks.getChildAt(levels[i])).getText().toString());
            // A reading from the history starts nothing.
            assertNull(shadowOf(result).getNextStartedActivity());
        }
        // A new reading without a user starts login and shows a toast.
        BloodPressureResultActivity unsaved = result(reading(120, 80, 0), false);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(unsaved).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录后将保存本次测量结果", ShadowToast.getTextOfLatestToast());
        // Runs any posted work first, so a late upload would still be caught by the check below.
        idle();
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("blood-pressures")));
    }

    /** The phone's store: readings by user and time, 90 days kept; bound meters per user. */
    @Test
    public void sqliteRepositoriesKeepEachUsersReadingsAndMeters() {
        // Logged in, so the readings and meters belong to this user.
        start(true);
        BloodPressureRepository readings = BloodPressureRepository.getInstance();
        Date now = new Date();
        // Saved 10, 0 and 91 days ago.
        readings.save(reading(130, 85, 10));
        readings.save(reading(118, 76, 0));
        readings.save(reading(140, 90, 91));
        // Only today's reading falls within the last 7 days.
        assertEquals(1, readings.findByTime(DateUtils.beforeDays(now, 7), new Date()).size());
        // The reading of 91 days ago went with the save.
        assertEquals(2, readings.findByTime(DateUtils.beforeDays(now, 100), new Date()).size());
        // 118 is the reading from today.
        assertEquals(118, readings.findLast().getHigh());

        DeviceItemRepository meters = DeviceItemRepository.getInstance();
        // Two random UUIDs, comma-joined; getUuidList splits them back into 2.
        String uuids = UUID.randomUUID() + "," + UUID.randomUUID();
        meters.save(new DeviceItem(DeviceItem.Type.BLOOD_PRESSURE, "脉搏波血压计", "BP-37B", uuids, "00:11:22:33:44:55"));
        meters.save(new DeviceItem(DeviceItem.Type.BLOOD_PRESSURE, "脉搏波血压计", "BA-53A", "", "66:77:88:99:AA:BB"));
        // Bonding the same meter again updates it (its service UUIDs stay).
        meters.save(new DeviceItem(DeviceItem.Type.BLOOD_PRESSURE, "我的血压计", "BP-37B", "", "00:11:22:33:44:55"));
        // Saving the same address again updated the entry instead of adding one, so there are
        // still 2.
        List<DeviceItem> bound = meters.findAllDevices();
        assertEquals(2, bound.size());
        assertEquals("我的血压计", bound.get(0).getName());
        // The empty UUID string in the update did not replace the two stored ones.
        assertEquals(2, bound.get(0).getUuidList().size());
        // Deletes the second meter; the updated one is at index 0.
        meters.delete(bound.get(1));
        assertEquals(1, meters.findAllDevices().size());

        // Another user sees none of it.
        CachedUserRepository.getInstance().deleteUser();
        // A second user with the same password on this backend.
        MainLooperWait.loginByPassword(server, "13700137000", PASSWORD);
        // Readings and meters are filtered by user, so the new user sees none.
        assertNull(readings.findLast());
        assertTrue(readings.findByTime(DateUtils.beforeDays(now, 100), new Date()).isEmpty());
        assertTrue(meters.findAllDevices().isEmpty());
    }

    /** The README's start: the launcher, its policy accepted; then (maybe) login and home. */
    private void start(boolean login) {
        // Builds the launcher; its policy dialog's positive button is clicked on the next line.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        if (login) {
            MainLooperWait.loginByPassword(server, MOBILE, PASSWORD);
        }
        home = MainLooperWait.openHome();
    }

    /** My tab, "smart device"; waits for the blood-pressure row. */
    private HealthMonitorActivity openHealthMonitor() {
        home.findViewById(R.id.my_LinearLayout).performClick();
        // Lets the "my" tab load before its tools list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Fragment 4 and row 11 are positions in the home layout; the assert below checks this is
        // the smart-device entry.
        View entry = row(home.getSupportFragmentManager().getFragments().get(4).getView().findViewById(R.id.tools_RecyclerView), 11);
        assertTrue(texts(entry).contains("智能设备"));
        entry.performClick();
        HealthMonitorActivity monitor = next(home, HealthMonitorActivity.class);
        RecyclerView list = monitor.findViewById(R.id.healthMonitorList);
        // Waits for the single blood-pressure row from the server.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return monitor;
    }

    private HealthMonitorDeviceListActivity openDeviceList() {
        HealthMonitorActivity monitor = openHealthMonitor();
        row(monitor, R.id.healthMonitorList, 0).performClick();
        return next(monitor, HealthMonitorDeviceListActivity.class);
    }

    /**
     * A user-input reading whose time is daysAgo days before now; the pulse stays unset.
     */
    private static BloodPressure reading(int high, int low, int daysAgo) {
        BloodPressure reading = new BloodPressure();
        reading.setType(BloodPressure.Type.BY_USER_INPUT);
        reading.setHigh(high);
        reading.setLow(low);
        reading.setTime(DateUtils.beforeDays(new Date(), daysAgo));
        return reading;
    }

    /**
     * fromHistory true shows the reading only; false takes the save path.
     */
    private static BloodPressureResultActivity result(BloodPressure reading, boolean fromHistory) {
        Intent intent = new Intent().putExtra(BloodPressure.INTENT_KEY, reading)
                .putExtra(BloodPressureResultActivity.FROM_HISTORY, fromHistory);
        return Robolectric.buildActivity(BloodPressureResultActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the intent from this activity's shadow, so starts from other contexts are not seen
        // here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup creates, starts and resumes the activity before it is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static View row(Activity activity, int listId, int position) {
        return row(activity.findViewById(listId), position);
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so pending adapter changes are applied before layout.
        idle();
        // With a fixed 1920 height, rows off screen exist only after scrolling; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the ruler sideways by this many units (negative: to smaller values). */
    private static void drag(View ruler, int units) {
        // Negative units move the finger right: at density 1, -32 units end at x = 500 + 256 =
        // 756.
        float x = 500 - units * 8 * ruler.getResources().getDisplayMetrics().density;
        // Down, move and up along the same y make one horizontal drag.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, 10, 0));
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window from its decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> textsOf(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(activity, id));
        }
        return texts;
    }

    private static void idle() {
        // Runs the tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition) {
        // On timeout, the message lists the backend requests made so far.
        MainLooperWait.waitFor(condition, 5000, 50, () -> "; requests so far: " + server.requests());
    }
}
