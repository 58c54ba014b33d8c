/*
 * Wraps the mall_grid_commodity_item layout, holding its picture, price, spec title and title
 * views plus a container found under the id rootView. inflate builds the tree and passes it to
 * bind. bind looks the five ids up in order and returns a holder only if all of them exist.
 * Otherwise it throws a NullPointerException that names the first missing id. getRoot and the
 * public rootView field are filled from different sources, namely the tree passed in and the id
 * lookup.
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

public final class MallGridCommodityItemBinding implements ViewBinding {
  /**
   * Exactly the view given to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Comes from findViewById with R.id.rootView. It is the top view itself only when that view
   * carries this id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView specTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private MallGridCommodityItemBinding(@NonNull LinearLayout root, @NonNull ImageView picImageView,
      @NonNull TextView priceTextView, @NonNull LinearLayout rootView,
      @NonNull TextView specTitleTextView, @NonNull TextView titleTextView) {
    this.root = root;
    this.picImageView = picImageView;
    this.priceTextView = priceTextView;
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
  public static MallGridCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGridCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent. This is
    // the view bind expects to search.
    View root = inflater.inflate(R.layout.mall_grid_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGridCommodityItemBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.pic_ImageView;
      ImageView picImageView = (ImageView) rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      id = R.id.price_TextView;
      TextView priceTextView = (TextView) rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      // Checked third, after the picture and price views. A missing container is reported only
      // when both of those exist.
      id = R.id.rootView;
      LinearLayout rootView_ = (LinearLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.specTitle_TextView;
      TextView specTitleTextView = (TextView) rootView.findViewById(id);
      if (specTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_TextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with the searched view first and the looked-up
      // container fourth.
      return new MallGridCommodityItemBinding((LinearLayout) rootView, picImageView, priceTextView,
          rootView_, specTitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
