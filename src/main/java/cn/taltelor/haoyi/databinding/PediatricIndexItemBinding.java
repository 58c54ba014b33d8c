/*
 * Holds typed references to the views of the pediatric_index_item layout, a RelativeLayout root
 * with two ImageViews. inflate builds the tree and passes it to bind. bind finds paly_ImageView
 * and pic_ImageView by ID and reuses the root for the public rootView field. The private field
 * that getRoot() returns is named rootView_ because the public name rootView is taken by that root
 * reference. Both root fields hold the same object.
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

public final class PediatricIndexItemBinding implements ViewBinding {
  /**
   * What getRoot() returns; its trailing underscore keeps it apart from the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView palyImageView;

  @NonNull
  public final ImageView picImageView;

  /**
   * Not a child view: bind assigns the layout's root here, the same instance as rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Parameter names mirror the fields, so the first argument becomes getRoot()'s value and the
   * last becomes the public rootView.
   */
  private PediatricIndexItemBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView palyImageView, @NonNull ImageView picImageView,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.palyImageView = palyImageView;
    this.picImageView = picImageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PediatricIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so bind receives the RelativeLayout itself. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.pediatric_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricIndexItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // If paly_ImageView is missing the block ends there, so pic_ImageView is not checked and only
    // the first ID is reported.
    missingId: {
      id = R.id.paly_ImageView;
      ImageView palyImageView = rootView.findViewById(id);
      if (palyImageView == null) {
        break missingId;
      }

      id = R.id.pic_ImageView;
      ImageView picImageView = rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this cannot reach the missing-ID path. It throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Both the first and last arguments are the same root object, so the binding's private and
      // public root fields always match.
      return new PediatricIndexItemBinding((RelativeLayout) rootView, palyImageView, picImageView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
