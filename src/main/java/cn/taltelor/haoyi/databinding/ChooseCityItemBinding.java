/*
 * Binds the choose_city_item layout, whose whole content is a single TextView. bind rejects null,
 * then casts the view once for the root and once for nameTextView. Both fields therefore hold the
 * same object, and setting text through either changes that one view.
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

public final class ChooseCityItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same view as the root; there is no separate child to look up.
   */
  @NonNull
  public final TextView nameTextView;

  private ChooseCityItemBinding(@NonNull TextView rootView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView nameTextView = (TextView) rootView;

    return new ChooseCityItemBinding((TextView) rootView, nameTextView);
  }
}
