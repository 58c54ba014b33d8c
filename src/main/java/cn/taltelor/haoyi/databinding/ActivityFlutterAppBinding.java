/*
 * Binds layout activity_flutter_app, whose LinearLayout root has one required child, the
 * FrameLayout flutterLayout. inflate builds the tree and calls bind. bind throws a
 * NullPointerException naming flutter_layout if that child is absent.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityFlutterAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flutterLayout;

  private ActivityFlutterAppBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flutterLayout) {
    this.rootView = rootView;
    this.flutterLayout = flutterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlutterAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlutterAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. When attachToParent is true, the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_flutter_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlutterAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, this is the only id that can appear in the exception message.
      id = R.id.flutter_layout;
      FrameLayout flutterLayout = rootView.findViewById(id);
      if (flutterLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFlutterAppBinding((LinearLayout) rootView, flutterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
