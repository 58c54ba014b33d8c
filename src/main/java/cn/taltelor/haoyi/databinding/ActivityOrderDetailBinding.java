/*
 * Binds the order detail layout, exposing 24 child views plus the LinearLayout root as final
 * fields. Both inflate overloads read the layout resource and pass its root to bind, and bind may
 * also be called on an existing tree. bind resolves the ids one by one in the same order the
 * fields are declared. It calls the private constructor only when all 24 are present, so a
 * returned binding never holds a null field. The first absent id stops the search and is reported
 * by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualAmount1TextView;

  @NonNull
  public final TextView actualAmountTextView;

  @NonNull
  public final LinearLayout addressLinearLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView createTimeTextView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * The container and the image are resolved under separate ids, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout expressInfoLinearLayout;

  @NonNull
  public final ImageView expressStatusImageView;

  /**
   * This binding only finds the goods list. No adapter or layout manager is set anywhere in the
   * binding.
   */
  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final TextView orderNoTextView;

  @NonNull
  public final TextView orderStatusDescTextView;

  @NonNull
  public final TextView orderTotalAmountTextView;

  @NonNull
  public final TextView payTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView promoteSalesDiscountTextView;

  @NonNull
  public final TextView receiverTextView;

  @NonNull
  public final TextView remarksTextView;

  @NonNull
  public final TextView shippingFeeTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView timeNodeTextView;

  /**
   * Private, so bind is the only place instances are made. The argument order in bind must match
   * this parameter order exactly: 18 parameters share the TextView type, so a swap would compile
   * but wire the wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualAmount1TextView, @NonNull TextView actualAmountTextView,
      @NonNull LinearLayout addressLinearLayout, @NonNull TextView addressTextView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull TextView cancelTextView,
      @NonNull TextView confirmTextView, @NonNull TextView createTimeTextView,
      @NonNull TextView deleteTextView, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout expressInfoLinearLayout, @NonNull ImageView expressStatusImageView,
      @NonNull RecyclerView goodsRecyclerView, @NonNull TextView orderNoTextView,
      @NonNull TextView orderStatusDescTextView, @NonNull TextView orderTotalAmountTextView,
      @NonNull TextView payTextView, @NonNull TextView phoneTextView,
      @NonNull TextView promoteSalesDiscountTextView, @NonNull TextView receiverTextView,
      @NonNull TextView remarksTextView, @NonNull TextView shippingFeeTextView,
      @NonNull ImageView statusImageView, @NonNull TextView timeNodeTextView) {
    this.rootView = rootView;
    this.actualAmount1TextView = actualAmount1TextView;
    this.actualAmountTextView = actualAmountTextView;
    this.addressLinearLayout = addressLinearLayout;
    this.addressTextView = addressTextView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.createTimeTextView = createTimeTextView;
    this.deleteTextView = deleteTextView;
    this.descriptionTextView = descriptionTextView;
    this.expressInfoLinearLayout = expressInfoLinearLayout;
    this.expressStatusImageView = expressStatusImageView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.orderNoTextView = orderNoTextView;
    this.orderStatusDescTextView = orderStatusDescTextView;
    this.orderTotalAmountTextView = orderTotalAmountTextView;
    this.payTextView = payTextView;
    this.phoneTextView = phoneTextView;
    this.promoteSalesDiscountTextView = promoteSalesDiscountTextView;
    this.receiverTextView = receiverTextView;
    this.remarksTextView = remarksTextView;
    this.shippingFeeTextView = shippingFeeTextView;
    this.statusImageView = statusImageView;
    this.timeNodeTextView = timeNodeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout attributes are not turned into
    // layout params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    // Every step has the same shape: set id, find, break on null. Adding a view means adding a
    // step here, a field, and a constructor parameter in the matching position.
    missingId: {
      // findViewById searches the whole subtree under rootView, not only its direct children.
      id = R.id.actualAmount1_TextView;
      TextView actualAmount1TextView = rootView.findViewById(id);
      if (actualAmount1TextView == null) {
        break missingId;
      }

      id = R.id.actualAmount_TextView;
      TextView actualAmountTextView = rootView.findViewById(id);
      if (actualAmountTextView == null) {
        break missingId;
      }

      // The address container and the address text are distinct ids checked separately, so finding
      // the container does not guarantee the text view exists.
      id = R.id.address_LinearLayout;
      LinearLayout addressLinearLayout = rootView.findViewById(id);
      if (addressLinearLayout == null) {
        break missingId;
      }

      id = R.id.address_TextView;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.bottom_LinearLayout;
      LinearLayout bottomLinearLayout = rootView.findViewById(id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancel_TextView;
      TextView cancelTextView = rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirm_TextView;
      TextView confirmTextView = rootView.findViewById(id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.createTime_TextView;
      TextView createTimeTextView = rootView.findViewById(id);
      if (createTimeTextView == null) {
        break missingId;
      }

      id = R.id.delete_TextView;
      TextView deleteTextView = rootView.findViewById(id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.description_TextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expressInfo_LinearLayout;
      LinearLayout expressInfoLinearLayout = rootView.findViewById(id);
      if (expressInfoLinearLayout == null) {
        break missingId;
      }

      // Assigned with an implicit cast, so a view of a different class under this id throws
      // ClassCastException rather than breaking to the missing-id path.
      id = R.id.expressStatus_ImageView;
      ImageView expressStatusImageView = rootView.findViewById(id);
      if (expressStatusImageView == null) {
        break missingId;
      }

      // Like every step, a null here stops the search, and none of the later lookups run.
      id = R.id.goods_RecyclerView;
      RecyclerView goodsRecyclerView = rootView.findViewById(id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderNo_TextView;
      TextView orderNoTextView = rootView.findViewById(id);
      if (orderNoTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusDesc_TextView;
      TextView orderStatusDescTextView = rootView.findViewById(id);
      if (orderStatusDescTextView == null) {
        break missingId;
      }

      id = R.id.orderTotalAmount_TextView;
      TextView orderTotalAmountTextView = rootView.findViewById(id);
      if (orderTotalAmountTextView == null) {
        break missingId;
      }

      id = R.id.pay_TextView;
      TextView payTextView = rootView.findViewById(id);
      if (payTextView == null) {
        break missingId;
      }

      id = R.id.phone_TextView;
      TextView phoneTextView = rootView.findViewById(id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.promoteSalesDiscount_TextView;
      TextView promoteSalesDiscountTextView = rootView.findViewById(id);
      if (promoteSalesDiscountTextView == null) {
        break missingId;
      }

      id = R.id.receiver_TextView;
      TextView receiverTextView = rootView.findViewById(id);
      if (receiverTextView == null) {
        break missingId;
      }

      id = R.id.remarks_TextView;
      TextView remarksTextView = rootView.findViewById(id);
      if (remarksTextView == null) {
        break missingId;
      }

      id = R.id.shippingFee_TextView;
      TextView shippingFeeTextView = rootView.findViewById(id);
      if (shippingFeeTextView == null) {
        break missingId;
      }

      id = R.id.status_ImageView;
      ImageView statusImageView = rootView.findViewById(id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.timeNode_TextView;
      TextView timeNodeTextView = rootView.findViewById(id);
      if (timeNodeTextView == null) {
        break missingId;
      }

      // Reached only when all 24 locals are non-null. The root cast is the last thing that can
      // fail.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, actualAmount1TextView,
          actualAmountTextView, addressLinearLayout, addressTextView, bottomLinearLayout,
          cancelTextView, confirmTextView, createTimeTextView, deleteTextView, descriptionTextView,
          expressInfoLinearLayout, expressStatusImageView, goodsRecyclerView, orderNoTextView,
          orderStatusDescTextView, orderTotalAmountTextView, payTextView, phoneTextView,
          promoteSalesDiscountTextView, receiverTextView, remarksTextView, shippingFeeTextView,
          statusImageView, timeNodeTextView);
    }
    // For example, if only the phone view is absent, the 17 lookups before it succeed, id holds
    // the phone id, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
