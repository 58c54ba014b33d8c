/*
 * Holds typed references to the views of the pediatric_activity_report_list layout: a LinearLayout
 * root with a RecyclerView, a SmartRefreshLayout and an upload TextView. Unlike the sibling list
 * screen it has no nested title binding. inflate builds the tree and calls bind. bind resolves the
 * three children by ID, returning a binding only when all are present and otherwise throwing with
 * the missing ID's name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PediatricActivityReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView uploadTextView;

  /**
   * Invoked only from bind once all three views have been found.
   */
  private PediatricActivityReportListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView uploadTextView) {
    this.rootView = rootView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
    this.uploadTextView = uploadTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so bind always receives the layout's own
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pediatric_activity_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricActivityReportListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The first null result ends the block early, and id then holds the ID to report. If recy and
    // upload_TextView were both missing, only recy would be named.
    missingId: {
      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.upload_TextView;
      TextView uploadTextView = rootView.findViewById(id);
      if (uploadTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException.
      return new PediatricActivityReportListBinding((LinearLayout) rootView, recy, refreshLayout,
          uploadTextView);
    }
    // getResourceName produces a readable package:type/entry name for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
