/*
 * Wraps the home_custom_tab_item layout, whose top element is itself the single TextView. bind
 * therefore does no ID lookup and stores the same view in both fields.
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

public final class HomeCustomTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabItemTextview;

  private HomeCustomTabItemBinding(@NonNull TextView rootView, @NonNull TextView tabItemTextview) {
    this.rootView = rootView;
    this.tabItemTextview = tabItemTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.home_custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCustomTabItemBinding bind(@NonNull View rootView) {
    // Rejects a null root before the casts, so the failure names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab text view, so tabItemTextview and rootView refer to one object. A root
    // that is not a TextView throws ClassCastException.
    TextView tabItemTextview = (TextView) rootView;

    return new HomeCustomTabItemBinding((TextView) rootView, tabItemTextview);
  }
}
