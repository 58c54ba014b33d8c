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
import com.google.gson.JsonParser;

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
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.AddressEndpoints;
import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import backend.BackendServer;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.bean.AddressInfo;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.my.view.EditAddressActivity;
import cn.taltelor.haoyi.newnative.my.view.MyAddreeActivity;

/**
 * Delivery addresses (issue 10) from the "my" tab: list, add and edit with the region picker, set
 * the default, delete, the form's checks, and picking one for an order (select mode).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    private BackendServer server;
    private HomeActivity home;
    private String userId;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<AddressInfo> picked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The tap filter's last tap is static and the clock starts again in each test.
        Field lastTap = AntiShakeUtil.class.getDeclaredField("hasLastClick");
        lastTap.setAccessible(true);
        lastTap.set(null, false);
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        MainLooperWait.loginByPassword(server, "13800138000", "secret123");
        userId = CachedUserRepository.getInstance().getLoggedInUser().getId();
        home = MainLooperWait.openHome();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** A new user's empty list; add an address with the picker (广东省 深圳市 南山区) as default. */
    @Test
    public void addAnAddressWithTheRegionPicker() throws Exception {
        MyAddreeActivity list = openAddresses();
        EditAddressActivity edit = open(list, EditAddressActivity.class, list.findViewById(R.id.add_TextView));
        fill(edit, "张三", "13900000001", "科技园1号");
        pick(edit, 2, 1, 1);
        assertEquals("广东省、深圳市、南山区", text(edit, R.id.area_TextView));
        edit.findViewById(R.id.default_ToggleButton).performClick();
        edit.findViewById(R.id.save_TextView).performClick();
        waitFor(() -> edit.isFinishing() && rows(list) == 1);
        assertEquals("[广东省深圳市南山区科技园1号, 张三  13900000001]", rowTexts(list, 0).toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.default_LinearLayout).getVisibility());
        JsonObject stored = AddressEndpoints.addressesOf(server, userId).get(0);
        assertEquals("440000 440300 440305 1", stored.get("provinceCode").getAsString() + " "
                + stored.get("cityCode").getAsString() + " " + stored.get("areaCode").getAsString() + " "
                + stored.get("defaultFlag").getAsString());
    }

    /** A city without districts (东莞市) gives two parts: the province stands as the city too. */
    @Test
    public void formChecksAndACityWithoutDistricts() throws Exception {
        MyAddreeActivity list = openAddresses();
        EditAddressActivity edit = open(list, EditAddressActivity.class, list.findViewById(R.id.add_TextView));
        String[] toasts = {"请输入收货人姓名", "请输入收货人手机号", "请选择所在地区", "请输入详细地址"};
        String[][] inputs = {{"", "", ""}, {"王五", "", ""}, {"王五", "13900000003", ""}, {"王五", "13900000003", ""}};
        for (int i = 0; i < toasts.length; i++) {
            fill(edit, inputs[i][0], inputs[i][1], inputs[i][2]);
            if (i == 3) {
                pick(edit, 2, 2, 0);
            }
            edit.findViewById(R.id.save_TextView).performClick();
            idle(1100);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("广东省、东莞市", text(edit, R.id.area_TextView));
        fill(edit, "王五", "13900000003", "南城街道8号");
        edit.findViewById(R.id.save_TextView).performClick();
        waitFor(() -> edit.isFinishing() && rows(list) == 1);
        JsonObject stored = AddressEndpoints.addressesOf(server, userId).get(0);
        assertEquals("广东省 440000 广东省 440000 东莞市 441900", stored.get("province").getAsString() + " "
                + stored.get("provinceCode").getAsString() + " " + stored.get("city").getAsString() + " "
                + stored.get("cityCode").getAsString() + " " + stored.get("area").getAsString() + " "
                + stored.get("areaCode").getAsString());
    }

    /** Edit the second address and make it the default: it moves first, the old default loses it. */
    @Test
    public void editAnAddressAndMakeItTheDefault() {
        put("李四", "13900000002", "北京市", "110000", "北京市", "110100", "朝阳区", "110105", "1");
        put("赵六", "13900000004", "上海市", "310000", "上海市", "310100", "黄浦区", "310101", "0");
        MyAddreeActivity list = openAddresses();
        loaded(list, 2);
        EditAddressActivity edit = open(list, EditAddressActivity.class, row(list, 1).findViewById(R.id.edit_LinearLayout));
        assertEquals("上海市、上海市、黄浦区", text(edit, R.id.area_TextView));
        assertEquals("赵六", text(edit, R.id.name_EditText));
        ((EditText) edit.findViewById(R.id.name_EditText)).setText("赵六一");
        edit.findViewById(R.id.default_ToggleButton).performClick();
        edit.findViewById(R.id.save_TextView).performClick();
        waitFor(() -> edit.isFinishing() && rowTexts(list, 0).contains("赵六一  13900000004"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.default_LinearLayout).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.default_LinearLayout).getVisibility());
        assertEquals("0", AddressEndpoints.addressesOf(server, userId).get(1).get("defaultFlag").getAsString());
    }

    /** Delete asks first: cancel keeps the address, OK deletes it and the list shows the other. */
    @Test
    public void deleteAnAddressAfterConfirming() {
        put("李四", "13900000002", "北京市", "110000", "北京市", "110100", "朝阳区", "110105", "1");
        put("赵六", "13900000004", "上海市", "310000", "上海市", "310100", "黄浦区", "310101", "0");
        MyAddreeActivity list = openAddresses();
        loaded(list, 2);
        for (String button : new String[]{"取消", "确定"}) {
            row(list, 0).findViewById(R.id.delete_LinearLayout).performClick();
            idle(500);
            click(list.getWindow().getDecorView(), button);
            idle(1000);
        }
        waitFor(() -> rows(list) == 1 && rowTexts(list, 0).contains("赵六  13900000004"));
        assertEquals(1, AddressEndpoints.addressesOf(server, userId).size());
        assertEquals(1, server.requests().stream().filter("POST /ih-platuser/addrMgt/delete"::equals).count());
    }

    /** Select mode as the order confirmation opens it: a tap posts that address and closes. */
    @Test
    public void pickAnAddressForAnOrder() {
        put("李四", "13900000002", "北京市", "110000", "北京市", "110100", "朝阳区", "110105", "1");
        put("赵六", "13900000004", "上海市", "310000", "上海市", "310100", "黄浦区", "310101", "0");
        EventBus.getDefault().register(this);
        // Browse mode (from the my tab): a tap picks nothing.
        MyAddreeActivity browse = openAddresses();
        loaded(browse, 2);
        row(browse, 1).performClick();
        assertTrue(picked.isEmpty() && !browse.isFinishing());

        MyAddreeActivity.startAction(home, true);
        MyAddreeActivity select = start(shadowOf(home).getNextStartedActivity(), MyAddreeActivity.class);
        loaded(select, 2);
        row(select, 1).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, picked.size());
        assertEquals("赵六 310101", picked.get(0).getDeliveryName() + " " + picked.get(0).getAreaCode());
        assertTrue(select.isFinishing());
    }

    @Subscribe
    public void onPicked(AddressInfo addressInfo) {
        picked.add(addressInfo);
    }

    // ---- helpers ----

    private MyAddreeActivity openAddresses() {
        home.findViewById(R.id.my_LinearLayout).performClick();
        RecyclerView tools = home.findViewById(R.id.tools_RecyclerView);
        idle(100);
        View entry = null;
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            if (MainLooperWait.texts(row(tools, i)).contains("收货地址")) {
                entry = row(tools, i);
            }
        }
        return open(home, MyAddreeActivity.class, entry);
    }

    /** Clicks view on from and starts the screen it opened. */
    private <T extends Activity> T open(Activity from, Class<T> type, View view) {
        view.performClick();
        return start(shadowOf(from).getNextStartedActivity(), type);
    }

    private <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private void put(String name, String phone, String... region) {
        JsonObject sent = JsonParser.parseString(String.format("{deliveryName:'%s',phone:'%s',province:'%s',"
                + "provinceCode:'%s',city:'%s',cityCode:'%s',area:'%s',areaCode:'%s',address:'1号',defaultFlag:%s,userId:'%s'}",
                name, phone, region[0], region[1], region[2], region[3], region[4], region[5], region[6], userId)).getAsJsonObject();
        AddressEndpoints.putAddress(server, sent);
    }

    private static void fill(Activity edit, String name, String phone, String address) {
        ((EditText) edit.findViewById(R.id.name_EditText)).setText(name);
        ((EditText) edit.findViewById(R.id.deliveryPhone_EditText)).setText(phone);
        ((EditText) edit.findViewById(R.id.address_EditText)).setText(address);
    }

    /**
     * Taps the region until the picker opens (it waits for the area tree), turns its wheels to
     * these rows as a swipe would, and confirms.
     */
    private void pick(Activity edit, int... rows) throws Exception {
        waitFor(() -> {
            idle(1100);
            edit.findViewById(R.id.area_TextView).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        find(picker, NumberPicker.class, wheels);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(rows[i]);
            if (listener.get(wheel) != null) {
                ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, rows[i]);
            }
        }
        click(picker, "确定");
        idle(1100);
    }

    private static void click(View root, String text) {
        List<TextView> views = new ArrayList<>();
        find(root, TextView.class, views);
        for (TextView view : views) {
            if (text.equals(view.getText().toString()) && view.isShown()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + MainLooperWait.texts(root));
    }

    private static <T extends View> void find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Waits for the list to show this many addresses and its refresh to settle. */
    private void loaded(MyAddreeActivity list, int count) {
        waitFor(() -> rows(list) == count);
        idle(1000);
    }

    private static int rows(MyAddreeActivity list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recy)).getAdapter()).getData().size();
    }

    private static List<String> rowTexts(MyAddreeActivity list, int position) {
        return MainLooperWait.texts(row(list, position));
    }

    private static View row(MyAddreeActivity list, int position) {
        return row((RecyclerView) list.findViewById(R.id.recy), position);
    }

    /** The laid-out row of the list at this position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void waitFor(BooleanSupplier condition) {
        MainLooperWait.waitFor(condition, 10000, 50, () -> "; requests " + server.requests());
    }
}
