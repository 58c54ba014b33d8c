/*
 * Wraps the home_keshi_custom_tab_item layout, whose top element is itself the TextView. bind does
 * no lookup and exposes the root both as rootView and as tabItemTextview.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class HomeKeshiCustomTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabItemTextview;

  private HomeKeshiCustomTabItemBinding(@NonNull TextView rootView,
      @NonNull TextView tabItemTextview) {
    this.rootView = rootView;
    this.tabItemTextview = tabItemTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKeshiCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeKeshiCustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params without attaching. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.home_keshi_custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeKeshiCustomTabItemBinding bind(@NonNull View rootView) {
    // A null root is rejected before the casts, and the message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing to the same TextView. A root of any other type throws
    // ClassCastException.
    TextView tabItemTextview = (TextView) rootView;

    return new HomeKeshiCustomTabItemBinding((TextView) rootView, tabItemTextview);
  }
}
