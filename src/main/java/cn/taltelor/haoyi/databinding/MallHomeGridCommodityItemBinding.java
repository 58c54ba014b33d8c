/*
 * Wraps the mall_home_grid_commodity_item layout, which adds an add-to-cart image to the views of
 * the grid commodity item. inflate creates the tree and hands it to bind. bind looks up six ids in
 * a fixed order, beginning with the add-to-cart image. It throws a NullPointerException naming the
 * first id that is absent. The top view, returned by getRoot, is stored apart from the public
 * rootView field, which holds the child registered under R.id.rootView.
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

public final class MallHomeGridCommodityItemBinding implements ViewBinding {
  /**
   * The view bind was called with. getRoot returns this rather than the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView addToCartImageView;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Filled from the R.id.rootView lookup. It equals root only if the top view itself has that id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView specTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private MallHomeGridCommodityItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView addToCartImageView, @NonNull ImageView picImageView,
      @NonNull TextView priceTextView, @NonNull LinearLayout rootView,
      @NonNull TextView specTitleTextView, @NonNull TextView titleTextView) {
    this.root = root;
    this.addToCartImageView = addToCartImageView;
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
  public static MallHomeGridCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeGridCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater here. With attachToParent true, it is added once
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mall_home_grid_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeGridCommodityItemBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the first view that could not be found.
    int id;
    missingId: {
      // First in the lookup order, so this id is the one reported whenever it is missing, whatever
      // else is absent.
      id = R.id.addToCart_ImageView;
      ImageView addToCartImageView = (ImageView) rootView.findViewById(id);
      if (addToCartImageView == null) {
        break missingId;
      }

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

      // Named rootView_ so it does not shadow the rootView parameter, which is the view being
      // searched.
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

      // Casting the searched view assumes a LinearLayout at the top of the layout. Any other root
      // type throws ClassCastException here.
      return new MallHomeGridCommodityItemBinding((LinearLayout) rootView, addToCartImageView,
          picImageView, priceTextView, rootView_, specTitleTextView, titleTextView);
    }
    // id holds whichever lookup failed, and its resource name makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
