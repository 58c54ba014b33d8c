/*
 * Gives typed, non-null access to the twenty-four views of the goods-details layout plus its root.
 * inflate creates the tree from R.layout.activity_goods_details and passes it to bind, which finds
 * each view by id in a fixed order and only then calls the private constructor with all of them,
 * so a binding exists only when every view was found. The first id that cannot be found is turned
 * into a NullPointerException naming it. Unlike the cart binding, nothing here is a nested
 * binding: every field is a view taken straight from the tree.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;
import cn.taltelor.haoyi.newnative.view.X5WebView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGoodsDetailsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind requires it to be a RelativeLayout, so it is a different
   * view from the CoordinatorLayout held in coordinator.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CarouselViewPager banner;

  @NonNull
  public final TextView buyLinearLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final ImageView favoritesImageView;

  @NonNull
  public final LinearLayout favoritesLinearLayout;

  @NonNull
  public final TextView favoritesTextView;

  @NonNull
  public final TextView goodsNameTextView;

  @NonNull
  public final TextView indicationTextView;

  @NonNull
  public final RelativeLayout layHeader;

  /**
   * Held as the X5WebView class from the app's view package, so the view at id
   * picTextDetails_WebView must be that class or a subclass of it.
   */
  @NonNull
  public final X5WebView picTextDetailsWebView;

  @NonNull
  public final TextView salePriceTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView specificationsTextView;

  @NonNull
  public final TextView supplierNameTextView;

  @NonNull
  public final LinearLayout supplierPhoneLinearLayout;

  @NonNull
  public final TextView supplierPhoneTextView;

  @NonNull
  public final CommonTabLayout tab;

  /**
   * Kept as a plain View, so any view type may sit under id tabMask_View.
   */
  @NonNull
  public final View tabMaskView;

  /**
   * A plain LinearLayout here, whereas in the cart layout the same id title_LinearLayout is an
   * included layout wrapped in its own binding.
   */
  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final LinearLayout toCartLinearLayout;

  @NonNull
  public final TextView userAgreementUrlTextView;

  @NonNull
  public final TextView xiala;

  private ActivityGoodsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CarouselViewPager banner,
      @NonNull TextView buyLinearLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView fallback, @NonNull ImageView favoritesImageView,
      @NonNull LinearLayout favoritesLinearLayout, @NonNull TextView favoritesTextView,
      @NonNull TextView goodsNameTextView, @NonNull TextView indicationTextView,
      @NonNull RelativeLayout layHeader, @NonNull X5WebView picTextDetailsWebView,
      @NonNull TextView salePriceTextView, @NonNull NestedScrollView scrollView,
      @NonNull TextView specificationsTextView, @NonNull TextView supplierNameTextView,
      @NonNull LinearLayout supplierPhoneLinearLayout, @NonNull TextView supplierPhoneTextView,
      @NonNull CommonTabLayout tab, @NonNull View tabMaskView,
      @NonNull LinearLayout titleLinearLayout, @NonNull LinearLayout toCartLinearLayout,
      @NonNull TextView userAgreementUrlTextView, @NonNull TextView xiala) {
    // Only stores references that bind has already found non-null; many parameters share the
    // TextView type, so the argument order in bind must match this list or views would be silently
    // swapped.
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.buyLinearLayout = buyLinearLayout;
    this.coordinator = coordinator;
    this.fallback = fallback;
    this.favoritesImageView = favoritesImageView;
    this.favoritesLinearLayout = favoritesLinearLayout;
    this.favoritesTextView = favoritesTextView;
    this.goodsNameTextView = goodsNameTextView;
    this.indicationTextView = indicationTextView;
    this.layHeader = layHeader;
    this.picTextDetailsWebView = picTextDetailsWebView;
    this.salePriceTextView = salePriceTextView;
    this.scrollView = scrollView;
    this.specificationsTextView = specificationsTextView;
    this.supplierNameTextView = supplierNameTextView;
    this.supplierPhoneLinearLayout = supplierPhoneLinearLayout;
    this.supplierPhoneTextView = supplierPhoneTextView;
    this.tab = tab;
    this.tabMaskView = tabMaskView;
    this.titleLinearLayout = titleLinearLayout;
    this.toCartLinearLayout = toCartLinearLayout;
    this.userAgreementUrlTextView = userAgreementUrlTextView;
    this.xiala = xiala;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root held since construction; the binding never re-inflates or replaces it.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent, if given, only supplies layout parameters; when
    // attachToParent is true parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The first missing view ends the search: if only xiala is absent, all twenty-three earlier
    // lookups succeed and are discarded, and id still holds R.id.xiala when the break leaves the
    // block, so that name is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      CarouselViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.buy_LinearLayout;
      // findViewById returns the declared type by an unchecked cast, so a view under
      // buy_LinearLayout that is not a TextView throws ClassCastException here rather than
      // reaching the missing-view report; the same holds for every typed lookup below.
      TextView buyLinearLayout = rootView.findViewById(id);
      if (buyLinearLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.favorites_ImageView;
      ImageView favoritesImageView = rootView.findViewById(id);
      if (favoritesImageView == null) {
        break missingId;
      }

      id = R.id.favorites_LinearLayout;
      LinearLayout favoritesLinearLayout = rootView.findViewById(id);
      if (favoritesLinearLayout == null) {
        break missingId;
      }

      id = R.id.favorites_TextView;
      TextView favoritesTextView = rootView.findViewById(id);
      if (favoritesTextView == null) {
        break missingId;
      }

      id = R.id.goodsName_TextView;
      TextView goodsNameTextView = rootView.findViewById(id);
      if (goodsNameTextView == null) {
        break missingId;
      }

      id = R.id.indication_TextView;
      TextView indicationTextView = rootView.findViewById(id);
      if (indicationTextView == null) {
        break missingId;
      }

      id = R.id.lay_header;
      RelativeLayout layHeader = rootView.findViewById(id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.picTextDetails_WebView;
      X5WebView picTextDetailsWebView = rootView.findViewById(id);
      if (picTextDetailsWebView == null) {
        break missingId;
      }

      id = R.id.salePrice_TextView;
      TextView salePriceTextView = rootView.findViewById(id);
      if (salePriceTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.specifications_TextView;
      TextView specificationsTextView = rootView.findViewById(id);
      if (specificationsTextView == null) {
        break missingId;
      }

      id = R.id.supplierName_TextView;
      TextView supplierNameTextView = rootView.findViewById(id);
      if (supplierNameTextView == null) {
        break missingId;
      }

      id = R.id.supplierPhone_LinearLayout;
      LinearLayout supplierPhoneLinearLayout = rootView.findViewById(id);
      if (supplierPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.supplierPhone_TextView;
      TextView supplierPhoneTextView = rootView.findViewById(id);
      if (supplierPhoneTextView == null) {
        break missingId;
      }

      id = R.id.tab;
      CommonTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tabMask_View;
      View tabMaskView = rootView.findViewById(id);
      if (tabMaskView == null) {
        break missingId;
      }

      id = R.id.title_LinearLayout;
      LinearLayout titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = R.id.toCart_LinearLayout;
      LinearLayout toCartLinearLayout = rootView.findViewById(id);
      if (toCartLinearLayout == null) {
        break missingId;
      }

      id = R.id.userAgreementUrl_TextView;
      TextView userAgreementUrlTextView = rootView.findViewById(id);
      if (userAgreementUrlTextView == null) {
        break missingId;
      }

      id = R.id.xiala;
      TextView xiala = rootView.findViewById(id);
      if (xiala == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: it runs only after all twenty-four views are
      // found, and a root of another type throws ClassCastException instead of the missing-view
      // error.
      return new ActivityGoodsDetailsBinding((RelativeLayout) rootView, appbar, banner,
          buyLinearLayout, coordinator, fallback, favoritesImageView, favoritesLinearLayout,
          favoritesTextView, goodsNameTextView, indicationTextView, layHeader, picTextDetailsWebView,
          salePriceTextView, scrollView, specificationsTextView, supplierNameTextView,
          supplierPhoneLinearLayout, supplierPhoneTextView, tab, tabMaskView, titleLinearLayout,
          toCartLinearLayout, userAgreementUrlTextView, xiala);
    }
    // Only reachable through a break, so id names the failed lookup; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
