/*
 * Binds the delivery_node_list_item1 row, a LinearLayout root with ten id-bound children. They are
 * four TextViews for day, status, description and time, one ImageView, three plain Views and two
 * nested LinearLayouts. bind resolves them in the order day, deliveryStatusDesc, description,
 * dian, foot, left, line1, line2, right, time. It throws a NullPointerException naming the first
 * id that findViewById cannot find. Every field except the private root comes from a child lookup,
 * so any of the ten can trigger the error.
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

public final class DeliveryNodeListItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from id day_TextView, the first lookup in bind.
   */
  @NonNull
  public final TextView dayTextView;

  /**
   * Resolved from id deliveryStatusDesc_TextView.
   */
  @NonNull
  public final TextView deliveryStatusDescTextView;

  /**
   * Resolved from id description_TextView.
   */
  @NonNull
  public final TextView descriptionTextView;

  /**
   * Resolved from id dian_ImageView.
   */
  @NonNull
  public final ImageView dianImageView;

  /**
   * Typed only as View, so callers can change visibility or layout but get no widget-specific
   * methods.
   */
  @NonNull
  public final View footView;

  /**
   * Resolved from id left_LinearLayout; it is a child, not the root.
   */
  @NonNull
  public final LinearLayout leftLinearLayout;

  /**
   * Declared as View, so any view type under id line1_View binds without a cast failure.
   */
  @NonNull
  public final View line1View;

  /**
   * Declared as View, like line1View, and resolved from id line2_View.
   */
  @NonNull
  public final View line2View;

  /**
   * Resolved from id right_LinearLayout; it is a child, not the root.
   */
  @NonNull
  public final LinearLayout rightLinearLayout;

  /**
   * Resolved from id time_TextView, the last lookup in bind.
   */
  @NonNull
  public final TextView timeTextView;

  private DeliveryNodeListItem1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dayTextView, @NonNull TextView deliveryStatusDescTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView dianImageView,
      @NonNull View footView, @NonNull LinearLayout leftLinearLayout, @NonNull View line1View,
      @NonNull View line2View, @NonNull LinearLayout rightLinearLayout,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.deliveryStatusDescTextView = deliveryStatusDescTextView;
    this.descriptionTextView = descriptionTextView;
    this.dianImageView = dianImageView;
    this.footView = footView;
    this.leftLinearLayout = leftLinearLayout;
    this.line1View = line1View;
    this.line2View = line2View;
    this.rightLinearLayout = rightLinearLayout;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryNodeListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryNodeListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_node_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryNodeListItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in the field order below, so the error names the earliest missing child in that
    // sequence.
    missingId: {
      id = R.id.day_TextView;
      TextView dayTextView = rootView.findViewById(id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.deliveryStatusDesc_TextView;
      TextView deliveryStatusDescTextView = rootView.findViewById(id);
      if (deliveryStatusDescTextView == null) {
        break missingId;
      }

      id = R.id.description_TextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dian_ImageView;
      ImageView dianImageView = rootView.findViewById(id);
      if (dianImageView == null) {
        break missingId;
      }

      id = R.id.foot_View;
      View footView = rootView.findViewById(id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.left_LinearLayout;
      // findViewById is generic, so a view under left_LinearLayout that is not a LinearLayout
      // throws ClassCastException here, not the missing-view exception.
      LinearLayout leftLinearLayout = rootView.findViewById(id);
      if (leftLinearLayout == null) {
        break missingId;
      }

      id = R.id.line1_View;
      View line1View = rootView.findViewById(id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.line2_View;
      View line2View = rootView.findViewById(id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.right_LinearLayout;
      LinearLayout rightLinearLayout = rootView.findViewById(id);
      if (rightLinearLayout == null) {
        break missingId;
      }

      id = R.id.time_TextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a non-LinearLayout root then
      // throws ClassCastException.
      return new DeliveryNodeListItem1Binding((LinearLayout) rootView, dayTextView,
          deliveryStatusDescTextView, descriptionTextView, dianImageView, footView,
          leftLinearLayout, line1View, line2View, rightLinearLayout, timeTextView);
    }
    // Example: if the first eight lookups succeed and right_LinearLayout is absent, id holds
    // right_LinearLayout, time_TextView is never searched, and the message names
    // right_LinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
