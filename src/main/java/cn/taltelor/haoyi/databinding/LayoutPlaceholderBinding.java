/*
 * Gives typed access to the layout_placeholder views. The LinearLayout root doubles as
 * llPlaceholder, and the only required child is an ImageView. Both inflate overloads end in bind,
 * which throws if that child is absent.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final ImageView placeHolderImageView;

  private LayoutPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlaceholder, @NonNull ImageView placeHolderImageView) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.placeHolderImageView = placeHolderImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so attributes on the XML root that need a parent's LayoutParams are
   * not applied.
   */
  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llPlaceholder = (LinearLayout) rootView;

      // id is set first so that, if placeHolder_ImageView is absent, the code after the block can
      // name it in the exception message.
      id = R.id.placeHolder_ImageView;
      ImageView placeHolderImageView = rootView.findViewById(id);
      if (placeHolderImageView == null) {
        break missingId;
      }

      return new LayoutPlaceholderBinding((LinearLayout) rootView, llPlaceholder,
          placeHolderImageView);
    }
    // A missing ImageView produces "Missing required view with ID: " followed by the name from
    // getResourceName, such as package:id/placeHolder_ImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
