/*
 * Connects the include_activity_header layout to typed references. inflate creates the view tree
 * and passes its root to bind. bind finds four child views by ID, takes the root itself as
 * constraintLayout4, and wraps everything in a holder whose fields never change. The root must be
 * a RelativeLayout, and a missing child makes bind throw with that child's resource name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class IncludeActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout constraintLayout4;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final TextView titleView;

  private IncludeActivityHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView close, @NonNull RelativeLayout constraintLayout4,
      @NonNull ImageView fallback, @NonNull ImageView messageButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout4 = constraintLayout4;
    this.fallback = fallback;
    this.messageButton = messageButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. Attaching, done below, requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.include_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivityHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and the first null result breaks to the throw with that ID.
    // For example, if close is found but fallback is not, the message names R.id.fallback.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // constraintLayout4 is not looked up by ID. It is the root cast to RelativeLayout, so it is
      // the same object as rootView. A root of another type throws ClassCastException here, before
      // fallback is searched.
      RelativeLayout constraintLayout4 = (RelativeLayout) rootView;

      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.messageButton;
      ImageView messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new IncludeActivityHeaderBinding((RelativeLayout) rootView, close, constraintLayout4,
          fallback, messageButton, titleView);
    }
    // Runs only after a break. It throws a NullPointerException with the resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
