/*
 * Wraps the mall_confirm_order_commodity_item layout, which has the same views as the commodity
 * item plus a quantity text view. inflate creates the tree and passes it to bind. bind checks six
 * ids in turn, starting with the quantity text, then the picture, price, inner container, spec
 * title and title. The first id it cannot find is reported as a NullPointerException. getRoot
 * returns the top view, while the public rootView field holds the child found under R.id.rootView.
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

public final class MallConfirmOrderCommodityItemBinding implements ViewBinding {
  /**
   * The top view passed to bind. It differs from the public rootView field unless the top view
   * itself carries the rootView id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Obtained by looking up R.id.rootView. Since findViewById also tests the view it is called on,
   * this can be the same object as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView specTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private MallConfirmOrderCommodityItemBinding(@NonNull LinearLayout root,
      @NonNull TextView numTextView, @NonNull ImageView picImageView,
      @NonNull TextView priceTextView, @NonNull LinearLayout rootView,
      @NonNull TextView specTitleTextView, @NonNull TextView titleTextView) {
    this.root = root;
    this.numTextView = numTextView;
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
  public static MallConfirmOrderCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallConfirmOrderCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the addView call below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.mall_confirm_order_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallConfirmOrderCommodityItemBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the first view that could not be found.
    int id;
    missingId: {
      // Checked first, so a layout missing several ids always reports num_TextView if it is one of
      // them.
      id = R.id.num_TextView;
      TextView numTextView = (TextView) rootView.findViewById(id);
      if (numTextView == null) {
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

      // The local is named rootView_ because the parameter being searched already uses the name
      // rootView.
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

      // The cast requires a LinearLayout at the top of the layout. Any other root type throws
      // ClassCastException instead of building the holder.
      return new MallConfirmOrderCommodityItemBinding((LinearLayout) rootView, numTextView,
          picImageView, priceTextView, rootView_, specTitleTextView, titleTextView);
    }
    // The id variable still holds the lookup that failed, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
