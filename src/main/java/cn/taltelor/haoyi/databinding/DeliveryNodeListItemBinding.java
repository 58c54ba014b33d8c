/*
 * Holds the views of one delivery node row so callers reach them as final fields instead of
 * repeated lookups. Both inflate overloads funnel into bind, which looks up ten child ids in a
 * fixed order and either builds the instance or throws, naming the first id it could not find. The
 * root handed to bind must be a LinearLayout, because it is cast to one before construction.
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

public final class DeliveryNodeListItemBinding implements ViewBinding {
  /**
   * The same view bind received and the one getRoot returns; this is what a caller adds to a list
   * or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView deliveryStatusDescTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView dianImageView;

  @NonNull
  public final View footView;

  @NonNull
  public final LinearLayout leftLinearLayout;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final LinearLayout rightLinearLayout;

  @NonNull
  public final TextView timeTextView;

  private DeliveryNodeListItemBinding(@NonNull LinearLayout rootView,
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
  public static DeliveryNodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's own layout_ attributes have no container to turn them into layout
    // params, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryNodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row itself and not the parent; a
    // non-null parent still gives the row matching layout params.
    View root = inflater.inflate(R.layout.delivery_node_list_item, parent, false);
    // Setting attachToParent to true requires a non-null parent, since the view is added by hand
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryNodeListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // findViewById searches rootView and all its descendants; reordering these checks changes
    // which id a broken layout reports, not whether binding fails.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout, even after all ten
      // children were found.
      return new DeliveryNodeListItemBinding((LinearLayout) rootView, dayTextView,
          deliveryStatusDescTextView, descriptionTextView, dianImageView, footView,
          leftLinearLayout, line1View, line2View, rightLinearLayout, timeTextView);
    }
    // Reached only by a break, so id holds the id that failed; getResourceName gives its full
    // package:type/entry name, so a missing day view is reported with a name ending in
    // id/day_TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
