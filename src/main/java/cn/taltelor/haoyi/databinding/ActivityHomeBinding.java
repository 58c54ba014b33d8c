/*
 * Holds typed references for the home screen, whose root is a RelativeLayout containing a
 * ViewPagerFixed. inflate builds the tree from R.layout.activity_home and hands it to bind, which
 * checks for the pager and returns the binding, or throws a NullPointerException with the missing
 * id's name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.ViewPagerFixed;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root view; bind fills it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final ViewPagerFixed viewPager;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

    int id;
    // Only viewPager is looked up; if it is absent, id is still R.id.viewPager when the error
    // message is built.
    missingId: {
      id = R.id.viewPager;
      ViewPagerFixed viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, rootRelativeLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
