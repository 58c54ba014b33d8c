/*
 * Binds a report list row from pediatric_report_list_item, exposing its day and name text views
 * and a nested RecyclerView as typed fields. inflate creates the row and hands it to bind. bind
 * looks up the three children by ID in order and stops at the first absent one. The LinearLayout
 * root comes back from getRoot.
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

public final class PediatricReportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RecyclerView picRecyclerView;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private PediatricReportListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayTextView, @NonNull TextView nameTextView,
      @NonNull RecyclerView picRecyclerView) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.nameTextView = nameTextView;
    this.picRecyclerView = picRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pediatric_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricReportListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    // If day_TextView and name_TextView resolve but pic_RecyclerView does not, id holds
    // R.id.pic_RecyclerView at the break and the message names that entry.
    missingId: {
      id = R.id.day_TextView;
      TextView dayTextView = rootView.findViewById(id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.name_TextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pic_RecyclerView;
      RecyclerView picRecyclerView = rootView.findViewById(id);
      if (picRecyclerView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PediatricReportListItemBinding((LinearLayout) rootView, dayTextView, nameTextView,
          picRecyclerView);
    }
    // The numeric ID is turned into its resource name so the message reads as a layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
