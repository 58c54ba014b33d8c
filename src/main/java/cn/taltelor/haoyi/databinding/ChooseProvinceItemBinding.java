/*
 * Binds the choose_province_item layout, whose root is itself the only bound view, a TextView.
 * bind checks for null and casts the root twice, once for getRoot and once for nameTextView. The
 * two fields are therefore one object, and no child lookup can fail.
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

public final class ChooseProvinceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Identical to the root view; writing its text changes the whole item.
   */
  @NonNull
  public final TextView nameTextView;

  private ChooseProvinceItemBinding(@NonNull TextView rootView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProvinceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProvinceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_province_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProvinceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView nameTextView = (TextView) rootView;

    return new ChooseProvinceItemBinding((TextView) rootView, nameTextView);
  }
}
