/*
 * Drives the delivery-address screens under Robolectric against a local BackendServer: listing,
 * adding through the region picker, editing, deleting and picking an address for an order. setUp
 * logs in and opens home, and each test reaches the address list through the my tab's tool grid.
 * Screens are built with open, which follows the intent the last tap queued and records its
 * controller so tearDown can destroy it. Results are checked twice, on the laid-out rows and on
 * the server's stored fields joined by stored. The picker helper turns NumberPicker wheels by
 * reflection so the dialog sees the same change events a swipe would send.
 */
package cn.taltelor.haoyi.newnative.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.AddressEndpoints;
import backend.BackendServer;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.bean.AddressInfo;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.my.view.EditAddressActivity;
import cn.taltelor.haoyi.newnative.my.view.MyAddreeActivity;

/** Delivery addresses, reached from the "my" tab's tool grid. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Both the column order of the csv rows in openWithTwo and the output order of stored; the
     * street address is not among them.
     */
    private static final String[] FIELDS = {"deliveryName", "phone", "province", "provinceCode", "city",
            "cityCode", "area", "areaCode", "defaultFlag"};
    private BackendServer server;
    private HomeActivity home;
    private String userId;
    /**
     * Controllers of every screen built by open, destroyed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Filled by onPicked while this test is registered on the EventBus.
     */
    private final List<AddressInfo> picked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        // Log in first, since userId is read from the cached user at the next step.
        MainLooperWait.loginByPassword(server, "13800138000", "secret123");
        userId = CachedUserRepository.getInstance().getLoggedInUser().getId();
        home = MainLooperWait.openHome();
    }

    @After
    public void tearDown() {
        // Each screen this test built is paused, stopped and destroyed before the server goes
        // away.
        opened.forEach(controller -> controller.pause().stop().destroy());
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** Add 广东省 深圳市 南山区 as the default through the picker. */
    @Test
    public void addAnAddressWithTheRegionPicker() throws Exception {
        MyAddreeActivity list = openAddresses();
        EditAddressActivity edit = open(list, EditAddressActivity.class, list.findViewById(R.id.add_TextView));
        fill(edit, "张三", "13900000001", "科技园1号");
        // Wheel rows 2, 1, 1 select 广东省, 深圳市, 南山区, as the stored codes below show.
        pick(edit, 2, 1, 1);
        edit.findViewById(R.id.default_ToggleButton).performClick();
        edit.findViewById(R.id.save_TextView).performClick();
        waitFor(() -> edit.isFinishing() && rows(list) == 1);
        // The row's texts in view order; the name and phone are joined with two spaces.
        assertEquals("[广东省深圳市南山区科技园1号, 默认, 删除, 张三  13900000001, 编辑]", MainLooperWait.texts(row(list, 0)).toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.default_LinearLayout).getVisibility());
        // The toggle stored defaultFlag 1.
        assertEquals("张三 13900000001 广东省 440000 深圳市 440300 南山区 440305 1", stored(0));
    }

    /** The form's checks in order; a city without districts (东莞市) is stored as the area. */
    @Test
    public void formChecksAndACityWithoutDistricts() throws Exception {
        MyAddreeActivity list = openAddresses();
        EditAddressActivity edit = open(list, EditAddressActivity.class, list.findViewById(R.id.add_TextView));
        String[] toasts = {"请输入收货人姓名", "请输入收货人手机号", "请选择所在地区", "请输入详细地址"};
        for (int i = 0; i < toasts.length; i++) {
            // i = 0 leaves the name empty; i = 1 adds the name only; i = 2 adds the phone but no
            // region; i = 3 picks a region with the street still empty. Each pass leaves exactly
            // the field whose toast is expected.
            fill(edit, i > 0 ? "王五" : "", i > 1 ? "13900000003" : "", "");
            if (i == 3) {
                // The third wheel at row 0 for a city without districts; the area text shows only
                // province and city.
                pick(edit, 2, 2, 0);
            }
            edit.findViewById(R.id.save_TextView).performClick();
            // Lets the previous toast pass so the latest toast is the one from this save.
            idle(1100);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("广东省、东莞市", text(edit, R.id.area_TextView));
        fill(edit, "王五", "13900000003", "南城街道8号");
        edit.findViewById(R.id.save_TextView).performClick();
        waitFor(() -> edit.isFinishing() && rows(list) == 1);
        // The province fills the city slot and the city fills the area slot.
        assertEquals("王五 13900000003 广东省 440000 广东省 440000 东莞市 441900 0", stored(0));
    }

    /** The server refuses a wrong phone number: its message shows and the form stays open. */
    @Test
    public void aRefusedAddressShowsTheServersMessage() throws Exception {
        MyAddreeActivity list = openAddresses();
        EditAddressActivity edit = open(list, EditAddressActivity.class, list.findViewById(R.id.add_TextView));
        // A 7-digit number gets past the form to the server, whose refusal text becomes the toast.
        fill(edit, "张三", "1361111", "科技园1号");
        pick(edit, 2, 1, 1);
        edit.findViewById(R.id.save_TextView).performClick();
        waitFor(() -> "请填写正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing() && AddressEndpoints.addressesOf(server, userId).isEmpty());
    }

    /** Make the second address the default: it moves first, the old one loses the flag. */
    @Test
    public void editAnAddressAndMakeItTheDefault() {
        MyAddreeActivity list = openWithTwo();
        // The second row's edit opens the form filled with that address.
        EditAddressActivity edit = open(list, EditAddressActivity.class, row(list, 1).findViewById(R.id.edit_LinearLayout));
        assertEquals("赵六 上海市、上海市、黄浦区", text(edit, R.id.name_EditText) + " " + text(edit, R.id.area_TextView));
        ((EditText) edit.findViewById(R.id.name_EditText)).setText("赵六一");
        edit.findViewById(R.id.default_ToggleButton).performClick();
        edit.findViewById(R.id.save_TextView).performClick();
        // Waits until the renamed address leads the list, since the list reloads after the save.
        waitFor(() -> edit.isFinishing() && MainLooperWait.texts(row(list, 0)).contains("赵六一  13900000004"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.default_LinearLayout).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.default_LinearLayout).getVisibility());
        // The new default is now stored first and the old one is stored with flag 0.
        assertEquals("赵六一 13900000004 上海市 310000 上海市 310100 黄浦区 310101 1", stored(0));
        assertEquals("李四 13900000002 北京市 110000 北京市 110100 朝阳区 110105 0", stored(1));
    }

    /** A stored address moved to another region through the picker is saved with that region's codes. */
    @Test
    public void editAnAddressToAnotherRegion() throws Exception {
        MyAddreeActivity list = openWithTwo();
        EditAddressActivity edit = open(list, EditAddressActivity.class, row(list, 1).findViewById(R.id.edit_LinearLayout));
        pick(edit, 2, 1, 1);
        edit.findViewById(R.id.save_TextView).performClick();
        waitFor(() -> edit.isFinishing());
        // Without the default toggle the edited address keeps position 1 and flag 0.
        assertEquals("赵六 13900000004 广东省 440000 深圳市 440300 南山区 440305 0", stored(1));
    }

    /** Delete asks first: cancel keeps the address, OK deletes it. */
    @Test
    public void deleteAnAddressAfterConfirming() {
        MyAddreeActivity list = openWithTwo();
        // The first pass cancels, the second confirms, so exactly one delete request reaches the
        // server.
        for (String button : new String[]{"取消", "确定"}) {
            row(list, 0).findViewById(R.id.delete_LinearLayout).performClick();
            idle(500);
            button(list.getWindow().getDecorView(), button).performClick();
            idle(1000);
        }
        waitFor(() -> rows(list) == 1 && MainLooperWait.texts(row(list, 0)).contains("赵六  13900000004"));
        assertEquals(1, AddressEndpoints.addressesOf(server, userId).size());
        assertEquals(1, server.requests().stream().filter("POST /ih-platuser/addrMgt/delete"::equals).count());
    }

    /** A tap picks nothing in browse mode; in select mode (as checkout opens it) it posts and closes. */
    @Test
    public void pickAnAddressForAnOrder() {
        // This test object receives the AddressInfo posted by the list while registered.
        EventBus.getDefault().register(this);
        MyAddreeActivity browse = openWithTwo();
        // A tap in browse mode posts nothing and leaves the list open.
        row(browse, 1).performClick();
        assertTrue(picked.isEmpty() && !browse.isFinishing());
        // Select mode is queued as an intent on home; open with a null view then builds it.
        MyAddreeActivity.startAction(home, true);
        MyAddreeActivity select = open(home, MyAddreeActivity.class, null);
        waitFor(() -> rows(select) == 2);
        row(select, 1).performClick();
        // Unregistered before the checks, once the select tap has posted.
        EventBus.getDefault().unregister(this);
        assertEquals("赵六 310101", picked.get(0).getDeliveryName() + " " + picked.get(0).getAreaCode());
        assertTrue(picked.size() == 1 && select.isFinishing());
    }

    @Subscribe
    public void onPicked(AddressInfo addressInfo) {
        // Each posted address is kept in arrival order.
        picked.add(addressInfo);
    }

    private MyAddreeActivity openAddresses() {
        home.findViewById(R.id.my_LinearLayout).performClick();
        idle(100);
        RecyclerView tools = home.findViewById(R.id.tools_RecyclerView);
        // Tool row 3 must hold exactly the 收货地址 text.
        assertEquals("[收货地址]", MainLooperWait.texts(row(tools, 3)).toString());
        MyAddreeActivity list = open(home, MyAddreeActivity.class, row(tools, 3));
        // The first load has ended before a save asks the list to reload (a refresh still running ignores that).
        waitFor(() -> server.requests().contains("GET /ih-platuser/addrMgt/get/address/" + userId)
                && ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).getState() == RefreshState.None);
        return list;
    }

    private MyAddreeActivity openWithTwo() {
        for (String csv : new String[]{"李四,13900000002,北京市,110000,北京市,110100,朝阳区,110105,1",
                "赵六,13900000004,上海市,310000,上海市,310100,黄浦区,310101,0"}) {
            JsonObject sent = new JsonObject();
            String[] values = csv.split(",");
            for (int i = 0; i < FIELDS.length; i++) {
                sent.addProperty(FIELDS[i], values[i]);
            }
            sent.addProperty("address", "1号");
            sent.addProperty("userId", userId);
            AddressEndpoints.putAddress(server, sent);
        }
        MyAddreeActivity list = openAddresses();
        waitFor(() -> rows(list) == 2);
        // A second more so the list has settled before rows are tapped.
        idle(1000);
        return list;
    }

    /** The stored address at this position of the user's list, its fields joined by spaces. */
    private String stored(int position) {
        // Reads the user's list from the server at each call, so it reflects the latest save.
        JsonObject address = AddressEndpoints.addressesOf(server, userId).get(position);
        return Arrays.stream(FIELDS).map(field -> address.get(field).getAsString()).collect(Collectors.joining(" "));
    }

    /** Clicks view on from (if any) and starts the screen it opened. */
    private <T extends Activity> T open(Activity from, Class<T> type, View view) {
        if (view != null) {
            view.performClick();
        }
        // getNextStartedActivity takes the intent off the queue, so each started screen is opened
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; the controller is kept so tearDown can destroy the
        // screen.
        opened.add(Robolectric.buildActivity(type, intent).setup());
        return type.cast(opened.get(opened.size() - 1).get());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fill(Activity edit, String name, String phone, String address) {
        ((EditText) edit.findViewById(R.id.name_EditText)).setText(name);
        ((EditText) edit.findViewById(R.id.deliveryPhone_EditText)).setText(phone);
        ((EditText) edit.findViewById(R.id.address_EditText)).setText(address);
    }

    /** Taps the region till the picker opens, turns its wheels to these rows as a swipe would, confirms. */
    private void pick(Activity edit, int... rows) throws Exception {
        // Each attempt lets 1100 ms of looper time pass, then taps the region text, until the
        // picker dialog shows.
        waitFor(() -> {
            idle(1100);
            edit.findViewById(R.id.area_TextView).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker: a bar with the buttons over a row of wheels.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((View) button(picker, "确定").getParent()).getParent()).getChildAt(1);
        // setValue alone does not notify the change listener, so the test calls it itself with the
        // old and new rows.
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            int old = wheel.getValue();
            wheel.setValue(rows[i]);
            // Wheels without a listener are only moved.
            if (listener.get(wheel) != null) {
                ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, rows[i]);
            }
        }
        button(picker, "确定").performClick();
        idle(1100);
    }

    private static View button(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches ignoring case and within longer text, so only exact matches
        // are kept and there must be exactly one.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !text.equals(((TextView) view).getText().toString()));
        assertEquals(text + " in " + MainLooperWait.texts(root), 1, found.size());
        return found.get(0);
    }

    private static int rows(Activity list) {
        // Counts the adapter's data, which is available before the list is laid out.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recy)).getAdapter()).getData().size();
    }

    private static View row(Activity list, int position) {
        return row((RecyclerView) list.findViewById(R.id.recy), position);
    }

    /** The laid-out row of the list at this position. */
    static View row(RecyclerView list, int position) {
        // A fixed 1080 by 1920 layout so the row's view holder exists; before layout the lookup
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis, running the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void waitFor(BooleanSupplier condition) {
        // Polls the condition for up to 10000 ms at 50 ms steps, adding the server's request log
        // to the failure message.
        MainLooperWait.waitFor(condition, 10000, 50, () -> "; requests " + server.requests());
    }
}
