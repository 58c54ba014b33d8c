/*
 * Binds mall_search_filter_item, a LinearLayout holding a title TextView and a nested
 * RecyclerView. inflate hands the new tree to bind, which requires both children and throws a
 * NullPointerException naming the first one absent.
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

public final class MallSearchFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested list inside this item; bind only locates it, so adapter and layout manager must be set
   * by the caller.
   */
  @NonNull
  public final RecyclerView filterItemRecy;

  @NonNull
  public final TextView titleTextView;

  private MallSearchFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterItemRecy, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.filterItemRecy = filterItemRecy;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so bind always sees the item's own root;
    // a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.mall_search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallSearchFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // filterItem_Recy is checked before title_TextView, so when both are missing the error names
    // the list.
    missingId: {
      id = R.id.filterItem_Recy;
      RecyclerView filterItemRecy = rootView.findViewById(id);
      if (filterItemRecy == null) {
        break missingId;
      }

      id = R.id.title_TextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new MallSearchFilterItemBinding((LinearLayout) rootView, filterItemRecy, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
