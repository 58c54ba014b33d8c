/*
 * Holds the single view of the fragment_blood_pressure_chart_history layout, an X5WebView from the
 * app's own view package, under a ConstraintLayout root. inflate passes the new view to bind,
 * which finds the web view by id or throws a NullPointerException naming it.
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
import cn.taltelor.haoyi.newnative.view.X5WebView;

public final class FragmentBloodPressureChartHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final X5WebView chartHistoryWebView;

  private FragmentBloodPressureChartHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull X5WebView chartHistoryWebView) {
    this.rootView = rootView;
    this.chartHistoryWebView = chartHistoryWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureChartHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureChartHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only provides layout params, so the returned view is the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_chart_history, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureChartHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chartHistoryWebView;
      // The assignment casts to X5WebView, so a view of another class with this id throws
      // ClassCastException.
      X5WebView chartHistoryWebView = rootView.findViewById(id);
      if (chartHistoryWebView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or else throws ClassCastException.
      return new FragmentBloodPressureChartHistoryBinding((ConstraintLayout) rootView,
          chartHistoryWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
