/*
 * Binds layout activity_empty, whose only required child is an included header under a
 * ConstraintLayout root. bind finds the include's root view by its id and passes it to
 * IncludeActivityHeaderBinding.bind. The header's own children are therefore reached through
 * activityHeader, not directly from this class.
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

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActivityHeaderBinding activityHeader;

  private ActivityEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies LayoutParams here; attachment happens below when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_header;
      View activityHeader = rootView.findViewById(id);
      if (activityHeader == null) {
        break missingId;
      }
      // The include is first found as a plain View so that its absence is reported by this class's
      // own message; only then is it wrapped in its own binding.
      IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEmptyBinding((ConstraintLayout) rootView, binding_activityHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
