/*
 * Binds mall_three_category_item: a LinearLayout root holding a logo ImageView and a name
 * TextView. bind looks up the two children by id, then stores the root twice, once in the private
 * root returned by getRoot and once in the public rootView field.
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

public final class MallThreeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Same object as root, not a separate child: bind fills it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  private MallThreeCategoryItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView logoImageView, @NonNull TextView nameTextView,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallThreeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallThreeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the item view; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.mall_three_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallThreeCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_ImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.name_TextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rootView, so this line cannot fail on a missing
      // id, only on a root that is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new MallThreeCategoryItemBinding((LinearLayout) rootView, logoImageView, nameTextView,
          rootView2);
    }
    // Reached only after a break, when id is either logo_ImageView or name_TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
