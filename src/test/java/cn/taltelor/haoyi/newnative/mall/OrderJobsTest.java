/*
 * Drives the mall's order screens under Robolectric against a local BackendServer, checking both
 * what each screen shows and what the server stored. Each test builds an order through the cart
 * and confirm screen, then follows it through pay, my orders, order detail or logistics. The
 * helpers at the end wrap the steps the tests share: confirm fills the cart and addresses, submit
 * moves to the pay screen, and row waits until an order tab has settled before reading it. Prices
 * and expected toasts come from the backend's fixed mall goods, so amounts such as 29.90 + 8.00 =
 * 40.00 follow from the positions passed in.
 */
package cn.taltelor.haoyi.newnative.mall;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static cn.taltelor.haoyi.newnative.mall.CartJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.*;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import backend.*;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.mall.view.*;
import cn.taltelor.haoyi.newnative.my.view.MyAddreeActivity;

/**
 * Order jobs against the replacement backend: confirm order (preview, address,
 * prescription), pay (countdown, unpaid stand-in), my orders (tabs, cancel, pay again, confirm,
 * delete, detail), logistics, expiry. Mall-tab positions: 1 医用外科口罩 29.90, 2 维生素C咀嚼片 35.90,
 * 5 复合维生素片 89.00, 8 二甲双胍缓释片 32.00 (prescription); freight 8.00 below 99.00.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Matches a remaining time of 00:29:00 through 00:29:59, or exactly 00:30:00. A freshly opened
     * 30-minute payment window passes even after up to a minute of looper time has run.
     */
    private static final String COUNTDOWN = "00:(29:[0-5]\\d|30:00)";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so each test starts from an empty store of orders, carts and
        // addresses.
        server = BackendServer.start();
        // The server URL goes into the haoyi.server system property, which tearDown clears after
        // the test.
        System.setProperty("haoyi.server", server.baseUrl());
        MainLooperWait.forgetTaps();
    }

    @After
    public void tearDown() {
        // Dialogs are closed first, then the property is cleared and the server stopped last.
        closeDialogs();
        System.clearProperty("haoyi.server");
        server.stop();
    }

    @Test
    public void confirmOrderWithAddressChoiceAndPrescription() throws Exception {
        // The goods at position 8 with a second address on record: 32.00 is below 99.00, so
        // freight is 8.00 and the total is 32.00 + 8.00 = 40.00.
        ConfirmOrderActivity confirm = confirm("李四", 8);
        assertEquals(Arrays.asList("32.00", "8.00", "40.00"), Arrays.asList(text(confirm, R.id.orderTotalAmount_TextView),
                text(confirm, R.id.shippingFee_TextView), text(confirm, R.id.actualAmount_TextView)));
        // The prescription section is shown only because the goods need a prescription; compare
        // the GONE check in the payment test.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.orderType_LinearLayout).getVisibility());
        // The address stored with defaultFlag 1 is preselected.
        assertEquals("张三", text(confirm, R.id.deliveryName_TextView));
        click(confirm, R.id.address_LinearLayout);
        MyAddreeActivity addresses = start(confirm, MyAddreeActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recy);
        // The list loads asynchronously, so the test waits until both stored addresses are rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The test does not fix the row order, so it taps whichever row carries the second name.
        holder(list, texts(holder(list, 0)).contains("李四") ? 0 : 1).performClick();
        // Picking an address closes the address screen and hands the choice back to the confirm
        // screen.
        assertTrue(addresses.isFinishing());
        assertEquals("李四", text(confirm, R.id.deliveryName_TextView));

        // What the code checks before it sends the order, one mistake at a time.
        submitExpecting(confirm, "请勾选“我已阅读并同意《注册协议》及《隐私条款》”");
        // Each correction below clears exactly one error, so the next submit shows the next toast
        // in the chain.
        click(confirm, R.id.agree_LinearLayout);
        submitExpecting(confirm, "请输入用药人姓名");
        set(confirm, R.id.patientName_EditText, "王五");
        // A gender is chosen before the age check, so the next toast can only be about the age.
        click(confirm, R.id.nan_RadioButton);
        set(confirm, R.id.patientAge_EditText, "200");
        // 200 lies outside 1 to 150, so the age check fires before the phone is read.
        submitExpecting(confirm, "年龄必须是1-150");
        set(confirm, R.id.patientAge_EditText, "30");
        set(confirm, R.id.patientPhone_EditText, "12345");
        // Five digits fail the phone check.
        submitExpecting(confirm, "请输入有效的手机号码");
        set(confirm, R.id.patientPhone_EditText, "13900001111");
        // The first slot of the picture list opens the picker; the check reads only the started
        // activity's class name.
        holder(confirm.findViewById(R.id.pic_RecyclerView), 0).performClick();
        assertTrue(shadowOf(confirm).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        // The picker answers with one photo.
        File photo = File.createTempFile("prescription", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // The result is handed straight to the picker's static listener, as the picker would after
        // a choice.
        PictureSelectionConfig.listener.onResult(new java.util.ArrayList<>(Collections.singletonList(media)));
        // A second of looper time lets the photo result be handled before the submit.
        idle(1000);
        click(confirm, R.id.submit_TextView);
        // peekNextStartedActivity leaves the queued intent in place for start to use.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = start(confirm, PayActivity.class);
        assertEquals("40.00", text(pay, R.id.price_TextView));
        // The order is read back from the server by the orderNo the pay screen was started with.
        JsonObject order = OrderEndpoints.order(server, pay.getIntent().getStringExtra("orderNo"));
        assertEquals("INCLUDE_PRESCRIPTION", order.get("orderType").getAsString());
        assertEquals("李四", order.getAsJsonObject("deliveryInfo").get("receiver").getAsString());
        assertEquals("王五", order.getAsJsonObject("patientData").get("patientName").getAsString());
        // One photo picked gives one stored prescription image id.
        assertEquals(1, order.getAsJsonArray("prescriptionImageIds").size());
        // Ordering every checked item leaves the cart empty on the server.
        assertTrue(OrderEndpoints.cart(server, CartJobsTest.MOBILE).isEmpty());
    }

    @Test
    public void payCountsDownTheStandInLeavesTheOrderUnpaidUntilItExpires() {
        // Positions 1 and 5: 29.90 + 89.00 = 118.90, which reaches 99.00, so freight is 0.00.
        ConfirmOrderActivity confirm = confirm(null, 1, 5);
        // Free shipping from 99.00.
        assertEquals(Arrays.asList("0.00", "118.90"), Arrays.asList(text(confirm, R.id.shippingFee_TextView), text(confirm, R.id.actualAmount_TextView)));
        // No prescription goods here, so the prescription section stays hidden.
        assertEquals(View.GONE, confirm.findViewById(R.id.orderType_LinearLayout).getVisibility());
        PayActivity pay = submit(confirm);
        assertEquals("118.90", text(pay, R.id.price_TextView));
        // The countdown text is passed as the assertion message so a mismatch shows what was
        // displayed.
        assertTrue(text(pay, R.id.time_TextView), text(pay, R.id.time_TextView).matches(COUNTDOWN));
        // Choosing WeChat ticks its box and clears the Alipay one.
        click(pay, R.id.weixin_LinearLayout);
        assertTrue(((CheckBox) pay.findViewById(R.id.wx_CheckBox)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.zfb_CheckBox)).isChecked());
        click(pay, R.id.sure_TextView);
        String orderNo = pay.getIntent().getStringExtra("orderNo");
        // The WeChat choice reaches the server as a payWay on the order, yet no screen follows it.
        waitFor(() -> OrderEndpoints.order(server, orderNo).has("payWay"));
        idle(1000);
        assertNull(shadowOf(pay).getNextStartedActivity());
        click(pay, R.id.zfb_LinearLayout);
        // Alipay is tried next; with no answer queued it reports a cancel.
        click(pay, R.id.sure_TextView);
        waitFor(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // The order info handed to Alipay carries this orderNo and the 118.90 total.
        assertTrue(PayTask.getLastOrderInfo().contains("out_trade_no=" + orderNo + "&total_amount=118.90"));
        // After the cancel the app moves on to my orders.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The order stays INIT after both attempts.
        assertEquals("INIT", OrderEndpoints.order(server, orderNo).get("orderStatus").getAsString());
        // Once the server moves the order past its payment deadline, my orders shows it cancelled
        // and deletable, and it was never paid.
        OrderEndpoints.passPayExpiry(server, orderNo);
        MyOrderActivity orders = myOrders();
        assertTrue(texts(row(orders, 0, 0)).contains("已取消"));
        assertEquals(View.VISIBLE, row(orders, 0, 0).findViewById(R.id.delete_TextView).getVisibility());
        assertFalse(OrderEndpoints.paid(server, orderNo));
    }

    @Test
    public void myOrdersTabsPayAgainConfirmReceiptAndDelete() {
        // Goods at position 1 alone cost 29.90 + 8.00, and the order is left unpaid.
        String orderNo = pay(1).getIntent().getStringExtra("orderNo");
        MyOrderActivity orders = myOrders();
        // Tabs are 0 all, 1 unpaid, 2 paid, 3 shipped; the unpaid order shows in the first two
        // only.
        assertTrue(texts(row(orders, 0, 0)).contains("待付款"));
        assertEquals(View.VISIBLE, row(orders, 1, 0).findViewById(R.id.cancel_TextView).getVisibility());
        assertFalse(texts(tab(orders, 2)).contains("待付款"));
        // Pay again: this time Alipay says paid, and then its notice reaches the server.
        tap(tab(orders, 1), 0, R.id.pay_TextView);
        PayActivity pay = start(orders, PayActivity.class);
        // The next Alipay call answers 9000, which the app takes as paid.
        PayTask.answerNextWith("9000");
        click(pay, R.id.sure_TextView);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(OrderEndpoints.paid(server, orderNo));
        // Time for the app to leave the pay screen before the orders screen it started is built.
        idle(1500);
        orders = start(pay, MyOrderActivity.class);
        View paid = row(orders, 2, 0);
        assertTrue(texts(paid).contains("待发货"));
        // A paid order loses its pay button.
        assertEquals(View.GONE, paid.findViewById(R.id.pay_TextView).getVisibility());

        // An empty goods list ships the whole order as one parcel.
        ship(orderNo, Collections.emptyList(), "SF1001");
        orders = myOrders();
        View shipped = row(orders, 3, 0);
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.logistics_TextView).getVisibility());
        // Confirming receipt asks first; 确定 sends it and the row turns to 已完成.
        row(orders, 0, 0).findViewById(R.id.confirm_TextView).performClick();
        clickDialogButton("确定");
        // orders is reassigned above, so the lambda needs this effectively final copy.
        MyOrderActivity finished = orders;
        waitFor(() -> texts(row(finished, 0, 0)).contains("已完成"));
        row(orders, 0, 0).findViewById(R.id.delete_TextView).performClick();
        clickDialogButton("确定");
        // A deleted order is gone from the server, so the lookup returns null.
        waitFor(() -> OrderEndpoints.order(server, orderNo) == null);
    }

    @Test
    public void orderDetailCountsDownAndCancelsWithAReason() {
        String orderNo = pay(1).getIntent().getStringExtra("orderNo");
        MyOrderActivity orders = myOrders();
        row(orders, 0, 0).performClick();
        OrderDetailActivity detail = start(orders, OrderDetailActivity.class);
        // The detail loads asynchronously, so the test waits for the unpaid status text.
        waitFor(() -> text(detail, R.id.orderStatusDesc_TextView).equals("等待付款中"));
        // The remark is the countdown followed by the auto-close wording.
        assertTrue(text(detail, R.id.remarks_TextView).matches(COUNTDOWN + "后自动关闭"));
        // Position 1 costs 29.90, below 99.00, so freight is 8.00.
        assertEquals("8.00", text(detail, R.id.shippingFee_TextView));
        click(detail, R.id.cancel_TextView);
        idle(500);
        View sheet = bottomSheet();
        // Confirming the sheet with no reason chosen sends no cancel request.
        click(sheet, R.id.sure_TextView);
        idle(300);
        assertFalse(server.requests().contains("PUT /mall-app/user/order/1/status/cancel"));
        // The reason at position 1 of the sheet is stored as 价格太高.
        holder(sheet.findViewById(R.id.recy), 1).performClick();
        click(sheet, R.id.sure_TextView);
        waitFor(() -> text(detail, R.id.orderStatusDesc_TextView).equals("订单已取消"));
        assertEquals("价格太高", OrderEndpoints.order(server, orderNo).get("cancelReason").getAsString());
        // A cancelled order offers delete on the detail screen as well.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delete_TextView).getVisibility());

        click(detail, R.id.delete_TextView);
        clickDialogButton("确定");
        // Deleting from the detail removes the order on the server and closes the screen.
        waitFor(() -> OrderEndpoints.order(server, orderNo) == null && detail.isFinishing());
        // The result screen (declared, started by nothing in the code) leads back to the orders.
        Activity result = Robolectric.buildActivity(OrderCancleResultActivity.class).setup().get();
        // Back on the result screen starts my orders.
        result.onBackPressed();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logisticsShowsParcelsAndTheirNodes() {
        // Two goods in one order so that each can ship as its own parcel.
        String orderNo = pay(1, 2).getIntent().getStringExtra("orderNo");
        OrderEndpoints.paid(server, orderNo);
        // Two shipments with one goods id each and different express numbers give two parcels.
        ship(orderNo, Collections.singletonList("goods11"), "SF1001");
        ship(orderNo, Collections.singletonList("goods10"), "SF1002");
        MyOrderActivity orders = myOrders();
        row(orders, 3, 0).findViewById(R.id.logistics_TextView).performClick();
        LogisticsListActivity parcels = start(orders, LogisticsListActivity.class);
        RecyclerView list = parcels.findViewById(R.id.recy);
        // Two parcels make three adapter items, and their texts include the 2个包裹已发出 summary.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(list).containsAll(Arrays.asList("2个包裹已发出", "顺丰速运：SF1001", "已签收", "共1件商品")));
        // Item 2 is the second parcel, so its detail shows SF1002.
        tap(list, 2, R.id.wuliu_TextView);
        LogisticsInfoActivity info = start(parcels, LogisticsInfoActivity.class);
        waitFor(() -> text(info, R.id.expressNo_TextView).equals("顺丰速运：SF1002"));
        assertEquals("已签收", text(info, R.id.deliveryStatus_TextView));
        // Newest node first.
        assertTrue(texts(holder(info.findViewById(R.id.recy), 0)).contains("本人签收"));
        assertTrue(texts(holder(info.findViewById(R.id.recy), 1)).contains("快递员已揽件"));
    }

    // ---- helpers ----

    /** A default address (and a second one), these mall-tab goods checked out from the cart: the confirm screen. */
    private ConfirmOrderActivity confirm(String secondAddress, int... positions) {
        // Puts the goods at these mall-tab positions into the user's cart and opens the cart
        // screen.
        GoodsCartActivity cart = cart(server, positions);
        String userId = CachedUserRepository.getInstance().getLoggedInUser().getId();
        // The first address has defaultFlag 1 and the optional second has 0, so the first is the
        // preselected one.
        AddressEndpoints.putAddress(server, address(userId, "张三", 1));
        if (secondAddress != null) {
            AddressEndpoints.putAddress(server, address(userId, secondAddress, 0));
        }
        // Check all, then next, so every cart item goes to the confirm screen.
        click(cart, R.id.checkAll_LinearLayout);
        click(cart, R.id.next_TextView);
        ConfirmOrderActivity confirm = start(cart, ConfirmOrderActivity.class);
        // Both the amounts and the address load asynchronously; the screen is returned only once
        // both are shown.
        waitFor(() -> !text(confirm, R.id.actualAmount_TextView).isEmpty() && !text(confirm, R.id.deliveryName_TextView).isEmpty());
        return confirm;
    }

    private PayActivity pay(int... positions) {
        // No second address, then straight through submit.
        return submit(confirm(null, positions));
    }

    private PayActivity submit(ConfirmOrderActivity confirm) {
        // Without the agreement ticked, submit only shows the agreement toast.
        click(confirm, R.id.agree_LinearLayout);
        click(confirm, R.id.submit_TextView);
        // The pay screen is started only after the order is created, so the test waits for the
        // queued intent.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return start(confirm, PayActivity.class);
    }

    /** My orders from the order grid of the home screen's my tab. */
    private MyOrderActivity myOrders() {
        // The grid position of 商城订单 is not fixed, so item 1 is used if it holds that text and item
        // 2 otherwise.
        HomeActivity home = MainLooperWait.openHome();
        click(home, R.id.my_LinearLayout);
        idle(500);
        RecyclerView grid = home.findViewById(R.id.order_RecyclerView);
        holder(grid, texts(holder(grid, 1)).contains("商城订单") ? 1 : 2).performClick();
        MyOrderActivity orders = start(home, MyOrderActivity.class);
        // Half a second for the order tabs to start loading.
        idle(500);
        return orders;
    }

    /** The list of a tab: 0 all, 1 unpaid, 2 paid, 3 shipped. */
    private static RecyclerView tab(MyOrderActivity orders, int index) {
        // Assumes the fragment manager lists the tab fragments in tab order.
        return orders.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.recy);
    }

    /** A row of a tab once the list has settled (a refresh asked for while one is closing is dropped). */
    private static View row(MyOrderActivity orders, int tab, int position) {
        // The wait needs more rows than position, a bound status view and an idle refresh header,
        // since a refresh asked for while one is closing is dropped.
        RecyclerView list = tab(orders, tab);
        SmartRefreshLayout refresh = orders.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() > position && list.findViewById(R.id.status_TextView) != null
                && refresh.getState() == RefreshState.None);
        return holder(list, position);
    }

    private void ship(String orderNo, java.util.List<String> goodsIds, String expressNo) {
        // Two tracking nodes, pickup then signed, are passed with every shipment.
        JsonArray nodes = JsonParser.parseString("[{time:'2026-12-01 09:00:00',status:'已揽收',desc:'快递员已揽件'},"
                + "{time:'2026-12-02 18:30:00',status:'已签收',desc:'本人签收'}]").getAsJsonArray();
        OrderEndpoints.ship(server, orderNo, "顺丰速运", expressNo, goodsIds, nodes);
    }

    private void submitExpecting(ConfirmOrderActivity confirm, String toast) {
        // Lets a second of looper time pass before each tap, then compares the latest toast with
        // the one expected.
        idle(1000);
        click(confirm, R.id.submit_TextView);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject address(String userId, String name, int defaultFlag) {
        // Built with the lenient single-quote syntax JsonParser.parseString accepts; defaultFlag
        // goes in as a bare number and every other value as a quoted string.
        return JsonParser.parseString("{deliveryName:'" + name + "',phone:'13700001111',province:'北京市',provinceCode:'110000',"
                + "city:'北京市',cityCode:'110100',area:'东城区',areaCode:'110101',address:'王府井大街1号',defaultFlag:"
                + defaultFlag + ",userId:'" + userId + "'}").getAsJsonObject();
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
