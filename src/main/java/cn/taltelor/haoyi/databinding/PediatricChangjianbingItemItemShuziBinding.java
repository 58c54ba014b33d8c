/*
 * Wraps the pediatric_changjianbing_item_item_shuzi layout, whose whole tree is a single
 * ImageView. inflate creates it and calls bind. bind performs no ID lookups and simply uses the
 * root view itself as the one exposed image.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class PediatricChangjianbingItemItemShuziBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as the private rootView; the layout has no other views.
   */
  @NonNull
  public final ImageView shuziImageView;

  private PediatricChangjianbingItemItemShuziBinding(@NonNull ImageView rootView,
      @NonNull ImageView shuziImageView) {
    this.rootView = rootView;
    this.shuziImageView = shuziImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricChangjianbingItemItemShuziBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricChangjianbingItemItemShuziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still provides layout params even though it is not attached here.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pediatric_changjianbing_item_item_shuzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricChangjianbingItemItemShuziBinding bind(@NonNull View rootView) {
    // With no findViewById calls, a null root would otherwise pass the casts below silently, so it
    // is rejected here under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an ImageView, which is the only
    // way bind can fail besides a null argument.
    ImageView shuziImageView = (ImageView) rootView;
    return new PediatricChangjianbingItemItemShuziBinding((ImageView) rootView, shuziImageView);
  }
}
