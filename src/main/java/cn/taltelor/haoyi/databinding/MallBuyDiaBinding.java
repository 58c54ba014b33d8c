/*
 * Binds a purchase dialog under a RelativeLayout root: picture, name and price views, a quantity
 * row with less and add icons around an EditText, and close and sure controls. bind checks ten ids
 * in order and throws on the first missing one, naming it, so every public field is non-null once
 * an instance exists. The fields are final references into the hierarchy; callers read and change
 * quantity, price and the other views through them.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MallBuyDiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final LinearLayout amountLinearLayout;

  /**
   * close is an ImageView here but a TextView in MallCancleOrderDiaBinding under the same id. Each
   * binding casts the lookup to its own declared type, so the type depends on which layout is
   * bound.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout commodityInfoLinearLayout;

  @NonNull
  public final ImageView lessImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final TextView priceTextView;

  /**
   * The only editable view in this binding. Its content is text, so any quantity taken from it has
   * to be parsed by the caller.
   */
  @NonNull
  public final EditText quantityEditText;

  @NonNull
  public final TextView sureTextView;

  private MallBuyDiaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addImageView,
      @NonNull LinearLayout amountLinearLayout, @NonNull ImageView close,
      @NonNull LinearLayout commodityInfoLinearLayout, @NonNull ImageView lessImageView,
      @NonNull TextView nameTextView, @NonNull ImageView picImageView,
      @NonNull TextView priceTextView, @NonNull EditText quantityEditText,
      @NonNull TextView sureTextView) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.amountLinearLayout = amountLinearLayout;
    this.close = close;
    this.commodityInfoLinearLayout = commodityInfoLinearLayout;
    this.lessImageView = lessImageView;
    this.nameTextView = nameTextView;
    this.picImageView = picImageView;
    this.priceTextView = priceTextView;
    this.quantityEditText = quantityEditText;
    this.sureTextView = sureTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallBuyDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallBuyDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the branch below so the root,
    // not the parent, is bound.
    View root = inflater.inflate(R.layout.mall_buy_dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallBuyDiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_ImageView;
      ImageView addImageView = rootView.findViewById(id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.amount_LinearLayout;
      LinearLayout amountLinearLayout = rootView.findViewById(id);
      if (amountLinearLayout == null) {
        break missingId;
      }

      id = R.id.close;
      // The result of findViewById is cast to ImageView by the assignment. A view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commodityInfo_LinearLayout;
      LinearLayout commodityInfoLinearLayout = rootView.findViewById(id);
      if (commodityInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.less_ImageView;
      ImageView lessImageView = rootView.findViewById(id);
      if (lessImageView == null) {
        break missingId;
      }

      id = R.id.name_TextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // The same id is bound in LogisticsListGoodsItemBinding; the lookup searches only beneath
      // this root, so a view with that id in another layout is not found here.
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

      id = R.id.quantity_EditText;
      EditText quantityEditText = rootView.findViewById(id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.sure_TextView;
      TextView sureTextView = rootView.findViewById(id);
      if (sureTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (four ImageViews,
      // three TextViews), so a swap would compile but bind the wrong view.
      return new MallBuyDiaBinding((RelativeLayout) rootView, addImageView, amountLinearLayout,
          close, commodityInfoLinearLayout, lessImageView, nameTextView, picImageView, priceTextView,
          quantityEditText, sureTextView);
    }
    // Example: if quantity_EditText is absent, the first eight lookups succeed, id equals
    // R.id.quantity_EditText, and sure_TextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
