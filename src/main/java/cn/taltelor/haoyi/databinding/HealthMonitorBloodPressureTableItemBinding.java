/*
 * Binds the health_monitor_blood_pressure_table_item layout, a ConstraintLayout root with five
 * TextViews and one plain View. The inflate overloads and bind share the same path: inflate,
 * optionally add to the parent, then bind. bind checks the six ids in order and throws on the
 * first absent one. Because inflate can take a parent without attaching, the root gets that
 * parent's layout params while its placement stays with the caller.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class HealthMonitorBloodPressureTableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView referenceResultView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView valueView;

  /**
   * Typed only as View, so any view class under the id view4 passes bind. Only a missing view4
   * makes bind fail on this lookup.
   */
  @NonNull
  public final View view4;

  /**
   * Private; bind calls it only once all six lookups have succeeded.
   */
  private HealthMonitorBloodPressureTableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView referenceResultView, @NonNull TextView timeView,
      @NonNull TextView titleView, @NonNull TextView unitView, @NonNull TextView valueView,
      @NonNull View view4) {
    this.rootView = rootView;
    this.referenceResultView = referenceResultView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.unitView = unitView;
    this.valueView = valueView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthMonitorBloodPressureTableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthMonitorBloodPressureTableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is handed to bind. If parent is
    // non-null, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.health_monitor_blood_pressure_table_item, parent, false);
    // Attaching is done here by hand. A true flag with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthMonitorBloodPressureTableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if referenceResultView is missing, the block is left at once with id set to
      // R.id.referenceResultView, and the other five ids are never looked up.
      id = R.id.referenceResultView;
      TextView referenceResultView = rootView.findViewById(id);
      if (referenceResultView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unitView;
      TextView unitView = rootView.findViewById(id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      // Checked last, so a missing view4 is reported only when all five TextViews are present.
      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a ConstraintLayout; any other root class
      // throws a ClassCastException here.
      return new HealthMonitorBloodPressureTableItemBinding((ConstraintLayout) rootView,
          referenceResultView, timeView, titleView, unitView, valueView, view4);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
