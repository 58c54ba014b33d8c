/*
 * Holds typed references to the blood pressure history layout's views so callers skip repeated id
 * lookups. An instance comes only from inflate or bind. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds the four required children, wraps the
 * header in its own binding, and passes them to the private constructor, whose final fields never
 * change afterwards.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityBloodPressureHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActivityHeaderBinding activityHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button switchView;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityBloodPressureHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActivityHeaderBinding activityHeader, @NonNull ProgressBar progressBar,
      @NonNull Button switchView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.activityHeader = activityHeader;
    this.progressBar = progressBar;
    this.switchView = switchView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the parent only supplies layout params. Attaching happens in the
    // addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_pressure_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_header;
      View activityHeader = rootView.findViewById(id);
      if (activityHeader == null) {
        break missingId;
      }
      IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchView;
      Button switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than earlier.
      return new ActivityBloodPressureHistoryBinding((ConstraintLayout) rootView,
          binding_activityHeader, progressBar, switchView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
