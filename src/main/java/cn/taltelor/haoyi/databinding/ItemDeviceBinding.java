/*
 * Binds the item_device layout, a ConstraintLayout with a divider, an image and three text views,
 * to typed fields. The inflate overloads inflate that layout and pass the root to bind. bind
 * resolves divider, image, tv_gobind, tv_gobuy and tv_title in order and constructs the binding
 * only if every one is found. Otherwise it throws a NullPointerException naming the first id that
 * was missing.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so bind succeeds whatever view class the layout uses for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvGobind;

  @NonNull
  public final TextView tvGobuy;

  @NonNull
  public final TextView tvTitle;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView image, @NonNull TextView tvGobind, @NonNull TextView tvGobuy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.tvGobind = tvGobind;
    this.tvGobuy = tvGobuy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the item's own root reaches bind. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // R.id.image is also looked up by ItemBannerImageBinding; ids are matched only inside this
    // root's tree, so sharing the id causes no clash.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_gobind;
      TextView tvGobind = rootView.findViewById(id);
      if (tvGobind == null) {
        break missingId;
      }

      id = R.id.tv_gobuy;
      TextView tvGobuy = rootView.findViewById(id);
      if (tvGobuy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDeviceBinding((ConstraintLayout) rootView, divider, image, tvGobind, tvGobuy,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
