/*
 * Shows one mall product's details and lets the user buy or favourite it. startAction passes a
 * product id as an extra; initData reads it and asks GoodsDetailPresenter to load the product, and
 * goodsDetail stores the result in the goods field and fills the screen, including the image
 * banner, the HTML detail web view and the favourite state. Clicks are ignored while goods is
 * still null. The buy bottom dialog checks the quantity against stock and sends it to
 * CartPresenter as JSON. The two tabs and the scroll view keep each other in step, the app bar
 * offset fades the title bar in, and a login-change event reloads the product.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.commons.web.WebViewEventListener;
import cn.taltelor.haoyi.commons.web.WebViewHelper;
import cn.taltelor.haoyi.databinding.ActivityGoodsDetailsBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.mall.bean.CartGoods;
import cn.taltelor.haoyi.newnative.mall.bean.GoodImage;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;
import cn.taltelor.haoyi.newnative.mall.bean.TabEntity;
import cn.taltelor.haoyi.newnative.mall.contract.CartContract;
import cn.taltelor.haoyi.newnative.mall.contract.GoodsDetailContract;
import cn.taltelor.haoyi.newnative.mall.presenter.CartPresenter;
import cn.taltelor.haoyi.newnative.mall.presenter.GoodsDetailPresenter;
import cn.taltelor.haoyi.newnative.mall.utils.MallUtil;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;
import cn.taltelor.haoyi.weight.loadCallBack.PlaceholderCallback;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.utils.GlideImageLoader;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends MyBaseActivity<ActivityGoodsDetailsBinding, GoodsDetailPresenter> implements GoodsDetailContract.View, CartContract.View, View.OnClickListener, WebViewEventListener {

    /**
     * Second presenter, used only to add to the cart; it is detached and set to null in onDestroy.
     */
    CartPresenter cartPresenter;
    /**
     * Product id read from the intent in initData and reused by the login-change event handler to
     * reload.
     */
    String id;
    /**
     * Extra key shared by startAction, which writes the id, and initData, which reads it.
     */
    private static String ID = "id";
    private WebViewHelper helper;
    /**
     * Null until goodsDetail delivers data; onClick, the buy dialog and favoritesResult all read
     * or change this object.
     */
    private Goods goods;
    /**
     * Full-screen image viewer created in initView, opened from banner clicks and destroyed in
     * onDestroy.
     */
    private Transferee transferee;
    /**
     * Covers the page with a loading placeholder until setData calls showSuccess; its reload
     * callback runs initData again.
     */
    private LoadService loadService;

    @Override
    public int getLayoutId() {
        // No layout id is given, because useViewBinding returns true and the screen works through
        // vBinding (ActivityGoodsDetailsBinding).
        return 0;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    /**
     * If the id is null or empty, initData sends no request and the placeholder stays on screen.
     */
    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public void attachPresenterView() {
        // mPresenter loads details and handles favourites; cartPresenter handles add-to-cart. Both
        // report back to this activity.
        mPresenter = new GoodsDetailPresenter();
        mPresenter.attachView(this);
        cartPresenter = new CartPresenter();
        cartPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        // Pads the title bar by the safe-area height so its content sits below the status bar.
        DisplayUtil.setTopPaddingAndHeight(vBinding.titleLinearLayout, AppCache.getInstance().getSafeAreaHeight());
        int screenWidth = DisplayUtil.getScreenWidth(mContext);
        // Sizes the banner as a square as wide as the screen.
        DisplayUtil.setWidgetSzie(vBinding.banner, screenWidth, screenWidth);

        // Tab index 0 is the product section at the top and index 1 is the HTML detail section;
        // scrollMyPosition and the scroll listener depend on this order.
        ArrayList mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("商品"));
        mTabEntities.add(new TabEntity("详情"));

        vBinding.tab.setTabData(mTabEntities);
        vBinding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Makes the selected tab's title bold and every other title normal before
                // scrolling to that section.
                for (int i = 0; i < mTabEntities.size(); i++) {
                    TextView textView = vBinding.tab.getTitleView(i);
                    if (position == i) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                scrollMyPosition(position);

            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the current tab again still scrolls back to its section.
                scrollMyPosition(position);
            }
        });
        // Picks the tab from the scroll position. For example, if the xiala view's top is 1200 and
        // the safe area is 80, the threshold is 1120: scrollY 1121 selects tab 1 and scrollY 1120
        // selects tab 0.
        vBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int top = vBinding.xiala.getTop();
                int mtop = top - AppCache.getInstance().getSafeAreaHeight();
                Log.d("scrollView", "mtop:" + mtop);
                if (scrollY > mtop) {
                    vBinding.tab.setCurrentTab(1);
                    vBinding.tab.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    vBinding.tab.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    vBinding.tab.setCurrentTab(0);
                    vBinding.tab.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    vBinding.tab.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }
        });
        // Tab 0 starts bold because the listeners only restyle titles after a tap or a scroll.
        vBinding.tab.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setAvatorChange();
        vBinding.userAgreementUrlTextView.setOnClickListener(this);
        vBinding.supplierPhoneLinearLayout.setOnClickListener(this);
        vBinding.favoritesLinearLayout.setOnClickListener(this);
        vBinding.toCartLinearLayout.setOnClickListener(this);
        vBinding.buyLinearLayout.setOnClickListener(this);
        // When the image viewer is dismissed, the light status bar is restored.
        transferee = Transferee.init(mContext);
        transferee.setOnTransfereeStateChangeListener(new Transferee.OnTransfereeStateChangeListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                setStatuBarLight(true);
            }
        });
        // Registers the activity with LoadSir; tapping the placeholder runs initData again, which
        // shows the placeholder and requests the details once more.
        loadService = LoadSir.getDefault().register(this, v -> initData());
        // Sets the product-loading image inside the placeholder each time it is shown.
        loadService.setCallBack(PlaceholderCallback.class,
                new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        ImageView placeHolder = view.findViewById(R.id.placeHolder_ImageView);
                        placeHolder.setImageResource(R.drawable.good_detail_loading);
                    }
                });
        helper = new WebViewHelper();
        // Registration lets onEventMainThread receive login-change strings.
        EventBus.getDefault().register(this);
    }

    /**
     * For position 0 the app bar offset is reset to 0, which fully expands it, then the scroll
     * view moves to its own top and the banner is rebuilt. For position 1 the web view's top is
     * placed just under the title bar; for example, a top of 1500 with a title height of 200
     * scrolls to 1300. Any other position does nothing.
     */
    private void scrollMyPosition(int position) {
        if (position == 0) {
            // 展开顶部 AppBar
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) vBinding.appbar.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                // Sets the offset only when the app bar is not already fully expanded.
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }

            vBinding.scrollView.scrollTo(0, vBinding.scrollView.getTop());
            // Puts the cached image list back on the banner; it does nothing when there are no
            // images.
            setBanner();
        } else if (position == 1) {
            int top = vBinding.picTextDetailsWebView.getTop();
            vBinding.scrollView.scrollTo(0, top - vBinding.titleLinearLayout.getHeight());

        }
    }

    /**
     * 初始化webview
     *
     * @param data
     */
    private void initWebView(String data) {
        try {
            // Turns on window hardware acceleration when the API level string parses to 11 or
            // more. If anything here throws, the catch only logs it and the web view is not
            // loaded.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
            // The product's HTML passes through UrlUtil.getHtmlData; start must run before load,
            // and this activity is passed as the web event listener.
            helper.start(vBinding.picTextDetailsWebView, this, UrlUtil.getHtmlData(data));
            helper.load();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initData() {
        // The placeholder is shown before the request, and setData replaces it on success.
        loadService.showCallback(PlaceholderCallback.class);
        id = getIntent().getStringExtra(ID);
        if (!TextUtils.isEmpty(id)) {
            mPresenter.goodsDetail(id);
        }

    }

    @Override
    public void onClick(View v) {
        // Every button depends on the loaded product, so clicks before goodsDetail arrives are
        // dropped.
        if (goods == null) {
            return;
        }
        // AntiShakeUtil is checked per view id; a true result drops the click as a repeated tap.
        if (AntiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.userAgreementUrl_TextView:
                // A relative agreement path that starts with "/" is appended to the base address
                // without its leading slash, so "/a/b.html" becomes base + "a/b.html". Any other
                // value opens the base address alone.
                String str = "https://doctor.health-portal.example/h5/";
                if (!TextUtils.isEmpty(goods.getUserAgreementUrl()) && goods.getUserAgreementUrl().startsWith("/")) {
                    str += goods.getUserAgreementUrl().substring(1, goods.getUserAgreementUrl().length());
                }
                WebViewActivity.start(this, str, "");

                break;
            case R.id.supplierPhone_LinearLayout:
                try {
                    // ACTION_DIAL opens the dialer with the supplier number filled in but does not
                    // place the call.
                    Uri uri = Uri.parse("tel:" + goods.getSupplierPhone());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.favorites_LinearLayout:
                // Favourites, cart and buy need a logged-in user; showLoginIfNeeded returns true
                // when it showed the login flow, and the click stops there.
                if (CachedUserRepository.getInstance().showLoginIfNeeded(mContext)) {
                    return;
                }
                // The action depends on the current flag. Deleting takes a list, so the single id
                // is wrapped in one; the outcome comes back through favoritesResult.
                if (goods.isFavorites()) {
                    List<String> goodsList = new ArrayList<>();
                    goodsList.add(goods.getId());
                    mPresenter.deleteFavorites(goodsList);
                } else {
                    mPresenter.addFavorites(goods.getId());
                }
                break;
            case R.id.toCart_LinearLayout:
                if (CachedUserRepository.getInstance().showLoginIfNeeded(mContext)) {
                    return;
                }
                startActivity(GoodsCartActivity.class);
                break;
            case R.id.buy_LinearLayout: {
                if (CachedUserRepository.getInstance().showLoginIfNeeded(mContext)) {
                    return;
                }
                showBuyDia();

                break;
            }

        }
    }

    /**
     * Opens the buy bottom sheet. The quantity starts at 1, the less and add buttons keep it
     * between 1 and the stock count, and confirming adds that quantity to the cart.
     */
    private void showBuyDia() {
        DialogUtil.showBottomDia(R.layout.mall_buy_dia, new DialogUtil.MyDialogLifecycleCallback<Object, View>() {
            @Override
            public void onBind(Object dia, View view) {
                ImageView pic_ImageView = view.findViewById(R.id.pic_ImageView);
                TextView name_TextView = view.findViewById(R.id.name_TextView);
                TextView price_TextView = view.findViewById(R.id.price_TextView);
                EditText quantity_EditText = view.findViewById(R.id.quantity_EditText);
                quantity_EditText.setText("1");

                ImageLoaderUtil.displayRound(mContext, pic_ImageView, MallUtil.getFirstImage(goods.getGoodsImageInfos())
                        , R.drawable.zhanweitu, DisplayUtil.mm2px(3.14f));
                name_TextView.setText(FormatUtil.checkValue(goods.getGoodsName()));
                price_TextView.setText(BigDecimalUtils.getMyPrice(goods.getSalePrice()));

                ImageView less_ImageView = view.findViewById(R.id.less_ImageView);
                ImageView add_ImageView = view.findViewById(R.id.add_ImageView);
                // With stock of 1 or less, the starting quantity of 1 is already the most allowed,
                // so add starts grey.
                add_ImageView.setImageResource(goods.getRepertoryCount() <= 1 ? R.drawable.gray_add : R.drawable.add);

                less_ImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quantity is parsed from the edit text on every tap. Empty or non-numeric
                        // text typed by the user makes the tap do nothing.
                        int i;
                        try {
                            i = Integer.parseInt(quantity_EditText.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Only a quantity above 1 is decreased; for example 3 becomes 2, while 1
                        // stays 1 and less shows its disabled icon.
                        if (i > 1) {
                            i--;
                            quantity_EditText.setText("" + i);
                            less_ImageView.setImageResource(R.drawable.balck_less);
                        } else {
                            less_ImageView.setImageResource(R.drawable.less);
                        }
                        // Add turns grey once the quantity reaches stock; with stock 2, dropping
                        // from 2 to 1 makes add active again.
                        add_ImageView.setImageResource(i >= goods.getRepertoryCount() ? R.drawable.gray_add : R.drawable.add);
                    }
                });
                add_ImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int quantity;
                        try {
                            quantity = Integer.parseInt(quantity_EditText.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The less icon reflects the quantity before this tap: it is darkened when
                        // the quantity is above 1.
                        less_ImageView.setImageResource(quantity > 1 ? R.drawable.balck_less : R.drawable.less);
                        // At or above stock the quantity is not raised; for example, with stock 3
                        // a tap at 3 shows a toast and leaves 3.
                        if (quantity >= goods.getRepertoryCount()) {
                            add_ImageView.setImageResource(R.drawable.gray_add);
                            ToastUitl.showShort("库存不足");
                            return;
                        }
                        quantity++;
                        quantity_EditText.setText("" + quantity);
                        add_ImageView.setImageResource(R.drawable.add);
                    }
                });
                view.findViewById(R.id.sure_TextView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user can also type into the field, so the value is checked again
                        // here: empty text and text above stock show a toast, and non-numeric text
                        // lands in the catch and shows a toast.
                        String quantityStr = quantity_EditText.getText().toString().trim();
                        if (TextUtils.isEmpty(quantityStr)) {
                            ToastUitl.showShort("请选择数量");
                            return;
                        }
                        try {
                            int quantity = Integer.parseInt(quantityStr);
                            if (quantity > goods.getRepertoryCount()) {
                                ToastUitl.showShort("库存不足，请尝试减少购买数量");
                                return;
                            }
                            // The quantity is stored on goods, then goodsId and quantity are sent
                            // to addCart as a JSON object with no animation image, and the sheet
                            // closes; addCartResult reports success.
                            goods.setQuantity(quantity);
                            HashMap map = new HashMap<>();
                            map.put("goodsId", goods.getId());
                            map.put("quantity", goods.getQuantity());
                            cartPresenter.addCart(JsonUtils.toJson(map), null);
                            ((BottomDialog) dia).dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("请选择正确的数量");
                        }

                    }
                });
            }
        });
    }

    @Override
    public void goodsDetail(Goods data) {
        // goods must be set before setData so that click handlers and the buy dialog see the
        // loaded product.
        this.goods = data;
        setData(data);

    }

    private void setData(Goods data) {
        // The sale price is divided by 1000 to two decimal places, using rounding argument 1 of
        // BigDecimalUtils; for example, 25000 shows as 25.00.
        BigDecimal price = BigDecimalUtils.divide(data.getSalePrice(), new BigDecimal(1000), 2, 1);

        vBinding.salePriceTextView.setText(getString(R.string.rmb) + price);
        vBinding.specificationsTextView.setText("规格：" + FormatUtil.checkValue(data.getSpecifications()));
        vBinding.goodsNameTextView.setText(FormatUtil.checkValue(data.getGoodsName()));
        // The subtitle is preferred, and the indication text is used when the subtitle is empty.
        vBinding.indicationTextView.setText(!TextUtils.isEmpty(data.getSubtitle()) ? data.getSubtitle() : FormatUtil.checkValue(data.getIndication()));
        initWebView(data.getPicTextDetailsHtml());
        vBinding.supplierNameTextView.setText("本商城由" + FormatUtil.checkValue(data.getSupplierName()) + "提供");
        vBinding.supplierPhoneTextView.setText("客服电话：" + FormatUtil.checkValue(data.getSupplierPhone()));

        List<GoodImage> goodsImageInfos = data.getGoodsImageInfos();
        // Collects the image URLs for the banner and viewer; with no images, objects keeps its
        // previous value and the banner is not rebuilt here.
        if (FormatUtil.isNotEmpty(goodsImageInfos)) {
            objects = new ArrayList<>();
            for (GoodImage goodImage : goodsImageInfos) {
                objects.add(goodImage.getImgSrc());
            }
            setBanner();
        }
        // The favourite label and icon follow the loaded flag, which also changes after a reload
        // on login.
        if (data.isFavorites()) {
            vBinding.favoritesTextView.setText("已收藏");
            vBinding.favoritesImageView.setImageResource(R.drawable.collected);
        } else {
            vBinding.favoritesImageView.setImageResource(R.drawable.collect);
            vBinding.favoritesTextView.setText("收藏");
        }
        // Hides the loading placeholder once every view is filled.
        loadService.showSuccess();

    }

    /**
     * Image URLs shared by the banner and the full-screen viewer; null until a product with images
     * is loaded.
     */
    List<String> objects;

    private void setBanner() {
        if (FormatUtil.isNotEmpty(objects)) {
            // A banner click opens the viewer over the whole list, starting at the clicked index.
            vBinding.banner.setData(objects, new CarouselViewPager.ImageCycleViewListener() {
                @Override
                public void onImageClick(String imageURL, int id, View view) {
                    transferee.apply(
                            TransferConfig.build()
                                    .setImageLoader(GlideImageLoader.with(getApplicationContext()))
                                    .setListData(objects)
                                    .setIndexIndicator(new NumberIndexIndicator())
                                    .setNowThumbnailIndex(id)
                                    .create()
                    ).show();
                }
            });
        }
    }


    /**
     * True after a successful add and false after a delete; goods is updated so the next tap does
     * the opposite action.
     */
    @Override
    public void favoritesResult(boolean isFavorited) {
        if (isFavorited) {
            ToastUitl.showShort("已收藏");
            vBinding.favoritesTextView.setText("已收藏");
            vBinding.favoritesImageView.setImageResource(R.drawable.collected);
            goods.setFavorites(true);
        } else {
            ToastUitl.showShort("已取消收藏");
            vBinding.favoritesImageView.setImageResource(R.drawable.collect);
            vBinding.favoritesTextView.setText("收藏");
            goods.setFavorites(false);
        }
    }

    @Override
    public void addCartResult(CartGoods data, ImageView animImg) {
        // Only shows a toast; the cart count on this screen is not refreshed.
        ToastUitl.showShort("已加入需求清单");
    }

    @Override
    public void showFailed(String msg) {
        // Shows the presenter's error in a single-button dialog; the placeholder is not changed
        // here.
        DialogUtil.showSingleDialog(this, msg, false);

    }

    /**
     * 滑动事件
     */
    private void setAvatorChange() {
        // percent = |offset| / total scroll range, so 0 is fully expanded and 1 is fully
        // collapsed. For example, with a range of 600 and an offset of -300, percent is 0.5: the
        // title background, tab text and indicator are drawn at half their alpha, and the mask
        // stays visible until percent reaches 1.
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float percent = (Math.abs(1.0f * verticalOffset) / appBarLayout.getTotalScrollRange());
                vBinding.tabMaskView.setVisibility(percent < 1 ? View.VISIBLE : View.GONE);
                Log.e("percent", percent + "");
                vBinding.titleLinearLayout.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), percent));
                int tabCount = vBinding.tab.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView textView = vBinding.tab.getTitleView(i);
                    textView.setTextColor(changeAlpha(getResources().getColor(R.color.color3), percent));
                }
                vBinding.tab.setIndicatorColor(changeAlpha(getResources().getColor(R.color.colorGreen), percent));


            }
        });

    }

    /**
     * Scales only the alpha channel and keeps the RGB values; opaque white with a fraction of 0.5
     * gives alpha 127, because the cast truncates 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("login_status_change_event".equals(event)) {
            if (!TextUtils.isEmpty(id)) {
                mPresenter.goodsDetail(id);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the image viewer, stops the web helper and detaches the cart presenter before
        // the base teardown.
        transferee.destroy();
        if (helper != null) {
            helper.stop();
        }
        if (cartPresenter != null) {
            cartPresenter.detachView();
            cartPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Empty because this screen has nothing to do when loading finishes.
     */
    @Override
    public void loadingFinish() {

    }

    @Override
    public Activity getActivity() {
        // Gives the implemented interfaces this activity as their host.
        return this;
    }

    @Override
    public void cartCount(Integer data) {

    }

    @Override
    public void cartList(List<CartGoods> data) {

    }

    @Override
    public void updateCartResult(CartGoods data, int position) {

    }

    @Override
    public void deleteCartResult() {

    }

}
