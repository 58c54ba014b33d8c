/*
 * Holds the one RecyclerView of the fragment_blood_pressure_table_history layout under a
 * ConstraintLayout root. inflate passes the new view to bind, which finds tableView by id or
 * throws a NullPointerException carrying its name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class FragmentBloodPressureTableHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager; the list shows no rows until the caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView tableView;

  private FragmentBloodPressureTableHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tableView) {
    this.rootView = rootView;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureTableHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureTableHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached at inflation; a given parent only lends layout params, and attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_table_history, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureTableHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tableView;
      RecyclerView tableView = rootView.findViewById(id);
      if (tableView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBloodPressureTableHistoryBinding((ConstraintLayout) rootView, tableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
