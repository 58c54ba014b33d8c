/*
 * Wraps the launcher screen, whose whole layout is a single ScreenLayoutCheckView. bind does no
 * child lookups, so a root of the right type always yields a binding; getRoot and
 * screenLayoutCheckView both return that same view.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.ScreenLayoutCheckView;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ScreenLayoutCheckView rootView;

  @NonNull
  public final ScreenLayoutCheckView screenLayoutCheckView;

  private ActivityLauncherBinding(@NonNull ScreenLayoutCheckView rootView,
      @NonNull ScreenLayoutCheckView screenLayoutCheckView) {
    this.rootView = rootView;
    this.screenLayoutCheckView = screenLayoutCheckView;
  }

  @Override
  @NonNull
  public ScreenLayoutCheckView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Rejects null up front, because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is any other view type.
    ScreenLayoutCheckView screenLayoutCheckView = (ScreenLayoutCheckView) rootView;

    return new ActivityLauncherBinding((ScreenLayoutCheckView) rootView, screenLayoutCheckView);
  }
}
