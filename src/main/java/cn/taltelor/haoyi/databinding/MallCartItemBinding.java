/*
 * Holds direct references to the views of the mall_cart_item layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes the new tree to
 * bind. bind can also wrap a tree that was inflated elsewhere. It looks up nine child views by id
 * in a fixed order and builds the holder only when every one is found. The first missing view ends
 * the search and is reported as a NullPointerException that names its id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MallCartItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. Every public field below was found by searching
   * from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final CheckBox checkCheckBox;

  @NonNull
  public final LinearLayout checkLinearLayout;

  @NonNull
  public final ImageView lessImageView;

  @NonNull
  public final EditText numEditText;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView specTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private MallCartItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImageView,
      @NonNull CheckBox checkCheckBox, @NonNull LinearLayout checkLinearLayout,
      @NonNull ImageView lessImageView, @NonNull EditText numEditText,
      @NonNull ImageView photoImageView, @NonNull TextView priceTextView,
      @NonNull TextView specTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.checkCheckBox = checkCheckBox;
    this.checkLinearLayout = checkLinearLayout;
    this.lessImageView = lessImageView;
    this.numEditText = numEditText;
    this.photoImageView = photoImageView;
    this.priceTextView = priceTextView;
    this.specTitleTextView = specTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container. The false
    // argument means the tree is attached only by the explicit addView below, so the inflater
    // never adds it on its own.
    View root = inflater.inflate(R.layout.mall_cart_item, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCartItemBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the first view that could not be found.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path.
    // Only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.add_ImageView;
      // findViewById searches rootView itself and its descendants. The cast throws
      // ClassCastException if the view under this id is not an ImageView.
      ImageView addImageView = (ImageView) rootView.findViewById(id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.check_CheckBox;
      CheckBox checkCheckBox = (CheckBox) rootView.findViewById(id);
      if (checkCheckBox == null) {
        break missingId;
      }

      id = R.id.check_LinearLayout;
      LinearLayout checkLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (checkLinearLayout == null) {
        break missingId;
      }

      id = R.id.less_ImageView;
      ImageView lessImageView = (ImageView) rootView.findViewById(id);
      if (lessImageView == null) {
        break missingId;
      }

      id = R.id.num_EditText;
      EditText numEditText = (EditText) rootView.findViewById(id);
      if (numEditText == null) {
        break missingId;
      }

      id = R.id.photo_ImageView;
      ImageView photoImageView = (ImageView) rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.price_TextView;
      TextView priceTextView = (TextView) rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.specTitle_TextView;
      TextView specTitleTextView = (TextView) rootView.findViewById(id);
      if (specTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_TextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new MallCartItemBinding((LinearLayout) rootView, addImageView, checkCheckBox,
          checkLinearLayout, lessImageView, numEditText, photoImageView, priceTextView,
          specTitleTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/num_EditText, so the message can say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
