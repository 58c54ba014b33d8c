/*
 * Shows the mall home page: a pull-to-refresh, paged two-column grid of recommended goods under a
 * header that holds a banner carousel and a five-column category grid, plus a draggable cart
 * button with a count badge. A refresh reloads the banner, the categories and the cart count, and
 * asks for goods page 1. lazyLoad starts the first refresh automatically, and load-more asks for
 * the page after the last one received. Results come back through the MallHomeContract and
 * CartContract view callbacks, which fill the adapters and close the refresh and load-more states.
 * Adding an item to the cart first passes a login check and then posts a request. When the result
 * returns, a copy of the item's image flies along a curve to the cart button, and the badge is
 * then updated.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.base.NewBaseFragment;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.bean.CurrentCity;
import cn.taltelor.haoyi.newnative.bean.HomeBanner;
import cn.taltelor.haoyi.newnative.mall.adapter.HomeGoodsAdapter;
import cn.taltelor.haoyi.newnative.mall.bean.CartGoods;
import cn.taltelor.haoyi.newnative.mall.bean.Category;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;
import cn.taltelor.haoyi.newnative.mall.contract.CartContract;
import cn.taltelor.haoyi.newnative.mall.contract.MallHomeContract;
import cn.taltelor.haoyi.newnative.mall.presenter.CartPresenter;
import cn.taltelor.haoyi.newnative.mall.presenter.MallHomePresenter;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;
import cn.taltelor.haoyi.newnative.view.FreeView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One fragment serves as the view for two presenters: MallHomePresenter for banner, category and
 * goods data, and CartPresenter for cart count and add-to-cart results.
 */
public class MallHomeFragment extends NewBaseFragment<MallHomePresenter> implements View.OnClickListener , MallHomeContract.View, CartContract.View {
    RecyclerView recy;
    CarouselViewPager banner;
    FreeView cartFreeView;

