/*
 * Binds the pediatric_share layout, whose root is a RelativeLayout, exposing a close image view
 * and a picture image view. inflate builds the view and defers to bind. bind requires both IDs to
 * resolve before it constructs the binding and otherwise throws, naming the first ID it could not
 * find.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class PediatricShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView picImageView;

  private PediatricShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView picImageView) {
    this.rootView = rootView;
    this.close = close;
    this.picImageView = picImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed only when attachToParent is true, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.pediatric_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    // close is checked first, so when both views are absent the message names close, not
    // pic_ImageView.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pic_ImageView;
      ImageView picImageView = rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      // Here the root is cast to RelativeLayout, so a root of another type throws
      // ClassCastException.
      return new PediatricShareBinding((RelativeLayout) rootView, close, picImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
