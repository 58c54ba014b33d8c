/*
 * Wraps the activity_choose_map_transparent layout, whose only exposed view is its
 * ConstraintLayout root. There are no children to look up, so bind only checks and casts the root.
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

public final class ActivityChooseMapTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityChooseMapTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMapTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMapTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only on request; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_map_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMapTransparentBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only way a null argument is reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout raises ClassCastException here.
    return new ActivityChooseMapTransparentBinding((ConstraintLayout) rootView);
  }
}