    /**
     * Page numbers start at 1. A refresh sets page back to 1, and each load-more asks for the next
     * page of pageSize items; page moves on once that page has arrived.
     */
    int page = 1;
    int pageSize = AppConstant.PAGESIZE;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView categoryRecy;
    private HomeGoodsAdapter commodityAdapter;
    private RelativeLayout goodsRootView;
    private TextView mShoppingCartCountTv;
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2]; //记录当前两个点的位置，坐标系上面的点

    CartPresenter cartPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_home;
    }

    /**
     * 页面初始化 进行数据的事例化
     */
    @Override
    public void initPresenter() {
        // Both presenters attach to this same fragment, so either may call back into it.
        // onDestroyView detaches only cartPresenter here.
        mPresenter = new MallHomePresenter();
        mPresenter.attachView(this);
        cartPresenter = new CartPresenter();
        cartPresenter.attachView(this);
    }

    /**
     * 布局 控件
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        DisplayUtil.setTopPaddingAndHeight(rootView.findViewById(R.id.title_LinearLayout), AppCache.getInstance().getSafeAreaHeight());

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Banner, categories and cart count are requested again on each pull-down, not
                // only the goods list. page is reset before the page-1 request so later load-mores
                // count from 1.
                getOtherData();
                page = 1;
                mPresenter.recommendGoodList(page,pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page counter only moves once the next page has arrived, so a failed
                // load-more asks for the same page again on the next try.
                mPresenter.recommendGoodList(page + 1,pageSize);
            }
        });



        goodsRootView = rootView.findViewById(R.id.goodsRoot_View);
        recy = rootView.findViewById(R.id.recy);
        //设置布局管理器
        recy.setLayoutManager(new GridLayoutManager(parentActivity,2));
        //设置adapter
        commodityAdapter = new HomeGoodsAdapter(parentActivity);
        recy.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Goods goods = (Goods) adapter.getItem(position);
                GoodsDetailsActivity.startAction(parentActivity,goods.getId());
            }
        });
        commodityAdapter.setToCartListener(new HomeGoodsAdapter.ToCartListener() {
            @Override
            public void callBackImg(ImageView img, Goods goods) {
                // showLoginIfNeeded returning true ends the tap, so no cart request is sent.
                if(CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) return;
                // The request body serialises to {"goodsId": <id>, "quantity": 1}, so each tap
                // adds exactly one unit.
                Map<String, Object> body = new HashMap<>();
                body.put("goodsId", goods.getId());
                body.put("quantity", 1);
                // The tapped image view travels with the request. addCartResult receives an
                // ImageView and starts the flying-ball animation from it.
                cartPresenter.addCart(JsonUtils.toJson(body),img);
            }
        });

        // The header is inflated without a parent and then set as the goods adapter's header. This
        // way the banner and category grid scroll with the goods, and the header counts in
        // commodityAdapter.getItemCount().
        View headerView = LayoutInflater.from(parentActivity).inflate(R.layout.mall_home_header,null);
        banner = headerView.findViewById(R.id.banner);

        categoryRecy = headerView.findViewById(R.id.category_recy);
        categoryRecy.setLayoutManager(new GridLayoutManager(parentActivity,5));
        // categoryAdapter is a field initializer, so it already exists when initView attaches it
        // here.
        categoryRecy.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Category category = (Category) adapter.getItem(position);
                //全部分类
                if(TextUtils.isEmpty(category.getId())){
                    startActivity(CategoriesActivity.class);
                }else {
                    GoodsSearchResultActivity.startActionByGroup(parentActivity,category.getId(),category.getCategoryName());
                }
            }
        });
        commodityAdapter.setHeaderView(headerView);


        cartFreeView = rootView.findViewById(R.id.cart_freeView);
        mShoppingCartCountTv = rootView.findViewById(R.id.cartGoodsCount_TextView);

        cartFreeView.setOnClickListener(this);
        rootView.findViewById(R.id.search_LinearLayout).setOnClickListener(this);


        // The work is deferred with post so refreshLayout's height is read after layout. The cart
        // button's drag range is then that height minus the safe-area height.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = refreshLayout.getHeight();
                cartFreeView.setMMaxHeight(height - AppCache.getInstance().getSafeAreaHeight());
                cartFreeView.invalidate();
            }
        });

        // isPrepared is set only once the views exist, because lazyLoad touches refreshLayout and
        // must not run before then.
        isPrepared = true;
        lazyLoad();
    }

    private void getOtherData() {
        getBanner();
        mPresenter.categoryList();
        getCartCount();
    }

    /**
     * 获取购物车数量
     */
    public void getCartCount(){
        cartPresenter.cartCount();
    }

    private void getBanner(){
        CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
        // code stays null when no current city is cached, and the banner request is then made with
        // a null city code.
        String code = null;
        if(currentCity != null){
            code = currentCity.getCurrentCityCode();
        }
        BaseInterfaceManager.getBannerItems(parentActivity,"mall_index",code, new BaseListener<Integer, List<HomeBanner>>() {
            @Override
            public void onCallBack(Integer position, List<HomeBanner> reply) {
                // The flag is set even when the reply is empty, so a later lazyLoad will not start
                // another automatic refresh.
                mHasLoadedOnce = true;
                if(FormatUtil.isNotEmpty(reply)){
                    //首页轮播
                    List<String> bannerList = new ArrayList<>();
                    for (HomeBanner homeBanner:reply){
                        bannerList.add(homeBanner.getImageUrl());
                    }
                    banner.setData(bannerList, new CarouselViewPager.ImageCycleViewListener() {
                        @Override
                        public void onImageClick(String imageURL, int position, View imageView) {
                            // position indexes reply directly, which works because bannerList was
                            // built from reply in the same order, one URL per banner.
                            HomeBanner homeBanner = reply.get(position);
                            UrlUtil.openWeb(parentActivity,homeBanner.getForwardUrl(),"活动");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold. The first visible, prepared moment triggers autoRefresh,
        // which fires the onRefresh listener. Once mHasLoadedOnce is set by the banner callback or
        // loadingFinish, further calls do nothing.
        if (isPrepared && isVisible && !mHasLoadedOnce){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showFailed(String message) {
        ToastUitl.showShort(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cart_freeView://购物车
                // The login check runs before the drag test, so a drag by a logged-out user can
                // still bring up the login prompt.
                if(CachedUserRepository.getInstance().showLoginIfNeeded(getActivity())) return;
                // A touch that dragged the button does not open the cart.
                if(cartFreeView.wasClick()){
                    startActivity(GoodsCartActivity.class);
                }
                break;
            case R.id.search_LinearLayout://搜索
                startActivity(GoodsSearchActivity.class);
                break;
        }
    }


    //商品分类列表适配器
    BaseQuickAdapter<Category,BaseViewHolder> categoryAdapter = new BaseQuickAdapter<Category, BaseViewHolder>(R.layout.mall_category_item) {
        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            ImageView imageView = helper.getView(R.id.pic_ImageView);
            if(TextUtils.isEmpty(item.getId())){
                ImageLoaderUtil.display(parentActivity, imageView,R.drawable.allcategory);
            }else {
                ImageLoaderUtil.display(parentActivity, imageView,item.getImageUrl());
            }
            helper.setText(R.id.name_TextView,FormatUtil.checkValue(item.getCategoryName()));
        }
    };

    @Override
    public void loadingFinish() {
        mHasLoadedOnce = true;
    }

    @Override
    public void categoryList(List<Category> categorieList) {
        // A null list skips the extra entry and goes straight to setNewInstance(null). A non-null
        // list always gets one nameable, id-less entry appended, which the click handler treats as
        // "all categories".
        if(categorieList != null){
            Category category = new Category();
            category.setCategoryName("更多分类");
            categorieList.add(category);
        }
        categoryAdapter.setNewInstance(categorieList);
    }

    @Override
    public void recommendGoodList(List<Goods> goodList, int curpage, int totalCount) {
        // An empty or null page leaves page unchanged, so the next load-more retries the same page
        // number.
        if(FormatUtil.isNotEmpty(goodList)){
            page = curpage;
            // Page 1 replaces the whole list and ends the pull-down spinner. Any later page is
            // appended below the existing goods.
            if (curpage == 1){
                commodityAdapter.setList(goodList);
                refreshLayout.finishRefresh();
            }else {
                commodityAdapter.addData(goodList);
            }
            // getItemCount() includes the header view, so the header is taken off before the
            // goods are compared with the server's total.
            if(commodityAdapter.getItemCount() - commodityAdapter.getHeaderLayoutCount() >= totalCount){
                // For example, with a total of 25 and pages of 10, 10 and 5 goods, the count is 26
                // items minus 1 header, giving 25. That is at least 25, so load-more is switched
                // off.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
            }
        }else {
            // Both states are closed because the same callback ends either a refresh or a
            // load-more. finishLoadMore(false) reports the load-more as failed.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void cartCount(Integer count) {
        if(count != null){
            // A zero count hides the badge with INVISIBLE rather than GONE, so the badge keeps its
            // space. A null count leaves the badge as it was.
            mShoppingCartCountTv.setVisibility(count > 0?View.VISIBLE:View.INVISIBLE);
            mShoppingCartCountTv.setText(count + "");
        }
    }

    @Override
    public void cartList(List<CartGoods> cartGoodsList) {

    }

    @Override
    public void addCartResult(CartGoods cartGoods,ImageView img) {
        // A null result starts no animation and leaves the badge unchanged.
        if(cartGoods != null){
            addGoodsToCart(cartGoods,img);
        }
    }

    @Override
    public void updateCartResult(CartGoods cartGoods, int size) {

    }

    @Override
    public void deleteCartResult() {

    }

    //将商品加入购物车动画
    private void addGoodsToCart( CartGoods cartGoods,ImageView img) {
        //小球
        final ImageView ball = new ImageView(parentActivity);
        // The ball reuses the tapped image's drawable, so it looks like a shrunken copy of the
        // goods picture.
        ball.setImageDrawable(img.getDrawable());

        //小球大小
        int size = DisplayUtil.mm2px(22);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        //添加小球view
        goodsRootView.addView(ball, params);

        //父布局、添加按钮、购物车view
        final int[] parentLoc = new int[2];
        goodsRootView.getLocationInWindow(parentLoc);

        // 商品view
        int[] startLoc = new int[2];
        img.getLocationInWindow(startLoc);

        // 购物车view
        int[] endLoc = new int[2];
        cartFreeView.getLocationInWindow(endLoc);

        //开始掉落的商品坐标
        float startX = startLoc[0] - parentLoc[0] + img.getWidth() / 2;
        float startY = startLoc[1] - parentLoc[1] + img.getHeight() / 2;

        //商品掉落后的终点坐标
        float endX = endLoc[0] - parentLoc[0] + DisplayUtil.mm2px(17.5F);
        float endY = endLoc[1] - parentLoc[1];

        //二次贝塞尔曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        //曲线最高点
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        mPathMeasure = new PathMeasure(path, false);

        // 属性动画
        //固定写法
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        //时长
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        //动画变化中
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                //获取当期已经运动的距离
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                //mCurrentPosition此时就是中间距离点的坐标值
                ball.setTranslationX(mCurrentPosition[0]);
                ball.setTranslationY(mCurrentPosition[1]);
            }
        });

        //开始掉落动画
        valueAnimator.start();
        //动画监听
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //显示商品总数
                mShoppingCartCountTv.setVisibility(cartGoods.getTotalGoods() > 0?View.VISIBLE:View.INVISIBLE);
                mShoppingCartCountTv.setText(cartGoods.getTotalGoods() + "");
                goodsRootView.removeView(ball);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        // cartPresenter is detached and cleared before the base teardown. This stops cart
        // callbacks from reaching a fragment whose views are gone.
        if (cartPresenter != null){
            cartPresenter.detachView();
        }
        cartPresenter = null;
        super.onDestroyView();
    }
}
