/*
 * Gives typed access to the logistics info screen: a LinearLayout root holding two TextViews, an
 * ImageView and a RecyclerView. inflate builds the tree from R.layout.activity_logistics_info and
 * calls bind, which finds each child by id in a fixed order and constructs the binding only when
 * all four exist. The first absent id ends binding with a NullPointerException that carries that
 * id's resource name.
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

public final class ActivityLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryStatusTextView;

  @NonNull
  public final TextView expressNoTextView;

  /**
   * Named recy after its layout id. ActivityLogisticsListBinding and ActivityMyAddreeBinding use
   * the same id, but each binding searches only its own tree.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final ImageView statusImageView;

  private ActivityLogisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryStatusTextView, @NonNull TextView expressNoTextView,
      @NonNull RecyclerView recy, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.deliveryStatusTextView = deliveryStatusTextView;
    this.expressNoTextView = expressNoTextView;
    this.recy = recy;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is added in the next step, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves the id of the failed view for the message
    // below.
    missingId: {
      id = R.id.deliveryStatus_TextView;
      TextView deliveryStatusTextView = rootView.findViewById(id);
      if (deliveryStatusTextView == null) {
        break missingId;
      }

      id = R.id.expressNo_TextView;
      TextView expressNoTextView = rootView.findViewById(id);
      if (expressNoTextView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.status_ImageView;
      ImageView statusImageView = rootView.findViewById(id);
      if (statusImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityLogisticsInfoBinding((LinearLayout) rootView, deliveryStatusTextView,
          expressNoTextView, recy, statusImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
