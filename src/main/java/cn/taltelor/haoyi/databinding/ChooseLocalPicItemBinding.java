/*
 * Binds the choose_local_pic_item layout, a RelativeLayout root with two ImageView children,
 * delete_ImageView and pic_ImageView. The inflate overloads both end in bind. bind resolves the
 * delete image first, then the picture, and throws on the first id it cannot find. Callers can
 * then use the public fields without null checks.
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

public final class ChooseLocalPicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under id delete_ImageView; bind guarantees it is present.
   */
  @NonNull
  public final ImageView deleteImageView;

  /**
   * Looked up under id pic_ImageView; bind guarantees it is present.
   */
  @NonNull
  public final ImageView picImageView;

  private ChooseLocalPicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull ImageView picImageView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.picImageView = picImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLocalPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLocalPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_local_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLocalPicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.delete_ImageView;
      // findViewById is generic, so a view under this id that is not an ImageView throws
      // ClassCastException on assignment, not the missing-view exception.
      ImageView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
        break missingId;
      }

      // Example: if delete_ImageView resolves but pic_ImageView does not, id now holds
      // pic_ImageView and the exception names it.
      id = R.id.pic_ImageView;
      ImageView picImageView = rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      return new ChooseLocalPicItemBinding((RelativeLayout) rootView, deleteImageView,
          picImageView);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
