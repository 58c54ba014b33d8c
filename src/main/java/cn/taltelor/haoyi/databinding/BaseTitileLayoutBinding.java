/*
 * Binds the base_titile_layout title bar, a RelativeLayout root with an ImageView fallback and a
 * TextView title_TextView. bind checks each required child in turn and stops at the first one
 * missing. The exception therefore names only that id, even if later children are also absent. The
 * root also serves as titleLayout.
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

public final class BaseTitileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  private BaseTitileLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fallback,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.fallback = fallback;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_titile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      // titleLayout needs no lookup because it is the root, so it can never be reported missing.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      // id is reassigned before each lookup so the error path stays accurate. If fallback is found
      // but title_TextView is not, id holds title_TextView's value and that name is reported.
      id = R.id.title_TextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BaseTitileLayoutBinding((RelativeLayout) rootView, fallback, titleLayout,
          titleTextView);
    }
    // Reached only through a break; id is the first child for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
