/*
 * Binds the activity_commodity_search_result layout, rooted in a DrawerLayout, to twenty public
 * fields. These include complex, price and sell groups of views, a RecyclerView, a
 * SmartRefreshLayout and a nested filter binding. inflate builds the tree and passes it to bind,
 * which resolves each child by id in a fixed order. It wraps the filter view through
 * CommoditySearchFiiterBinding and throws NullPointerException naming the first id not found. The
 * root object is stored twice, as rootView and as drawerLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommoditySearchResultBinding implements ViewBinding {
  /**
   * Same object as the drawerLayout field; this private copy serves getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View complexDriver;

  @NonNull
  public final TextView complexTextView;

  @NonNull
  public final RelativeLayout complexView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView fallback;

  /**
   * Holds the binding returned by CommoditySearchFiiterBinding.bind for the view found under
   * R.id.filter, not that view itself.
   */
  @NonNull
  public final CommoditySearchFiiterBinding filter;

  @NonNull
  public final LinearLayout filterLinearLayout;

  @NonNull
  public final TextView keywordTextView;

  @NonNull
  public final View priceDriver;

  @NonNull
  public final ImageView priceImageView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final View sellDriver;

  @NonNull
  public final ImageView sellImageView;

  @NonNull
  public final TextView sellTextView;

  @NonNull
  public final RelativeLayout sellView;

  @NonNull
  public final ImageView switchAdapterImageView;

  /**
   * Takes the root followed by the twenty fields in declaration order. bind is the only caller and
   * passes the root twice, as rootView and as drawerLayout.
   */
  private ActivityCommoditySearchResultBinding(@NonNull DrawerLayout rootView,
      @NonNull View complexDriver, @NonNull TextView complexTextView,
      @NonNull RelativeLayout complexView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView fallback, @NonNull CommoditySearchFiiterBinding filter,
      @NonNull LinearLayout filterLinearLayout, @NonNull TextView keywordTextView,
      @NonNull View priceDriver, @NonNull ImageView priceImageView,
      @NonNull TextView priceTextView, @NonNull RelativeLayout priceView, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLinearLayout,
      @NonNull View sellDriver, @NonNull ImageView sellImageView, @NonNull TextView sellTextView,
      @NonNull RelativeLayout sellView, @NonNull ImageView switchAdapterImageView) {
    this.rootView = rootView;
    this.complexDriver = complexDriver;
    this.complexTextView = complexTextView;
    this.complexView = complexView;
    this.drawerLayout = drawerLayout;
    this.fallback = fallback;
    this.filter = filter;
    this.filterLinearLayout = filterLinearLayout;
    this.keywordTextView = keywordTextView;
    this.priceDriver = priceDriver;
    this.priceImageView = priceImageView;
    this.priceTextView = priceTextView;
    this.priceView = priceView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
    this.searchLinearLayout = searchLinearLayout;
    this.sellDriver = sellDriver;
    this.sellImageView = sellImageView;
    this.sellTextView = sellTextView;
    this.sellView = sellView;
    this.switchAdapterImageView = switchAdapterImageView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoditySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. It is attached by
    // hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_commodity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoditySearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written, and only the first missing id is reported. A layout
      // lacking several of these views therefore surfaces them one per failed bind.
      id = R.id.complexDriver;
      View complexDriver = rootView.findViewById(id);
      if (complexDriver == null) {
        break missingId;
      }

      id = R.id.complex_TextView;
      TextView complexTextView = rootView.findViewById(id);
      if (complexTextView == null) {
        break missingId;
      }

      id = R.id.complex_View;
      RelativeLayout complexView = rootView.findViewById(id);
      if (complexView == null) {
        break missingId;
      }

      // The drawer is not looked up because it is the root itself. The cast cannot yield null, but
      // a root of another type raises ClassCastException before any later lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.filter;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Any exception it throws
      // therefore propagates ahead of a missing-id error for later views.
      CommoditySearchFiiterBinding filterBinding = CommoditySearchFiiterBinding.bind(filter);

      id = R.id.filter_LinearLayout;
      LinearLayout filterLinearLayout = rootView.findViewById(id);
      if (filterLinearLayout == null) {
        break missingId;
      }

      id = R.id.keyword_TextView;
      TextView keywordTextView = rootView.findViewById(id);
      if (keywordTextView == null) {
        break missingId;
      }

      id = R.id.priceDriver;
      View priceDriver = rootView.findViewById(id);
      if (priceDriver == null) {
        break missingId;
      }

      id = R.id.price_ImageView;
      ImageView priceImageView = rootView.findViewById(id);
      if (priceImageView == null) {
        break missingId;
      }

      id = R.id.price_TextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.price_View;
      RelativeLayout priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById is typed only by this assignment, so a view with this id of another class
      // fails with ClassCastException rather than a missing-id error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_LinearLayout;
      LinearLayout searchLinearLayout = rootView.findViewById(id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.sellDriver;
      View sellDriver = rootView.findViewById(id);
      if (sellDriver == null) {
        break missingId;
      }

      id = R.id.sell_ImageView;
      ImageView sellImageView = rootView.findViewById(id);
      if (sellImageView == null) {
        break missingId;
      }

      id = R.id.sell_TextView;
      TextView sellTextView = rootView.findViewById(id);
      if (sellTextView == null) {
        break missingId;
      }

      id = R.id.sell_View;
      RelativeLayout sellView = rootView.findViewById(id);
      if (sellView == null) {
        break missingId;
      }

      id = R.id.switchAdapter_ImageView;
      ImageView switchAdapterImageView = rootView.findViewById(id);
      if (switchAdapterImageView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two arguments of the
      // same type, such as two TextViews, would compile but wire views to the wrong fields.
      return new ActivityCommoditySearchResultBinding((DrawerLayout) rootView, complexDriver,
          complexTextView, complexView, drawerLayout, fallback, filterBinding, filterLinearLayout,
          keywordTextView, priceDriver, priceImageView, priceTextView, priceView, recy,
          refreshLayout, searchLinearLayout, sellDriver, sellImageView, sellTextView, sellView,
          switchAdapterImageView);
    }
    // Reached only through a break. Example: if sell_View alone is missing, seventeen earlier
    // lookups succeed, id stays R.id.sell_View, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
