/*
 * Exercises the mall catalogue screens under Robolectric against a BackendServer started per test,
 * whose URL reaches the app through the haoyi.server property. Navigation is checked through
 * intents: next idles the looper and pops the next activity the application started, and open
 * asserts its class, builds it and, for search results, waits for the first page. Rows are reached
 * through row, which scrolls and, when needed, lays the list out; taps go through tap, which idles
 * 1100 ms first. Server state is seeded and read back with MallEndpoints, and paging is driven and
 * read through reflection on SmartRefreshLayout's private fields.
 */
package cn.taltelor.haoyi.newnative.mall;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.MallEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;
import cn.taltelor.haoyi.newnative.mall.view.CategoriesActivity;
import cn.taltelor.haoyi.newnative.mall.view.GoodsDetailsActivity;
import cn.taltelor.haoyi.newnative.mall.view.GoodsSearchActivity;
import cn.taltelor.haoyi.newnative.mall.view.GoodsSearchResultActivity;
import cn.taltelor.haoyi.newnative.mall.view.MyCollectionActivity;

/**
 * The mall catalogue's jobs from the home screen's mall and my tabs, against the
 * replacement backend's seed catalogue (stubs/backend/mall.json), and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MallCatalogueJobsTest {

    /**
     * Account for logins and for every favourites lookup in this class.
     */
    private static final String MOBILE = "13700137000";

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        // The looper is idled before the server stops, so work queued by the last taps runs while
        // the server is still up.
        idle(1000);
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** Mall home: banner, group tiles, best sellers first; quick add while logged out asks for login. */
    @Test
    public void mallHomeShowsBannerGroupsAndRecommendedGoods() {
        View mall = mallTab();
        RecyclerView goods = mall.findViewById(R.id.recy);
        RecyclerView groups = mall.findViewById(R.id.category_recy);
        assertEquals(12, goods.getAdapter().getItemCount());
        shows(row(goods, 1).itemView, "医用外科口罩", "规格：50只", "29.90");
        shows(row(groups, 4).itemView, "更多分类");
        ViewGroup pager = mall.findViewById(R.id.cycle_view_pager);
        // The banner pager has no pages until laid out, so it is laid out before child 0 is
        // tapped.
        layOut(pager);
        tap(pager.getChildAt(0));
        // A banner opens the web screen with a mall page URL.
        assertTrue(next().getStringExtra(WebViewActivity.URL_KEY).startsWith("https://web.example/h5/pages/mall/"));
        tap(row(groups, 0).itemView);
        // The first group tile opens search results for group g1.
        assertEquals("g1", next().getStringExtra("groupId"));
        tap(row(goods, 1).itemView.findViewById(R.id.addToCart_ImageView));
        assertEquals(UserLoginActivity.class.getName(), next().getComponent().getClassName());
        // The logged-out quick add only starts login; no cart POST reaches the server.
        assertFalse(server.requests().contains("POST /mall-app/shopping/cart"));
        tap(row(goods, 2).itemView);
        assertEquals("goods10", next().getStringExtra("id"));
    }

    /** Categories: the first level fills the second; a leaf opens its goods, a branch row nothing. */
    @Test
    public void categoriesLeadToTheGoodsOfALeaf() {
        tap(row(mallTab().findViewById(R.id.category_recy), 4).itemView);
        CategoriesActivity categories = open(CategoriesActivity.class);
        RecyclerView one = categories.findViewById(R.id.one_RecyclerView);
        RecyclerView two = categories.findViewById(R.id.two_RecyclerView);
        // Three first-level categories; the second list starts with the first one's children.
        waitFor(() -> one.getAdapter().getItemCount() == 3);
        shows(row(two, 0).itemView, "感冒药");
        tap(row(one, 1).itemView);
        // After the second first-level tap, row 0 of the second level is 家用检测, a branch with its
        // own nested list.
        RecyclerView.ViewHolder devices = row(two, 0);
        assertEquals("家用检测", texts(devices.itemView).get(0));
        tap(devices.itemView);
        // next() is null when nothing was started, which is what a tap on a branch row gives.
        assertNull("a category with children is no leaf", next());
        // Row 1 of the branch's nested list is a leaf whose results hold just one goods.
        tap(row(devices.itemView.findViewById(R.id.recy), 1).itemView);
        assertEquals(Arrays.asList("上臂式电子血压计"), names(open(GoodsSearchResultActivity.class)));
    }

    /** Search: hot words, an empty keyword does nothing, a keyword is kept in history and searched. */
    @Test
    public void searchKeepsHistoryAndFindsGoods() {
        tap(mallTab().findViewById(R.id.search_LinearLayout));
        GoodsSearchActivity search = open(GoodsSearchActivity.class);
        waitFor(() -> ((ViewGroup) search.findViewById(R.id.hot_stackLabel)).getChildCount() == 3);
        EditText keyword = search.findViewById(R.id.keyword_EditText);
        keyword.setText("   ");
        // A blank keyword starts nothing, so next() finds no intent.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(next());
        keyword.setText("维生素");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A real search finishes the search screen after starting the results.
        assertTrue(search.isFinishing());
        GoodsSearchResultActivity result = open(GoodsSearchResultActivity.class);
        assertEquals(Arrays.asList("复合维生素片", "维生素C咀嚼片"), names(result));

        tap(result.findViewById(R.id.search_LinearLayout));
        GoodsSearchActivity again = open(GoodsSearchActivity.class);
        // Reopened from the results, the search screen keeps the last keyword.
        assertEquals("维生素", ((EditText) again.findViewById(R.id.keyword_EditText)).getText().toString());
        ViewGroup hot = again.findViewById(R.id.hot_stackLabel);
        waitFor(() -> hot.getChildCount() == 3);
        // Tapping a hot word searches it and puts it in front of the history: newest first, 血糖仪
        // before 维生素.
        tap(hot.getChildAt(1));
        assertEquals(Arrays.asList("血糖仪", "维生素"), texts(again.findViewById(R.id.history_stackLabel)));
        assertEquals(Arrays.asList("家用血糖仪套装"), names(open(GoodsSearchResultActivity.class)));
    }

    /** Search results of a group: list and grid, the filter drawer's options, filters and reset. */
    @Test
    public void searchResultsSwitchLayoutAndFilter() {
        GoodsSearchResultActivity result = groupResults();
        assertEquals(Arrays.asList("感冒灵颗粒", "布洛芬缓释胶囊", "连花清瘟胶囊", "医用外科口罩", "电子体温计"), names(result));
        RecyclerView list = result.findViewById(R.id.recy);
        shows(row(list, 0).itemView, "感冒灵颗粒", "规格：10g*9袋", "15.50");
        tap(result.findViewById(R.id.switchAdapter_ImageView));
        // The switch replaces the adapter with the grid one, which binds the same first row.
        assertEquals("GridGoodsAdapter", list.getAdapter().getClass().getSimpleName());
        shows(row(list, 0).itemView, "感冒灵颗粒", "规格：10g*9袋", "15.50");

        tap(result.findViewById(R.id.filter_LinearLayout));
        RecyclerView filters = result.findViewById(R.id.filter_Recy);
        // Four filter groups; group 1 is price ranges and group 3 brands.
        waitFor(() -> filters.getAdapter().getItemCount() == 4);
        shows(row(filters, 1).itemView, "价格区间", "不限", "0-20元", "20-50元");
        shows(row(filters, 3).itemView, "品牌", "康宁", "安健");
        tap(filterItem(filters, 0, 0)); // 仅看有货
        // In-stock only drops one of the five; adding 0-20元 leaves two, and reset brings all five
        // back.
        waitFor(() -> names(result).size() == 4);
        tap(filterItem(filters, 1, 1)); // 0-20元
        waitFor(() -> names(result).equals(Arrays.asList("感冒灵颗粒", "电子体温计")));
        tap(result.findViewById(R.id.reset_TextView));
        waitFor(() -> names(result).size() == 5);
    }

    /** Goods detail: texts, images, call the supplier, favourite (after the login it asks for). */
    @Test
    public void goodsDetailShowsTheGoodsAndFavours() {
        // Mall row 6 is 感冒灵颗粒, which the server knows as goods1.
        tap(row(mallTab().findViewById(R.id.recy), 6).itemView);
        GoodsDetailsActivity detail = open(GoodsDetailsActivity.class);
        waitFor(() -> "感冒灵颗粒".equals(text(detail, R.id.goodsName_TextView)));
        shows(detail.getWindow().getDecorView(), "¥15.50", "缓解感冒症状", "收藏");
        // The rich detail is loaded into the WebView through loadDataWithBaseURL, whose data must
        // carry the HTML paragraph.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.picTextDetails_WebView))
                .getLastLoadDataWithBaseURL().data.contains("<p>感冒灵颗粒 缓解感冒症状</p>"));
        ViewGroup pager = detail.findViewById(R.id.cycle_view_pager);
        layOut(pager);
        tap(pager.getChildAt(0));
        // Tapping a picture opens a dialog, dismissed here so later taps reach the activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(detail.findViewById(R.id.supplierPhone_LinearLayout));
        // The supplier's phone is dialled through a tel: URI.
        assertEquals("tel:4001234567", next().getData().toString());

        // A guest's favourite tap only starts login; after logging in, the same screen's tap posts
        // goods1.
        tap(detail.findViewById(R.id.favorites_LinearLayout));
        assertEquals(UserLoginActivity.class.getName(), next().getComponent().getClassName());
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        tap(detail.findViewById(R.id.favorites_LinearLayout));
        waitFor(() -> MallEndpoints.favorites(server, MOBILE).contains("goods1"));
    }

    /** Favourites from the my tab: list, edit, a delete with nothing chosen, batch delete. */
    @Test
    public void favouritesListEditAndBatchDelete() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        // Three favourites are seeded on the server before the screen opens.
        for (String id : new String[]{"goods1", "goods7", "goods9"}) {
            MallEndpoints.favorite(server, MOBILE, id);
        }
        // The my tab is pager index 4; tool row 4 opens the favourites.
        tap(row(tab(R.id.my_LinearLayout, 4).findViewById(R.id.tools_RecyclerView), 4).itemView);
        MyCollectionActivity favourites = open(MyCollectionActivity.class);
        RecyclerView list = favourites.findViewById(R.id.recy);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        shows(row(list, 0).itemView, "复合维生素片", "规格：1.5g*60片", "89.00");

        // The right-hand button enters edit mode, its label changing to 完成.
        tap(favourites.findViewById(R.id.right_TextView));
        assertEquals("完成", text(favourites, R.id.right_TextView));
        // Delete with nothing chosen only toasts.
        tap(favourites.findViewById(R.id.delete_ImageView));
        assertEquals("请选择您要删除收藏的商品", ShadowToast.getTextOfLatestToast());
        tap(favourites.findViewById(R.id.checkAll_LinearLayout));
        tap(favourites.findViewById(R.id.delete_ImageView));
        // After check-all, delete asks first; the confirm returns only once the server holds no
        // favourites and the edit button is hidden.
        confirm();
        waitFor(() -> MallEndpoints.favorites(server, MOBILE).isEmpty()
                && favourites.findViewById(R.id.right_TextView).getVisibility() == View.GONE);
    }

    /** Favourite state: opened as the server keeps it, each tap flips it there and on screen. */
    @Test
    public void favouriteToggleFollowsTheServer() {
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        MallEndpoints.favorite(server, MOBILE, "goods7");
        // Built straight from an intent with the id extra, without the home screen.
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent()
                .putExtra("id", "goods7")).setup().get();
        // The first label comes from the server, where goods7 is already a favourite.
        waitFor(() -> "已收藏".equals(text(detail, R.id.favorites_TextView)));
        tap(detail.findViewById(R.id.favorites_LinearLayout));
        waitFor(() -> "收藏".equals(text(detail, R.id.favorites_TextView)));
        assertTrue(MallEndpoints.favorites(server, MOBILE).isEmpty());
        tap(detail.findViewById(R.id.favorites_LinearLayout));
        waitFor(() -> "已收藏".equals(text(detail, R.id.favorites_TextView)));
        assertEquals(Arrays.asList("goods7"), MallEndpoints.favorites(server, MOBILE));
    }

    /** Sorting: a first tap sorts ascending, the next descending, by price and by sales. */
    @Test
    public void sortOrderFollowsTheTaps() {
        GoodsSearchResultActivity result = groupResults();
        // In this group, ascending price and ascending sales give the same order, so one list
        // serves both sorts.
        List<String> ascending = Arrays.asList("连花清瘟胶囊", "感冒灵颗粒", "电子体温计", "布洛芬缓释胶囊", "医用外科口罩");
        tap(result.findViewById(R.id.price_View));
        waitFor(() -> names(result).equals(ascending));
        tap(result.findViewById(R.id.price_View));
        // A second tap on the same field reverses it, putting 医用外科口罩 first.
        waitFor(() -> names(result).get(0).equals("医用外科口罩"));
        tap(result.findViewById(R.id.sell_View));
        waitFor(() -> names(result).equals(ascending));
        tap(result.findViewById(R.id.sell_View));
        waitFor(() -> names(result).get(0).equals("医用外科口罩"));
    }

    /** Paging: load more up to the server's total, the home list's header not counted as goods. */
    @Test
    public void pagingEndsAtTheTotal() {
        // Sixteen extra goods in group g1, priced 1000·i and with sales i; only x1 to x10 are on
        // sale.
        for (int i = 1; i <= 16; i++) { // 10 on sale (21 on sale in all), 21 in group g1
            // The JSON is lenient (unquoted keys, single quotes), which JsonParser accepts.
            MallEndpoints.addGoods(server, JsonParser.parseString(String.format("{id:'x%d',goodsName:'x%d',salePrice:%d,"
                    + "repertoryCount:9,groupId:'g1',sales:%d,isAvailable:%b}", i, i, 1000 * i, i, i <= 10)).getAsJsonObject());
        }
        View mall = mallTab();
        RecyclerView home = mall.findViewById(R.id.recy);
        SmartRefreshLayout refresh = mall.findViewById(R.id.refreshLayout);
        // 21 items are the header plus a first page of 20 of the 21 goods on sale; one load adds
        // the last, giving 22, and the footer then reports no more data.
        assertEquals(21, home.getAdapter().getItemCount());
        assertFalse(noMore(refresh));
        loadMore(refresh);
        waitFor(() -> home.getAdapter().getItemCount() == 22);
        assertTrue(noMore(refresh));

        tap(row(mall.findViewById(R.id.category_recy), 0).itemView);
        GoodsSearchResultActivity result = open(GoodsSearchResultActivity.class);
        SmartRefreshLayout more = result.findViewById(R.id.refreshLayout);
        // Group g1's results page in twenties too: 20 first, then 21 after one load.
        assertEquals(20, names(result).size());
        assertFalse(noMore(more));
        loadMore(more);
        waitFor(() -> names(result).size() == 21);
        assertTrue(noMore(more));
    }

    /** Opens the home screen's tab (bar view id, pager index) and returns its view. */
    private static View tab(int id, int index) {
        HomeActivity home = MainLooperWait.openHome();
        tap(home.findViewById(id));
        // The tab's fragment is taken by index, so index must follow the order of the fragment
        // manager's list.
        return home.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private View mallTab() {
        View mall = tab(R.id.goodThing_LinearLayout, 2);
        // Waits until both the goods list and the group tiles have data.
        waitFor(() -> ((RecyclerView) mall.findViewById(R.id.recy)).getAdapter().getItemCount() > 1
                && ((RecyclerView) mall.findViewById(R.id.category_recy)).getAdapter().getItemCount() > 0);
        return mall;
    }

    private GoodsSearchResultActivity groupResults() {
        tap(row(mallTab().findViewById(R.id.category_recy), 0).itemView);
        return open(GoodsSearchResultActivity.class);
    }

    /** Starts the screen the app started last, as type; search results with their first page. */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        if (activity instanceof GoodsSearchResultActivity) {
            // Results screens are returned only once their first page is in the adapter.
            waitFor(() -> !names(activity).isEmpty());
        }
        return activity;
    }

    private static Intent next() {
        // idle(0) runs tasks already due, so a start posted by the last tap is recorded before it
        // is read.
        idle(0);
        // Read from the application's shadow, so starts from any activity are seen; null when none
        // is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> names(Activity result) {
        List<String> names = new ArrayList<>();
        // Works for the list and grid adapters alike, as both expose their data as Goods.
        for (Object goods : ((BaseQuickAdapter<?, ?>) ((RecyclerView) result.findViewById(R.id.recy)).getAdapter()).getData()) {
            names.add(((Goods) goods).getGoodsName());
        }
        return names;
    }

    private static void shows(View view, String... texts) {
        assertTrue(texts(view).containsAll(Arrays.asList(texts)));
    }

    /** A tap, once the refresh before it has settled and AntiShakeUtil's interval has passed. */
    private static void tap(View view) {
        idle(1100);
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The row at position: as the window lays out the list at its own size, else as a 1080x1920 list
     * would (a row the test lays out beyond the window's height is dropped by the window's next pass).
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling and idling lets the window bind the row at its own size first.
        list.scrollToPosition(position);
        idle(100);
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) return shown;
        // Only when the row is still unbound is the list laid out at 1080x1920.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static View filterItem(RecyclerView filters, int group, int item) {
        // Group row first, then the option row inside that group's nested list.
        return row(row(filters, group).itemView.findViewById(R.id.filterItem_Recy), item).itemView;
    }
    private static void confirm() {
        idle(500);
        // Clicks the positive button of every running MessageDialog; with none on screen it does
        // nothing.
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof MessageDialog) {
                ((MessageDialog) dialog).getDialogImpl().btnSelectPositive.performClick();
            }
        }
    }

    /** Load more as a swipe up would (the layout has no footer). */
    private static void loadMore(SmartRefreshLayout layout) {
        // The private listener is called directly, as a swipe would.
        ReflectionHelpers.<OnLoadMoreListener>getField(layout, "mLoadMoreListener").onLoadMore(layout);
    }

    private static boolean noMore(SmartRefreshLayout layout) {
        // Reads the layout's private no-more-data flag.
        return ReflectionHelpers.<Boolean>getField(layout, "mFooterNoMoreData");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void waitFor(BooleanSupplier condition) {
        // On a timeout the message lists the requests the server has recorded.
        MainLooperWait.waitFor(condition, 5000, 50, () -> "; requests so far: " + server.requests());
    }
}
