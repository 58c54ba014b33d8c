/*
 * Binds the activity_flutter_super_control_knowledge layout, whose root must be a LinearLayout, to
 * typed fields. inflate builds the view tree and passes it to bind, which requires the
 * flutter_layout FrameLayout and throws a NullPointerException naming that id when the lookup
 * fails. getRoot returns the same root view that bind received.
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
public final class ActivityFlutterSuperControlKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flutterLayout;

  private ActivityFlutterSuperControlKnowledgeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFlutterSuperControlKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlutterSuperControlKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; it is attached through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flutter_super_control_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlutterSuperControlKnowledgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break leaves the block before the return, so control reaches the throw with id set to
    // flutter_layout.
    missingId: {
      id = R.id.flutter_layout;
      FrameLayout flutterLayout = rootView.findViewById(id);
      if (flutterLayout == null) {
        break missingId;
      }

      return new ActivityFlutterSuperControlKnowledgeBinding((LinearLayout) rootView,
          flutterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
