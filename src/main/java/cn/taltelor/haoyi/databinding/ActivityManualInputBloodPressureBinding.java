/*
 * Binds the manual blood pressure input screen, which exposes only its included header. inflate
 * builds R.layout.activity_manual_input_blood_pressure, and bind finds the header by id, wraps it
 * with IncludeActivityHeaderBinding.bind, and stores that binding under a ConstraintLayout root.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityManualInputBloodPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding of the included header, so callers reach the header's views through it
   * rather than through this class.
   */
  @NonNull
  public final IncludeActivityHeaderBinding activityHeader;

  private ActivityManualInputBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActivityHeaderBinding activityHeader) {
    this.rootView = rootView;
    this.activityHeader = activityHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualInputBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualInputBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual_input_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualInputBloodPressureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only one id is checked; if it is absent, bind throws a NullPointerException naming
      // activity_header.
      id = R.id.activity_header;
      View activityHeader;
      activityHeader = rootView.findViewById(id);
      if (activityHeader == null) {
        break missingId;
      }
      // Delegates to the header binding's own bind, so any exception thrown there propagates out
      // of this call.
      IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

      // Requires the root to be a ConstraintLayout.
      return new ActivityManualInputBloodPressureBinding((ConstraintLayout) rootView,
          binding_activityHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
