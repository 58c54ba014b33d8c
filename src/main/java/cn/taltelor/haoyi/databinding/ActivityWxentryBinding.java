/*
 * Wraps the inflated activity_wxentry layout, whose root is a LinearLayout, so callers get it as a
 * typed object. Both inflate overloads end in bind, which rejects a null view and casts it; a root
 * of any other type throws ClassCastException.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityWxentryBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout rootView;

  private ActivityWxentryBinding(LinearLayout root, LinearLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityWxentryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWxentryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView separately makes inflate return the layout root, not
    // parent, which is what bind must cast.
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWxentryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    // The same view goes into both root and rootView, so getRoot and the public field return one
    // object.
    return new ActivityWxentryBinding((LinearLayout) rootView, root);
  }
}
