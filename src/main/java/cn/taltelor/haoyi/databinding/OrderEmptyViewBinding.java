/*
 * Binds R.layout.order_empty_view, a LinearLayout root with one required TextView child found by
 * id. inflate creates the hierarchy and delegates to bind. bind either returns a binding holding
 * both views or throws a NullPointerException that names the missing id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class OrderEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTextView;

  private OrderEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens in the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // With a single lookup, the block ends either at the return or, when action_TextView is
    // absent, at the error lines below.
    missingId: {
      id = R.id.action_TextView;
      TextView actionTextView = (TextView) rootView.findViewById(id);
      if (actionTextView == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing child is reported before a wrong root
      // type could throw ClassCastException.
      return new OrderEmptyViewBinding((LinearLayout) rootView, actionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
