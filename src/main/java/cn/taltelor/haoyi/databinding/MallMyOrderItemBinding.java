/*
 * Holds typed references to the views of one inflated mall_my_order_item layout: a LinearLayout
 * root with nine TextViews and one RecyclerView. Both inflate overloads create the layout and hand
 * the new view to bind. bind looks up each child by id in a fixed order and builds the instance
 * only when all ten are found. The fields are final, so one binding stays tied to one view tree,
 * and callers reach the top view through getRoot.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MallMyOrderItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView logisticsTextView;

  @NonNull
  public final TextView orderNoTextView;

  @NonNull
  public final TextView payPriceTextView;

  @NonNull
  public final TextView payTextView;

  /**
   * The order's nested list; bind only checks that it exists and sets no adapter or layout
   * manager, so the caller must.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView statusTextView;

  private MallMyOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextView,
      @NonNull TextView confirmTextView, @NonNull TextView countTextView,
      @NonNull TextView deleteTextView, @NonNull TextView logisticsTextView,
      @NonNull TextView orderNoTextView, @NonNull TextView payPriceTextView,
      @NonNull TextView payTextView, @NonNull RecyclerView recy, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.countTextView = countTextView;
    this.deleteTextView = deleteTextView;
    this.logisticsTextView = logisticsTextView;
    this.orderNoTextView = orderNoTextView;
    this.payPriceTextView = payPriceTextView;
    this.payTextView = payTextView;
    this.recy = recy;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallMyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallMyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned view is
    // the item itself rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.mall_my_order_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallMyOrderItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block; the return at its end is reached only
    // when all ten children exist.
    missingId: {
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

      id = R.id.count_TextView;
      TextView countTextView = rootView.findViewById(id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.delete_TextView;
      TextView deleteTextView = rootView.findViewById(id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.logistics_TextView;
      TextView logisticsTextView = rootView.findViewById(id);
      if (logisticsTextView == null) {
        break missingId;
      }

      id = R.id.orderNo_TextView;
      TextView orderNoTextView = rootView.findViewById(id);
      if (orderNoTextView == null) {
        break missingId;
      }

      id = R.id.payPrice_TextView;
      TextView payPriceTextView = rootView.findViewById(id);
      if (payPriceTextView == null) {
        break missingId;
      }

      id = R.id.pay_TextView;
      TextView payTextView = rootView.findViewById(id);
      if (payTextView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.status_TextView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      return new MallMyOrderItemBinding((LinearLayout) rootView, cancelTextView, confirmTextView,
          countTextView, deleteTextView, logisticsTextView, orderNoTextView, payPriceTextView,
          payTextView, recy, statusTextView);
    }
    // Turns the failing id into its resource name, so a missing status view is reported by the
    // name of status_TextView rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
