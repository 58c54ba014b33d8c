/*
 * Connects the health_monitor_list_item layout to typed view references. inflate builds the view
 * tree and passes its root to bind, which finds five child views by ID and stores them, with the
 * root, in an immutable holder. The root must be a ConstraintLayout and every child must be
 * present, or bind throws before any holder exists.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class HealthMonitorListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView valueView;

  private HealthMonitorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull ImageView imageView3, @NonNull TextView titleView,
      @NonNull TextView unitView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageView3 = imageView3;
    this.titleView = titleView;
    this.unitView = unitView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthMonitorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthMonitorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attachToRoot stays false.
    // Attaching is done separately below, so bind always gets the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.health_monitor_list_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthMonitorListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup. The first lookup that returns null breaks
    // out of this block and skips the return, so the throw below names that ID. For example, if
    // iconView is found but imageView3 is not, id holds R.id.imageView3.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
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

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new HealthMonitorListItemBinding((ConstraintLayout) rootView, iconView, imageView3,
          titleView, unitView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
