/*
 * Binds the health-monitor layout: an included header wrapped in IncludeActivityHeaderBinding, a
 * RecyclerView and a ProgressBar, under a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_health_monitor and passes it to bind, which constructs the binding only when
 * all three are found and otherwise throws a NullPointerException naming the first missing id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityHealthMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after its id constraintLayout4, but holds the nested binding of the included header
   * rather than a ConstraintLayout.
   */
  @NonNull
  public final IncludeActivityHeaderBinding constraintLayout4;

  @NonNull
  public final RecyclerView healthMonitorList;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityHealthMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActivityHeaderBinding constraintLayout4,
      @NonNull RecyclerView healthMonitorList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.healthMonitorList = healthMonitorList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthMonitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.constraintLayout4;
      View constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the list and progress bar are checked,
      // so if either of those is missing the header binding is built and then dropped.
      IncludeActivityHeaderBinding binding_constraintLayout4 = IncludeActivityHeaderBinding.bind(constraintLayout4);

      id = R.id.healthMonitorList;
      RecyclerView healthMonitorList = rootView.findViewById(id);
      if (healthMonitorList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after every lookup has succeeded.
      return new ActivityHealthMonitorBinding((ConstraintLayout) rootView, binding_constraintLayout4,
          healthMonitorList, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
