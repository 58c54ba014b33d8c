/*
 * Binds layout activity_find_bluetooth_blood_pressure_device under a ConstraintLayout root. The
 * layout has an included header, a RecyclerView named deviceList, a ProgressBar and a Button named
 * startOrStop. Inflating leads to bind, which checks the header include first and wraps it with
 * IncludeActivityHeaderBinding.bind. bind then checks the other three ids in order and throws for
 * the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityFindBluetoothBloodPressureDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActivityHeaderBinding activityHeader;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button startOrStop;

  private ActivityFindBluetoothBloodPressureDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActivityHeaderBinding activityHeader, @NonNull RecyclerView deviceList,
      @NonNull ProgressBar progressBar, @NonNull Button startOrStop) {
    this.rootView = rootView;
    this.activityHeader = activityHeader;
    this.deviceList = deviceList;
    this.progressBar = progressBar;
    this.startOrStop = startOrStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBluetoothBloodPressureDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBluetoothBloodPressureDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent, while
    // the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_find_bluetooth_blood_pressure_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBluetoothBloodPressureDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_header;
      View activityHeader = rootView.findViewById(id);
      if (activityHeader == null) {
        break missingId;
      }
      // The header is wrapped before the other lookups run, so this happens even when a later id
      // turns out to be missing and bind throws.
      IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

      // From here id is reused for the plain views, so a failure names whichever of the three was
      // not found.
      id = R.id.deviceList;
      RecyclerView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startOrStop;
      Button startOrStop = rootView.findViewById(id);
      if (startOrStop == null) {
        break missingId;
      }

      // Receives the header's binding object rather than its raw view, so callers reach header
      // children as fields of activityHeader. The root cast requires a ConstraintLayout.
      return new ActivityFindBluetoothBloodPressureDeviceBinding((ConstraintLayout) rootView,
          binding_activityHeader, deviceList, progressBar, startOrStop);
    }
    // id still holds the lookup that failed, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
