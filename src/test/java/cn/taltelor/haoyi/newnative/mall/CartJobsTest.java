/*
 * Drives the cart screens of the app under Robolectric against a BackendServer that is started
 * fresh for each test and whose base URL is published in the haoyi.server system property. Each
 * test taps views directly with performClick, then either advances the main looper with idle or
 * polls with waitFor until the screen, the server's request log or its cart reaches the expected
 * state. The app's activity starts are not followed automatically: start pops the next started
 * intent from the current activity's shadow and builds that activity, so every screen change must
 * be matched by a start call, in order. Bottom sheets left open are dismissed in tearDown.
 */
package cn.taltelor.haoyi.newnative.mall;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.OrderEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import cn.taltelor.haoyi.newnative.mall.view.ConfirmOrderActivity;
import cn.taltelor.haoyi.newnative.mall.view.GoodsCartActivity;
import cn.taltelor.haoyi.newnative.mall.view.GoodsDetailsActivity;
import cn.taltelor.haoyi.newnative.mall.view.MallHomeFragment;

/**
 * Cart jobs from the mall tab of the home screen against the replacement backend: the
 * badge and quick add, the goods detail's add-to-cart sheet, and the cart (select, totals,
 * quantity within 1..stock, delete, check out). Recommended goods: 医用外科口罩 (goods11, 29.90,
 * stock 1000) first, 维生素C咀嚼片 (goods10, 35.90) second.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Account used for every login here; OrderEndpoints.cart is looked up with the same number, so
     * both must agree.
     */
    static final String MOBILE = "13800138001";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, stopped in tearDown; the property is set before any activity is
        // built in the test.
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        MainLooperWait.forgetTaps();
    }

    @After
    public void tearDown() {
        // Runs first, while the property and the server are still in place.
        closeDialogs();
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** A DialogX sheet left on screen would lay out again in the next test's sandbox. */
    static void closeDialogs() {
        // Only BottomDialog instances are dismissed; any other running DialogX dialog is left as
        // it is.
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof BottomDialog) {
                ((BottomDialog) dialog).dismiss();
            }
        }
        // A second of looper time lets the dismissals run before the next test starts.
        idle(1000);
    }

    /**
     * Badge and quick add: the badge starts invisible, a guest's quick add on row 1 only starts
     * the login screen, and after login each quick add raises the badge by one until the server
     * holds 2 of goods11.
     */
    @Test
    public void mallHomeBadgeAndQuickAdd() {
        HomeActivity home = MainLooperWait.openHome();
        RecyclerView goods = mallTab(home);
        TextView badge = home.findViewById(R.id.cartGoodsCount_TextView);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // A guest is sent to log in and nothing is added.
        tap(goods, 1, R.id.addToCart_ImageView);
        start(home, UserLoginActivity.class);
        assertFalse(server.requests().contains("POST /mall-app/shopping/cart"));

        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        // The home screen is rebuilt after login, so the list and badge are looked up again
        // instead of reusing the guest's views.
        home = MainLooperWait.openHome();
        goods = mallTab(home);
        TextView badge2 = home.findViewById(R.id.cartGoodsCount_TextView);
        for (int i = 1; i <= 2; i++) {
            tap(goods, 1, R.id.addToCart_ImageView);
            // The loop index is copied into an effectively final local for the lambda; the wait
            // expects "1" after the first tap and "2" after the second.
            int pieces = i;
            waitFor(() -> badge2.getVisibility() == View.VISIBLE && badge2.getText().toString().equals("" + pieces));
        }
        assertEquals(Integer.valueOf(2), OrderEndpoints.cart(server, MOBILE).get("goods11"));
        // Coming back to the tab asks the server for the count.
        click(home, R.id.my_LinearLayout);
        // Blanking the text means only a freshly fetched count can satisfy the wait below.
        badge2.setText("");
        click(home, R.id.goodThing_LinearLayout);
        waitFor(() -> badge2.getText().toString().equals("2"));
    }

    /**
     * Sheet quantity rules: less at 1 stays 1, add at 1000 (the stock) toasts and stays 1000, sure
     * with 1001 or an empty field toasts, and a valid quantity is posted.
     */
    @Test
    public void goodsDetailSheetKeepsQuantityWithinOneAndStock() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        HomeActivity home = MainLooperWait.openHome();
        holder(mallTab(home), 1).performClick();
        GoodsDetailsActivity detail = start(home, GoodsDetailsActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("医用外科口罩"));
        View sheet = sheet(detail);
        EditText quantity = sheet.findViewById(R.id.quantity_EditText);
        click(sheet, R.id.less_ImageView);
        assertEquals("1", quantity.getText().toString());
        quantity.setText("1000");
        click(sheet, R.id.add_ImageView);
        toast("库存不足");
        assertEquals("1000", quantity.getText().toString());
        quantity.setText("1001");
        click(sheet, R.id.sure_TextView);
        toast("库存不足，请尝试减少购买数量");
        quantity.setText("");
        click(sheet, R.id.sure_TextView);
        toast("请选择数量");
        quantity.setText("2");
        // 2 plus one add gives 3, the quantity the server's cart must then hold.
        click(sheet, R.id.add_ImageView);
        click(sheet, R.id.sure_TextView);
        waitFor(() -> "已加入需求清单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(3), OrderEndpoints.cart(server, MOBILE).get("goods11"));
        // The server holds the cart to the stock too: 3 + 998 would pass it.
        View again = sheet(detail);
        ((EditText) again.findViewById(R.id.quantity_EditText)).setText("998");
        click(again, R.id.sure_TextView);
        // Waits until a second cart POST has been recorded, then idles 300 ms so its reply is
        // handled before the server's count is read.
        waitFor(() -> server.requests().stream().filter("POST /mall-app/shopping/cart"::equals).count() == 2);
        idle(300);
        assertEquals(Integer.valueOf(3), OrderEndpoints.cart(server, MOBILE).get("goods11"));
        // The cart link in the detail screen must start GoodsCartActivity.
        click(detail, R.id.toCart_LinearLayout);
        start(detail, GoodsCartActivity.class);
    }

    /**
     * Cart from mall rows 1 and 2: 维生素C咀嚼片 (35.90) is row 0, 医用外科口罩 (29.90) row 1; selecting row 0
     * gives 35.90, check-all gives 35.90 + 29.90 = 65.80.
     */
    @Test
    public void cartSelectTotalsChangeDeleteAndCheckOut() {
        GoodsCartActivity cart = cart(server, 1, 2);
        RecyclerView rows = cart.findViewById(R.id.recy);
        TextView total = cart.findViewById(R.id.price_TextView);
        CheckBox all = cart.findViewById(R.id.checkAll_CheckBox);
        TextView next = cart.findViewById(R.id.next_TextView);
        assertTrue(texts(holder(rows, 0)).contains("维生素C咀嚼片"));
        assertEquals("0.00", total.getText().toString());
        next.performClick();
        toast("请选择商品");
        tap(rows, 0, R.id.check_LinearLayout);
        assertEquals("35.90", total.getText().toString());
        assertFalse(all.isChecked());
        click(cart, R.id.checkAll_LinearLayout);
        assertEquals("65.80", total.getText().toString());
        // Quantity: not below 1, not above the stock, each change sent with PUT.
        tap(rows, 0, R.id.less_ImageView);
        assertEquals("1", ((EditText) holder(rows, 0).findViewById(R.id.num_EditText)).getText().toString());
        assertFalse(server.requests().contains("PUT /mall-app/shopping/cart"));
        tap(rows, 1, R.id.add_ImageView);
        // 35.90 + 2 × 29.90 = 95.70.
        assertEquals("95.70", total.getText().toString());
        waitFor(() -> Integer.valueOf(2).equals(OrderEndpoints.cart(server, MOBILE).get("goods11")));
        ((EditText) holder(rows, 1).findViewById(R.id.num_EditText)).setText("1000");
        tap(rows, 1, R.id.add_ImageView);
        toast("库存不足");
        ((EditText) holder(rows, 1).findViewById(R.id.num_EditText)).setText("2");
        // Both rows are still selected after the quantity edits, so check-all stays on.
        assertTrue(all.isChecked());
        // Manage: delete the selected row after the question.
        click(cart, R.id.right_TextView);
        assertEquals("删除", next.getText().toString());
        // In manage mode this unselects row 1 (goods11), leaving only goods10 chosen for deletion.
        tap(rows, 1, R.id.check_LinearLayout);
        assertFalse(all.isChecked());
        next.performClick();
        clickDialogButton("确定");
        // Waits for both the list and the server cart to be down to one row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && OrderEndpoints.cart(server, MOBILE).size() == 1);
        idle(1000);
        // Leaving manage mode; row 0 is now goods11 at quantity 2, so selecting it gives 2 × 29.90
        // = 59.80.
        click(cart, R.id.right_TextView);
        tap(rows, 0, R.id.check_LinearLayout);
        assertEquals("59.80", total.getText().toString());
        idle(1000);
        next.performClick();
        // The confirm screen receives the selected goods as JSON in the payload extra; only
        // goods11 at quantity 2 may appear.
        String payload = start(cart, ConfirmOrderActivity.class).getIntent().getStringExtra("payload");
        assertTrue(payload, payload.contains("\"goodsId\":\"goods11\"") && payload.contains("\"quantity\":2") && !payload.contains("goods10"));
    }

    // ---- helpers ----

    /** Logged in, these mall-tab goods quick-added, the cart opened from the mall tab. */
    static GoodsCartActivity cart(BackendServer server, int... positions) {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        HomeActivity home = MainLooperWait.openHome();
        RecyclerView goods = mallTab(home);
        // Each quick add waits until the server cart has i + 1 entries; the cart is keyed by goods
        // id, so positions must name different goods or the wait times out.
        for (int i = 0; i < positions.length; i++) {
            holder(goods, positions[i]).findViewById(R.id.addToCart_ImageView).performClick();
            int count = i + 1;
            waitFor(() -> OrderEndpoints.cart(server, MOBILE).size() == count);
        }
        // The cart is opened from the mall tab's cart view and waited on until it lists one row
        // per position.
        click(home, R.id.cart_freeView);
        GoodsCartActivity cart = start(home, GoodsCartActivity.class);
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recy)).getAdapter().getItemCount() == positions.length);
        return cart;
    }

    /** The mall tab of the home screen with its recommended goods shown. */
    static RecyclerView mallTab(HomeActivity home) {
        // The mall tab is opened before its fragment is looked up.
        click(home, R.id.goodThing_LinearLayout);
        // The fragment is found by type, not by index; get() throws if no MallHomeFragment is
        // attached.
        RecyclerView goods = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MallHomeFragment)
                .findFirst().get().getView().findViewById(R.id.recy);
        // More than 8 items means the recommended goods have arrived.
        waitFor(() -> goods.getAdapter().getItemCount() > 8);
        return goods;
    }

    /** The row view at this adapter position, laying the list out tall enough when needed. */
    static View holder(RecyclerView list, int position) {
        // A row outside the window is not bound, so the list is measured and laid out 20000 px
        // tall to bind it.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.requestLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        // Still null past the adapter's end, which ends in a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void click(View view, int id) {
        view.findViewById(id).performClick();
    }

    static void tap(RecyclerView list, int position, int id) {
        holder(list, position).findViewById(id).performClick();
    }

    /** Starts the activity that from started last, as the system would. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls see starts in
        // the order they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The goods detail's add-to-cart sheet, opened by "buy". */
    private static View sheet(GoodsDetailsActivity detail) {
        // Idling before and after the buy tap lets an earlier sheet settle and the new one show
        // before it is looked up.
        idle(1000);
        click(detail, R.id.buy_LinearLayout);
        idle(500);
        View sheet = bottomSheet();
        // Each opening of the sheet must start at quantity 1.
        assertEquals("1", ((EditText) sheet.findViewById(R.id.quantity_EditText)).getText().toString());
        return sheet;
    }

    static View bottomSheet() {
        // Returns the view of the first running BottomDialog and fails the test when there is
        // none.
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof BottomDialog) {
                return dialog.getDialogView();
            }
        }
        throw new AssertionError("no bottom sheet");
    }

    /** Taps the button with this text in a dialog on screen. */
    static void clickDialogButton(String text) {
        // Waits for the dialog to show, then searches each running dialog's views depth-first for
        // the button.
        idle(500);
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            View button = find(dialog.getDialogView(), text);
            if (button != null) {
                button.performClick();
                idle(500);
                return;
            }
        }
        throw new AssertionError("no dialog button " + text);
    }

    private static View find(View view, String text) {
        // Only a TextView with exactly this text and a click listener matches, so a plain label
        // with the same text is passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void toast(String text) {
        // Compares against the most recent toast only.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static void waitFor(BooleanSupplier condition) {
        MainLooperWait.waitFor(condition, 5000, 50, () -> "");
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
