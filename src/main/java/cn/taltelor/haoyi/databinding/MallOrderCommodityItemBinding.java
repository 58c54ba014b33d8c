/*
 * Binds the mall_order_commodity_item layout: a LinearLayout root plus an image, four text views
 * and an inner LinearLayout found by the id rootView. inflate creates the tree and passes it to
 * bind, which resolves the six children in order and throws with the resource name of the first
 * missing one. Two fields have close names: root is the inflated top view returned by getRoot,
 * while the public rootView is whatever findViewById returns for that id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MallOrderCommodityItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree; private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView quantityTextView;

  /**
   * Found by id, so it is a LinearLayout within the tree and not necessarily root; findViewById
   * also matches the root itself if the root carries this id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView specTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private MallOrderCommodityItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView picImageView, @NonNull TextView priceTextView,
      @NonNull TextView quantityTextView, @NonNull LinearLayout rootView,
      @NonNull TextView specTitleTextView, @NonNull TextView titleTextView) {
    this.root = root;
    this.picImageView = picImageView;
    this.priceTextView = priceTextView;
    this.quantityTextView = quantityTextView;
    this.rootView = rootView;
    this.specTitleTextView = specTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallOrderCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the item view itself; attaching happens afterwards only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_order_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderCommodityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pic_ImageView;
      ImageView picImageView = rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      id = R.id.price_TextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.quantity_TextView;
      TextView quantityTextView = rootView.findViewById(id);
      if (quantityTextView == null) {
        break missingId;
      }

      // Named rootView2 because the parameter name rootView is already taken by the view being
      // bound.
      id = R.id.rootView;
      LinearLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.specTitle_TextView;
      TextView specTitleTextView = rootView.findViewById(id);
      if (specTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_TextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new MallOrderCommodityItemBinding((LinearLayout) rootView, picImageView, priceTextView,
          quantityTextView, rootView2, specTitleTextView, titleTextView);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
