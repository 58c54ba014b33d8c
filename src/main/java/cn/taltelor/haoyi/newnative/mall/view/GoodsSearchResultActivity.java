/*
 * Shows the goods list for a keyword, category or group search, with sort tabs, a list/grid toggle
 * and a side drawer of filters, and pages results through a refresh layout. A static start method
 * puts the query into the intent; initData reads it, builds the list adapter (which starts the
 * first refresh) and asks the presenter for filter groups. Each refresh, sort change or filter
 * change resends all the query fields held in this activity to mPresenter.goodList. The goodList
 * callback writes the results back and stores the confirmed page number. Filter choices live as a
 * click position on each SearchFilter of a deep copy, so reset can rebuild the drawer from the
 * untouched list.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityCommoditySearchResultBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.FilterItem;
import cn.taltelor.haoyi.newnative.bean.SearchFilter;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.mall.adapter.GoodsAdapter;
import cn.taltelor.haoyi.newnative.mall.adapter.GridGoodsAdapter;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;
import cn.taltelor.haoyi.newnative.mall.contract.CommoditySearchContract;
import cn.taltelor.haoyi.newnative.mall.presenter.CommoditySearchPresenter;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.manager.AppManager;
import cn.taltelor.haoyi.newnative.view.GridDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//商品搜索结果
public class GoodsSearchResultActivity extends MyBaseActivity<ActivityCommoditySearchResultBinding, CommoditySearchPresenter>
        implements CommoditySearchContract.View, View.OnClickListener {

    /**
     * Intent extra keys shared by the start methods and initData; a launch sets only the keys for
     * its search mode, so the others read back as null.
     */
    private static String SEARCHNAME = "searchName";
    private static String GROUPID = "groupId";
    private static String CATEGORYID = "categoryId";
    private static String CATEGORYNAME = "categoryName";


    /**
     * Last page number confirmed by a goodList callback; a refresh sets it to 1 and load-more asks
     * for page + 1.
     */
    int page = 1;
    int pageSize = AppConstant.PAGESIZE;
    String searchName;
    String groupId;
    String categoryId;
    /**
     * Sort key sent to the presenter: null for the default order, or one of the sales or price
     * constants set in onClick.
     */
    String orderBy;
    /**
     * True while the grid adapter is shown; it is flipped only after switchAdapter has rebuilt the
     * list.
     */
    boolean isGrid;
    /**
     * Holds either a GoodsAdapter or a GridGoodsAdapter and is replaced on each layout switch; it
     * is raw-typed so both fit, and item clicks cast entries to Goods.
     */
    private BaseQuickAdapter adapter;
    String brandId;
    /**
     * Boxed so it can be null, meaning the service filter is not applied; the filter click only
     * sets it to true or null.
     */
    Boolean isAvailable;
    String priceSection;
    String type;
    /**
     * Filter groups as the presenter sent them, never bound to the adapter themselves; the drawer
     * gets deep copies so selection changes don't reach this list, which lets reset restore the
     * starting state.
     */
    private List<SearchFilter> filterList;


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void attachPresenterView() {
        mPresenter = new CommoditySearchPresenter();
        mPresenter.attachView(this);
    }


    /**
     * Keyword launch: only the search name is set, so initData shows it as the title because group
     * and category are empty.
     */
    public static void startActionByame(Context context, String searchName) {//通过关键字搜索
        Intent intent = new Intent(context, GoodsSearchResultActivity.class);
        intent.putExtra(SEARCHNAME, searchName);
        context.startActivity(intent);
    }

    /**
     * Category launch: the category name is carried only for the title bar, while the search uses
     * the id.
     */
    public static void startActionByCategory(Context context, String categoryId, String categoryName) {//通过分类搜索
        Intent intent = new Intent(context, GoodsSearchResultActivity.class);
        intent.putExtra(CATEGORYID, categoryId);
        intent.putExtra(CATEGORYNAME, categoryName);
        context.startActivity(intent);
    }

    /**
     * Group launch, like the category one but filling groupId; the display name shares the
     * category-name key.
     */
    public static void startActionByGroup(Context context, String groupId, String categoryName) {//通过分组搜索
        Intent intent = new Intent(context, GoodsSearchResultActivity.class);
        intent.putExtra(GROUPID, groupId);
        intent.putExtra(CATEGORYNAME, categoryName);
        context.startActivity(intent);
    }

    /**
     * Wires clicks, the drawer, the refresh and load-more listeners and the filter list; no data
     * is requested here, since the first load starts from initData through switchAdapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        vBinding.searchLinearLayout.setOnClickListener(this);
        vBinding.switchAdapterImageView.setOnClickListener(this);
        vBinding.filterLinearLayout.setOnClickListener(this);
        vBinding.complexView.setOnClickListener(this);
        vBinding.sellView.setOnClickListener(this);
        vBinding.priceView.setOnClickListener(this);

        // Locked closed so a swipe can't open the filter drawer; it is opened only by the filter
        // button through openDrawer.
        vBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置状态栏的高度
        DisplayUtil.setTopPaddingAndHeight(vBinding.filter.chooseServiceTextView, AppCache.getInstance().getSafeAreaHeight());
        //刷新与加载更多监听
        vBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so getgoodList asks for the first page; the autoRefresh
                // calls in this activity lead here, so sort and filter changes reload from page 1.
                page = 1;
                getgoodList();
            }
        });
        vBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested without advancing page. page moves forward only when
                // that page arrives, so a retry after a failed load asks for the same page.
                mPresenter.goodList(brandId, groupId, categoryId, isAvailable, orderBy, priceSection, searchName, type, page + 1, pageSize);
            }
        });


        //左右筛选
        vBinding.filter.filterRecy.setLayoutManager(new LinearLayoutManager(this));
        // Built here and read later by the filter adapter's convert, which runs only once filter
        // groups are bound, after this line.
        gridDividerItemDecoration = new GridDividerItemDecoration(
                DisplayUtil.mm2px(10), getResources().getColor(R.color.transparent));
        vBinding.filter.filterRecy.setAdapter(filterAdater);
        vBinding.filter.resetTextView.setOnClickListener(this);
        vBinding.filter.sureTextView.setOnClickListener(this);


        initEmptyView();
    }

    /**
     * Sends all the current query fields with the stored page; it is called only from onRefresh,
     * so page is 1 at that point.
     */
    private void getgoodList() {
        mPresenter.goodList(brandId, groupId, categoryId, isAvailable, orderBy, priceSection, searchName, type, page, pageSize);
    }

    /**
     * Rebuilds the results list as a two-column grid or a single-column list, carrying over the
     * goods already loaded.
     */
    private void switchAdapter(boolean isgrid) {
        List adapterData = null;
        if (adapter != null) {
            adapterData = adapter.getData();
        }
        if (isgrid) {
            vBinding.switchAdapterImageView.setImageResource(R.drawable.list_switch2);
            vBinding.recy.setLayoutManager(new GridLayoutManager(this, 2));
            adapter = new GridGoodsAdapter(this);
            vBinding.recy.setAdapter(adapter);
        } else {
            vBinding.switchAdapterImageView.setImageResource(R.drawable.list_switch);
            vBinding.recy.setLayoutManager(new LinearLayoutManager(this));
            adapter = new GoodsAdapter(this);
            vBinding.recy.setAdapter(adapter);
        }
        // A new adapter has no listeners, so the click that opens the detail page is set again on
        // each switch.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Goods item = (Goods) adapter.getItem(position);
                GoodsDetailsActivity.startAction(mContext, item.getId());
            }
        });
        // isNotEmpty is used here as "has items": existing results are moved into the new
        // layout adapter. Only when there are none yet (the first call, from initData) is a
        // refresh triggered, and that refresh loads page 1.
        if (FormatUtil.isNotEmpty(adapterData))
            adapter.setNewInstance(adapterData);
        else
            vBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        searchName = intent.getStringExtra(SEARCHNAME);
        groupId = intent.getStringExtra(GROUPID);
        categoryId = intent.getStringExtra(CATEGORYID);
        // With neither a group nor a category id the keyword becomes the title; otherwise the
        // category-name extra is used, which both category and group launches fill.
        if (TextUtils.isEmpty(groupId) && TextUtils.isEmpty(categoryId))
            vBinding.keywordTextView.setText(searchName);
        else {
            String categoryName = intent.getStringExtra(CATEGORYNAME);
            vBinding.keywordTextView.setText(categoryName);
        }
        // The adapter is still null here, so this call sets up the list layout and also starts the
        // first refresh.
        switchAdapter(false);

        // Loads the filter groups for the same query; they arrive later in filterDataList.
        mPresenter.goodsScreen(searchName, groupId, categoryId);
    }

    /**
     * Presenter callback for a page of results; a null list means the request failed. Example with
     * total 25 and 20 goods on page 1: the page replaces the data, and 20 < 25 leaves load-more
     * open. Page 2 adds 5 more, the count reaches 25, and load-more is closed with no more data.
     */
    @Override
    public void goodList(List<Goods> goodsList, int pageNum, int total) {


        // page is advanced only here, to the page number the response reports, so the next
        // load-more asks for pageNum + 1.
        if (goodsList != null) {
            page = pageNum;
            // Page 1 comes from a refresh and replaces the list; later pages are appended.
            if (pageNum == 1) {
                adapter.setNewInstance(goodsList);
                vBinding.refreshLayout.finishRefresh();
            } else {
                adapter.addData(goodsList);
            }
            // The end of the list is decided by comparing the item count with the server's total,
            // not by the size of the last page.
            if (adapter.getItemCount() >= total) {
                vBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                vBinding.refreshLayout.finishLoadMore();
            }
        } else {
            // Failure path: both the refresh and the load-more indicators are stopped, and page is
            // left unchanged.
            vBinding.refreshLayout.finishRefresh();
            vBinding.refreshLayout.finishLoadMore(false);
        }
        //列表为空
        if (!FormatUtil.isNotEmpty(adapter.getData())) {
            // An empty view is attached only when no goods are loaded, and a fresh view is
            // inflated each time.
            adapter.setEmptyView(initEmptyView());
        }
    }

    /**
     * Inflates the no-results view; its action posts an EventBus string event and returns to
     * HomeActivity on the activity stack.
     */
    private View initEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.search_empty_view, null);
        view.findViewById(R.id.action_TextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("return_mall_home_event");
                AppManager.getAppManager().returnToActivity(HomeActivity.class);
            }
        });
        return view;
    }

    /**
     * Presenter callback for filter groups; null is ignored, so an existing drawer stays as it is.
     */
    @Override
    public void filterDataList(List<SearchFilter> searchFilters) {
        if (searchFilters != null) {

            filterList = searchFilters;
            try {
                // The adapter gets a deep copy so clickPosition changes stay off filterList; if
                // copying throws, the trace is printed and the drawer keeps its previous contents.
                filterAdater.setNewInstance(FormatUtil.deepCopy(searchFilters));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Marks both refresh and load-more as failed so neither indicator keeps spinning.
     */
    @Override
    public void showFailed(String msg) {
        vBinding.refreshLayout.finishRefresh(false);
        vBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void loadingFinish() {

    }

    GridDividerItemDecoration gridDividerItemDecoration;
    /**
     * Drawer adapter: each SearchFilter row shows its title and a three-column grid of FilterItem
     * choices. The selected choice is the index stored in the group's clickPosition, with -1 for
     * none.
     */
    BaseQuickAdapter<SearchFilter, BaseViewHolder> filterAdater = new BaseQuickAdapter<SearchFilter, BaseViewHolder>(R.layout.mall_search_filter_item) {
        @Override
        protected void convert(BaseViewHolder holder, SearchFilter searchFilter) {
            holder.setText(R.id.title_TextView, FormatUtil.checkValue(searchFilter.getTitle()));
            RecyclerView recy = holder.getView(R.id.filterItem_Recy);
            // A new layout manager and adapter are made on each bind, so a recycled row never
            // keeps another group's items or listener.
            recy.setLayoutManager(new GridLayoutManager(mContext, 3));
            BaseQuickAdapter<FilterItem, BaseViewHolder> itemAdater = new BaseQuickAdapter<FilterItem, BaseViewHolder>(R.layout.mall_search_filter_item_item) {
                @Override
                protected void convert(BaseViewHolder holder, FilterItem filterItem) {
                    TextView title_TextView = holder.getView(R.id.title_TextView);
                    title_TextView.setText(FormatUtil.checkValue(filterItem.getKey()));
                    // The group's clickPosition is compared with this cell's adapter position, so
                    // at most one cell per group is highlighted.
                    if (searchFilter.getClickPosition() == holder.getAdapterPosition()) {
                        title_TextView.setBackgroundResource(R.drawable.fillet114);
                        title_TextView.setTextColor(Color.parseColor("#F77F29"));
                        title_TextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        title_TextView.setBackgroundResource(R.drawable.fillet106);
                        title_TextView.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
                        title_TextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            };
            // Removed first because row views are recycled and bound again; adding alone would
            // stack the same decoration and multiply the spacing.
            recy.removeItemDecoration(gridDividerItemDecoration);
            recy.addItemDecoration(gridDividerItemDecoration);

            itemAdater.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    FilterItem filterItem = (FilterItem) adapter.getItem(position);

                    // Tapping the selected cell clears it to -1, and tapping another cell moves
                    // the selection. Example: with clickPosition 2, tapping 2 gives -1, then
                    // tapping 0 gives 0.
                    if (searchFilter.getClickPosition() == position) {
                        searchFilter.setClickPosition(-1);
                    } else {
                        searchFilter.setClickPosition(position);
                    }
                    // The whole grid is redrawn because both the old and the new selected cell
                    // change style.
                    itemAdater.notifyDataSetChanged();
                    // The group is matched by its title text as it stands, and the choice is
                    // written to the matching query field; a cleared choice sets that field to
                    // null, so it is left out of the next request.
                    if ("选择服务".equals(searchFilter.getTitle())) {
                        isAvailable = searchFilter.getClickPosition() != -1 ? true : null;
                    } else if ("价格区间".equals(searchFilter.getTitle())) {
                        // Only the price range also checks that the chosen item has a value before
                        // turning it into a string.
                        priceSection = searchFilter.getClickPosition() != -1 && filterItem.getValue() != null ? filterItem.getValue().toString() : null;
                    } else if ("药品类型".equals(searchFilter.getTitle())) {
                        type = searchFilter.getClickPosition() != -1 ? filterItem.getValue().toString() : null;
                    } else if ("品牌".equals(searchFilter.getTitle())) {
                        brandId = searchFilter.getClickPosition() != -1 ? filterItem.getValue().toString() : null;
                    }
                    // Each filter tap reloads at once, through onRefresh, from page 1; the confirm
                    // button only closes the drawer.
                    vBinding.refreshLayout.autoRefresh();
                }
            });
            recy.setAdapter(itemAdater);
            // A group without children gets an empty list, so its grid shows nothing.
            List<FilterItem> childs = searchFilter.getChilds();
            if (childs == null) childs = new ArrayList<>();
            itemAdater.setNewInstance(childs);
        }
    };

    @Override
    public void onClick(View v) {
        // Clicks that AntiShakeUtil.check flags for this view id are dropped before any handling.
        if (AntiShakeUtil.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.switchAdapter_ImageView:
                // switchAdapter takes the new mode as an argument, so the field is flipped after
                // it.
                switchAdapter(!isGrid);
                isGrid = !isGrid;
                break;
            case R.id.search_LinearLayout:
                GoodsSearchActivity.startAction(mContext, searchName);
                break;
            case R.id.filter_LinearLayout:
                vBinding.drawerLayout.openDrawer(vBinding.filter.filterRootLinearLayout);
                break;
            // Default order: restores all three tabs' styles and clears orderBy, so the request
            // carries no sort key.
            case R.id.complex_View://综合
                vBinding.complexTextView.setTextColor(getResources().getColor(R.color.black_font_color));
                vBinding.complexDriver.setVisibility(View.VISIBLE);

                vBinding.sellTextView.setTextColor(Color.parseColor("#7F7F7F"));
                vBinding.sellImageView.setImageResource(R.drawable.shengjiang);
                vBinding.sellDriver.setVisibility(View.INVISIBLE);

                vBinding.priceTextView.setTextColor(Color.parseColor("#7F7F7F"));
                vBinding.priceImageView.setImageResource(R.drawable.shengjiang);
                vBinding.priceDriver.setVisibility(View.INVISIBLE);
                orderBy = null;
                page = 1;
                vBinding.refreshLayout.autoRefresh();
                break;
            case R.id.sell_View://销量
                vBinding.complexTextView.setTextColor(Color.parseColor("#7F7F7F"));
                vBinding.complexDriver.setVisibility(View.INVISIBLE);

                vBinding.sellTextView.setTextColor(getResources().getColor(R.color.black_font_color));
                // Sales toggles between ascending and descending, and from any other state,
                // including a price sort, the first tap gives ascending. Example: null →
                // SALES_VOLUME_ASC → SALES_VOLUME_DESC → SALES_VOLUME_ASC.
                if ("SALES_VOLUME_ASC".equals(orderBy)) {
                    vBinding.sellImageView.setImageResource(R.drawable.jiangjiantou);
                    orderBy = "SALES_VOLUME_DESC";
                } else {
                    vBinding.sellImageView.setImageResource(R.drawable.shengjiantou);
                    orderBy = "SALES_VOLUME_ASC";
                }
                vBinding.sellDriver.setVisibility(View.VISIBLE);

                vBinding.priceTextView.setTextColor(Color.parseColor("#7F7F7F"));
                vBinding.priceImageView.setImageResource(R.drawable.shengjiang);
                vBinding.priceDriver.setVisibility(View.INVISIBLE);
                page = 1;
                vBinding.refreshLayout.autoRefresh();
                break;
            case R.id.price_View://价格
                vBinding.complexTextView.setTextColor(Color.parseColor("#7F7F7F"));
                vBinding.complexDriver.setVisibility(View.INVISIBLE);

                vBinding.sellTextView.setTextColor(Color.parseColor("#7F7F7F"));
                vBinding.sellImageView.setImageResource(R.drawable.shengjiang);
                vBinding.sellDriver.setVisibility(View.INVISIBLE);

                vBinding.priceTextView.setTextColor(getResources().getColor(R.color.black_font_color));

                // Price uses the same toggle. Example: orderBy SALES_VOLUME_DESC is not PRICE_ASC,
                // so the tap sets PRICE_ASC and shows the up arrow.
                if ("PRICE_ASC".equals(orderBy)) {
                    vBinding.priceImageView.setImageResource(R.drawable.jiangjiantou);
                    orderBy = "PRICE_DESC";
                } else {
                    vBinding.priceImageView.setImageResource(R.drawable.shengjiantou);
                    orderBy = "PRICE_ASC";
                }
                vBinding.priceDriver.setVisibility(View.VISIBLE);

                page = 1;
                vBinding.refreshLayout.autoRefresh();
                break;
            // Reset clears the filter fields but leaves orderBy. It rebuilds the drawer from a
            // fresh deep copy of filterList, so each group's clickPosition returns to its value as
            // received.
            case R.id.reset_TextView:
                isAvailable=null;
                priceSection=null;
                type=null;
                priceSection=null;
                brandId=null;
                if (filterList != null) {
                    try {
                        filterAdater.setNewInstance(FormatUtil.deepCopy(filterList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reloads with the cleared filters while the drawer stays open.
                vBinding.refreshLayout.autoRefresh();
                break;
            // Filters already took effect when tapped, so confirm only closes the drawer.
            case R.id.sure_TextView:
                vBinding.drawerLayout.closeDrawers();
                break;
        }

    }
}
