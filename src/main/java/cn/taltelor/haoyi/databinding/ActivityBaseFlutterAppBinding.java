/*
 * Binds the activity_base_flutter_app layout, whose root must be a LinearLayout, to typed fields.
 * inflate builds the view tree and hands it to bind, which looks up the required flutter_layout
 * FrameLayout and throws a NullPointerException naming the id if it is absent.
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

// @formatter:off
public final class ActivityBaseFlutterAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flutterLayout;

  private ActivityBaseFlutterAppBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBaseFlutterAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFlutterAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params.
    // Attaching is done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_flutter_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFlutterAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving the labeled block by break skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.flutter_layout;
      FrameLayout flutterLayout = rootView.findViewById(id);
      if (flutterLayout == null) {
        break missingId;
      }

      return new ActivityBaseFlutterAppBinding((LinearLayout) rootView, flutterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
