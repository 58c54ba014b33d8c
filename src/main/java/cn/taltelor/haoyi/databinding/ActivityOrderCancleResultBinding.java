/*
 * Binds a layout whose only required child is the title view, wrapped in a
 * WhiteTitileLayoutBinding. inflate delegates to bind, which looks up that single id, builds the
 * nested binding and stores it with the LinearLayout root. If the id is absent it throws, naming
 * the resource.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityOrderCancleResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  private ActivityOrderCancleResultBinding(@NonNull LinearLayout rootView,
      @NonNull WhiteTitileLayoutBinding titleLinearLayout) {
    this.rootView = rootView;
    this.titleLinearLayout = titleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCancleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCancleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachment is requested, it happens through
    // addView afterwards.
    View root = inflater.inflate(R.layout.activity_order_cancle_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCancleResultBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.title_LinearLayout;
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      // The nested bind receives the found view, not rootView, so it works on the title subtree as
      // its own root.
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      return new ActivityOrderCancleResultBinding((LinearLayout) rootView,
          binding_titleLinearLayout);
    }
    // With a single lookup in this method, the message can only ever name the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
