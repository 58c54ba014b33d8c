/*
 * Binds the commodity_search_fiiter filter panel, a LinearLayout root with a RecyclerView
 * filter_Recy and three TextViews: chooseService_TextView, reset_TextView and sure_TextView. bind
 * checks the children in that order. The first null result ends the search with a
 * NullPointerException naming that id. The root itself becomes filterRootLinearLayout, so it is
 * never looked up and can never be reported missing.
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

public final class CommoditySearchFiiterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from id chooseService_TextView, the first child checked.
   */
  @NonNull
  public final TextView chooseServiceTextView;

  /**
   * Resolved from id filter_Recy.
   */
  @NonNull
  public final RecyclerView filterRecy;

  /**
   * Same object as the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout filterRootLinearLayout;

  /**
   * Resolved from id reset_TextView.
   */
  @NonNull
  public final TextView resetTextView;

  /**
   * Resolved from id sure_TextView, the last child checked.
   */
  @NonNull
  public final TextView sureTextView;

  private CommoditySearchFiiterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseServiceTextView, @NonNull RecyclerView filterRecy,
      @NonNull LinearLayout filterRootLinearLayout, @NonNull TextView resetTextView,
      @NonNull TextView sureTextView) {
    this.rootView = rootView;
    this.chooseServiceTextView = chooseServiceTextView;
    this.filterRecy = filterRecy;
    this.filterRootLinearLayout = filterRootLinearLayout;
    this.resetTextView = resetTextView;
    this.sureTextView = sureTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommoditySearchFiiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditySearchFiiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commodity_search_fiiter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditySearchFiiterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.chooseService_TextView;
      TextView chooseServiceTextView = rootView.findViewById(id);
      if (chooseServiceTextView == null) {
        break missingId;
      }

      id = R.id.filter_Recy;
      RecyclerView filterRecy = rootView.findViewById(id);
      if (filterRecy == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged, so a later failure still reports
      // the child that was actually missing.
      LinearLayout filterRootLinearLayout = (LinearLayout) rootView;

      id = R.id.reset_TextView;
      TextView resetTextView = rootView.findViewById(id);
      if (resetTextView == null) {
        break missingId;
      }

      // Example: if chooseService, filter_Recy and reset_TextView all resolve but sure_TextView
      // does not, id is left at sure_TextView and that name goes into the exception.
      id = R.id.sure_TextView;
      TextView sureTextView = rootView.findViewById(id);
      if (sureTextView == null) {
        break missingId;
      }

      return new CommoditySearchFiiterBinding((LinearLayout) rootView, chooseServiceTextView,
          filterRecy, filterRootLinearLayout, resetTextView, sureTextView);
    }
    // id is the single failing lookup; children after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
