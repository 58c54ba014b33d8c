/*
 * Holds typed references to the views of the health monitor device list screen. The two inflate
 * methods build the view tree from R.layout.activity_health_monitor_device_list and pass it to
 * bind, which looks up each required child by id, wraps the included header in its own binding,
 * and then constructs the instance. Callers either inflate a new tree or call bind on one that
 * already exists; getRoot returns the top ConstraintLayout, which is what gets shown or added to a
 * container. A missing view stops binding with a NullPointerException that names that id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityHealthMonitorDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object made from the included header view, not the view itself.
   */
  @NonNull
  public final IncludeActivityHeaderBinding constraintLayout4;

  @NonNull
  public final RecyclerView healthMonitorDeviceList;

  @NonNull
  public final TextView healthMonitorDeviceListHistoryTextView;

  @NonNull
  public final Button healthMonitorDeviceListManualButton;

  private ActivityHealthMonitorDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActivityHeaderBinding constraintLayout4,
      @NonNull RecyclerView healthMonitorDeviceList,
      @NonNull TextView healthMonitorDeviceListHistoryTextView,
      @NonNull Button healthMonitorDeviceListManualButton) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.healthMonitorDeviceList = healthMonitorDeviceList;
    this.healthMonitorDeviceListHistoryTextView = healthMonitorDeviceListHistoryTextView;
    this.healthMonitorDeviceListManualButton = healthMonitorDeviceListManualButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthMonitorDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthMonitorDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows parent for layout parameters; attaching
    // happens separately below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_health_monitor_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthMonitorDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if several views are absent the error names the first one,
    // for example constraintLayout4 before healthMonitorDeviceList.
    missingId: {
      id = R.id.constraintLayout4;
      View constraintLayout4;
      constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }
      IncludeActivityHeaderBinding binding_constraintLayout4 = IncludeActivityHeaderBinding.bind(constraintLayout4);

      id = R.id.healthMonitorDeviceList;
      RecyclerView healthMonitorDeviceList = rootView.findViewById(id);
      if (healthMonitorDeviceList == null) {
        break missingId;
      }

      id = R.id.health_monitor_device_list_history_text_view;
      TextView healthMonitorDeviceListHistoryTextView = rootView.findViewById(id);
      if (healthMonitorDeviceListHistoryTextView == null) {
        break missingId;
      }

      id = R.id.health_monitor_device_list_manual_button;
      Button healthMonitorDeviceListManualButton = rootView.findViewById(id);
      if (healthMonitorDeviceListManualButton == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other view type
      // throws ClassCastException here even when every child was found.
      return new ActivityHealthMonitorDeviceListBinding((ConstraintLayout) rootView,
          binding_constraintLayout4, healthMonitorDeviceList, healthMonitorDeviceListHistoryTextView,
          healthMonitorDeviceListManualButton);
    }
    // Turns the numeric id back into its resource name, so the message shows the id as it is
    // declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
