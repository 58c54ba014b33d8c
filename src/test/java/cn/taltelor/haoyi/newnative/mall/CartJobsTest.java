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

import androidx.fragment.app.Fragment;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.OrderEndpoints;
import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import cn.taltelor.haoyi.newnative.mall.view.ConfirmOrderActivity;
import cn.taltelor.haoyi.newnative.mall.view.GoodsCartActivity;
import cn.taltelor.haoyi.newnative.mall.view.GoodsDetailsActivity;
import cn.taltelor.haoyi.newnative.mall.view.MallHomeFragment;

/**
 * Cart jobs (issue 9) from the mall tab of the home screen against the replacement backend: the
 * badge and quick add, the goods detail's add-to-cart sheet, and the cart (select, totals,
 * quantity within 1..stock, delete, check out). Recommended goods: 医用外科口罩 (goods11, 29.90,
 * stock 1000) first, 维生素C咀嚼片 (goods10, 35.90) second.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    static final String MOBILE = "13800138001";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
        forgetClicks();
    }

    /** The anti-shake's last click is static; the looper clock starts again in each test. */
    static void forgetClicks() throws Exception {
        Field last = AntiShakeUtil.class.getDeclaredField("hasLastClick");
        last.setAccessible(true);
        last.set(null, false);
    }

    @After
    public void tearDown() {
        closeDialogs();
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** A DialogX sheet left on screen would lay out again in the next test's sandbox. */
    static void closeDialogs() {
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof BottomDialog) {
                ((BottomDialog) dialog).dismiss();
            }
        }
        idle(1000);
    }

    @Test
    public void mallHomeBadgeAndQuickAdd() {
        HomeActivity home = MainLooperWait.openHome();
        RecyclerView goods = mallTab(home);
        TextView badge = home.findViewById(R.id.cartGoodsCount_TextView);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // A guest is sent to log in and nothing is added.
        holder(goods, 1).findViewById(R.id.addToCart_ImageView).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.requests().contains("POST /mall-app/shopping/cart"));

        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        home = MainLooperWait.openHome();
        goods = mallTab(home);
        TextView badge2 = home.findViewById(R.id.cartGoodsCount_TextView);
        for (int i = 1; i <= 2; i++) {
            holder(goods, 1).findViewById(R.id.addToCart_ImageView).performClick();
            int pieces = i;
            waitFor(() -> badge2.getVisibility() == View.VISIBLE && badge2.getText().toString().equals("" + pieces));
        }
        assertEquals(Integer.valueOf(2), OrderEndpoints.cart(server, MOBILE).get("goods11"));
        // Coming back to the tab asks the server for the count.
        home.findViewById(R.id.my_LinearLayout).performClick();
        badge2.setText("");
        home.findViewById(R.id.goodThing_LinearLayout).performClick();
        waitFor(() -> badge2.getText().toString().equals("2"));
    }

    @Test
    public void goodsDetailSheetKeepsQuantityWithinOneAndStock() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        HomeActivity home = MainLooperWait.openHome();
        holder(mallTab(home), 1).performClick();
        GoodsDetailsActivity detail = start(home, GoodsDetailsActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("医用外科口罩"));
        detail.findViewById(R.id.buy_LinearLayout).performClick();
        idle(500);
        View sheet = bottomSheet();
        EditText quantity = sheet.findViewById(R.id.quantity_EditText);
        assertEquals("1", quantity.getText().toString());
        sheet.findViewById(R.id.less_ImageView).performClick();
        assertEquals("1", quantity.getText().toString());
        quantity.setText("1000");
        sheet.findViewById(R.id.add_ImageView).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", quantity.getText().toString());
        quantity.setText("1001");
        sheet.findViewById(R.id.sure_TextView).performClick();
        assertEquals("库存不足，请尝试减少购买数量", ShadowToast.getTextOfLatestToast());
        quantity.setText("");
        sheet.findViewById(R.id.sure_TextView).performClick();
        assertEquals("请选择数量", ShadowToast.getTextOfLatestToast());
        quantity.setText("2");
        sheet.findViewById(R.id.add_ImageView).performClick();
        assertEquals("3", quantity.getText().toString());
        sheet.findViewById(R.id.sure_TextView).performClick();
        waitFor(() -> "已加入需求清单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(3), OrderEndpoints.cart(server, MOBILE).get("goods11"));

        // The server holds the cart to the stock too: 3 + 998 would pass it.
        idle(1000);
        detail.findViewById(R.id.buy_LinearLayout).performClick();
        idle(500);
        View again = bottomSheet();
        ((EditText) again.findViewById(R.id.quantity_EditText)).setText("998");
        again.findViewById(R.id.sure_TextView).performClick();
        waitFor(() -> server.requests().lastIndexOf("POST /mall-app/shopping/cart") > 0
                && server.requests().stream().filter("POST /mall-app/shopping/cart"::equals).count() == 2);
        idle(300);
        assertEquals(Integer.valueOf(3), OrderEndpoints.cart(server, MOBILE).get("goods11"));

        detail.findViewById(R.id.toCart_LinearLayout).performClick();
        assertEquals(GoodsCartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartSelectTotalsChangeDeleteAndCheckOut() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        HomeActivity home = MainLooperWait.openHome();
        RecyclerView goods = mallTab(home);
        holder(goods, 1).findViewById(R.id.addToCart_ImageView).performClick();
        waitFor(() -> OrderEndpoints.cart(server, MOBILE).size() == 1);
        holder(goods, 2).findViewById(R.id.addToCart_ImageView).performClick();
        waitFor(() -> OrderEndpoints.cart(server, MOBILE).size() == 2);
        home.findViewById(R.id.cart_freeView).performClick();
        GoodsCartActivity cart = start(home, GoodsCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recy);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        TextView total = cart.findViewById(R.id.price_TextView);
        CheckBox all = cart.findViewById(R.id.checkAll_CheckBox);
        TextView next = cart.findViewById(R.id.next_TextView);
        // Last added first; nothing selected yet.
        assertTrue(texts(holder(rows, 0)).contains("维生素C咀嚼片"));
        assertEquals("0.00", total.getText().toString());
        next.performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        holder(rows, 0).findViewById(R.id.check_LinearLayout).performClick();
        assertEquals("35.90", total.getText().toString());
        assertFalse(all.isChecked());
        cart.findViewById(R.id.checkAll_LinearLayout).performClick();
        assertEquals("65.80", total.getText().toString());

        // Quantity: not below 1, not above the stock, each change sent with PUT.
        holder(rows, 0).findViewById(R.id.less_ImageView).performClick();
        assertEquals("1", ((EditText) holder(rows, 0).findViewById(R.id.num_EditText)).getText().toString());
        assertFalse(server.requests().contains("PUT /mall-app/shopping/cart"));
        holder(rows, 1).findViewById(R.id.add_ImageView).performClick();
        assertEquals("95.70", total.getText().toString());
        waitFor(() -> Integer.valueOf(2).equals(OrderEndpoints.cart(server, MOBILE).get("goods11")));
        ((EditText) holder(rows, 1).findViewById(R.id.num_EditText)).setText("1000");
        holder(rows, 1).findViewById(R.id.add_ImageView).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        ((EditText) holder(rows, 1).findViewById(R.id.num_EditText)).setText("2");
        assertTrue(all.isChecked());

        // Manage: delete the selected row after the question.
        cart.findViewById(R.id.right_TextView).performClick();
        assertEquals("删除", next.getText().toString());
        holder(rows, 1).findViewById(R.id.check_LinearLayout).performClick();
        assertFalse(all.isChecked());
        idle(1000);
        next.performClick();
        idle(500);
        clickDialogButton("确定");
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && OrderEndpoints.cart(server, MOBILE).size() == 1);
        assertEquals(Integer.valueOf(2), OrderEndpoints.cart(server, MOBILE).get("goods11"));
        idle(1000);
        cart.findViewById(R.id.right_TextView).performClick();
        assertEquals("下一步", next.getText().toString());
        holder(rows, 0).findViewById(R.id.check_LinearLayout).performClick();
        assertEquals("59.80", total.getText().toString());
        idle(1000);
        next.performClick();
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        String payload = checkout.getStringExtra("payload");
        assertTrue(payload, payload.contains("\"goodsId\":\"goods11\"") && payload.contains("\"quantity\":2") && !payload.contains("goods10"));
    }

    // ---- helpers ----

    /** The mall tab of the home screen with its recommended goods shown. */
    static RecyclerView mallTab(HomeActivity home) {
        home.findViewById(R.id.goodThing_LinearLayout).performClick();
        MallHomeFragment mall = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MallHomeFragment) {
                mall = (MallHomeFragment) fragment;
            }
        }
        RecyclerView goods = mall.getView().findViewById(R.id.recy);
        waitFor(() -> goods.getAdapter().getItemCount() > 2);
        return goods;
    }

    /** The row view at this adapter position, laying the list out tall enough when needed. */
    static View holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.requestLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** Starts the activity that from started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The content of the bottom sheet on screen. */
    static View bottomSheet() {
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof BottomDialog) {
                return dialog.getDialogView();
            }
        }
        throw new AssertionError("no bottom sheet");
    }

    /** Taps the button with this text in a dialog on screen. */
    static void clickDialogButton(String text) {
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

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) {
        MainLooperWait.waitFor(condition, 5000, 50, () -> "");
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
