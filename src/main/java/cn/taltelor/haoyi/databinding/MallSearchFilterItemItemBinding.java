/*
 * Binds mall_search_filter_item_item, a LinearLayout root holding one title TextView; inflate
 * creates the tree and bind resolves that single child by id or throws a NullPointerException
 * naming it.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MallSearchFilterItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id name as the title in MallSearchFilterItemBinding, but is resolved only within
   * this item's tree.
   */
  @NonNull
  public final TextView titleTextView;

  private MallSearchFilterItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallSearchFilterItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallSearchFilterItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent shape the layout params without
    // adding the view; addView below does that only when asked.
    View root = inflater.inflate(R.layout.mall_search_filter_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallSearchFilterItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_TextView;
      TextView titleTextView = rootView.findViewById(id);
      // If absent, the break skips the return and the error below reports this id's resource name.
      if (titleTextView == null) {
        break missingId;
      }

      return new MallSearchFilterItemItemBinding((LinearLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
