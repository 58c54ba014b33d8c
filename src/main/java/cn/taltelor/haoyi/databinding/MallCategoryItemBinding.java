/*
 * Wraps the mall_category_item layout and keeps references to its name text and picture image.
 * inflate creates the tree, and bind requires both children to be present. If either is missing,
 * bind throws a NullPointerException naming the first missing id, checking the name view first and
 * then the picture.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MallCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView picImageView;

  private MallCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView,
      @NonNull ImageView picImageView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.picImageView = picImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so the root joins parent only through the addView call below. That
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCategoryItemBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.name_TextView;
      TextView nameTextView = (TextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pic_ImageView;
      ImageView picImageView = (ImageView) rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout. Otherwise this throws
      // ClassCastException.
      return new MallCategoryItemBinding((LinearLayout) rootView, nameTextView, picImageView);
    }
    // The id still holds the failed lookup, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
