/*
 * Wraps the mall_my_collection_item layout, keeping its check box, the container around the check
 * box, and its picture, price, spec title and title views. inflate creates the tree and hands it
 * to bind. bind looks up six ids in order and throws a NullPointerException naming the first one
 * missing. Unlike the commodity items, the public rootView field is not looked up by id. It is the
 * top view itself, so root and rootView always refer to the same object.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MallMyCollectionItemBinding implements ViewBinding {
  /**
   * The view bind was called with, returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkCheckBox;

  @NonNull
  public final LinearLayout checkLinearLayout;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Set from a plain cast of the top view, not an id lookup, so it is always the same object as
   * root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView specTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private MallMyCollectionItemBinding(@NonNull LinearLayout root,
      @NonNull CheckBox checkCheckBox, @NonNull LinearLayout checkLinearLayout,
      @NonNull ImageView picImageView, @NonNull TextView priceTextView,
      @NonNull LinearLayout rootView, @NonNull TextView specTitleTextView,
      @NonNull TextView titleTextView) {
    this.root = root;
    this.checkCheckBox = checkCheckBox;
    this.checkLinearLayout = checkLinearLayout;
    this.picImageView = picImageView;
    this.priceTextView = priceTextView;
    this.rootView = rootView;
    this.specTitleTextView = specTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallMyCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallMyCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching, when requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_my_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallMyCollectionItemBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the first view that could not be found.
    int id;
    missingId: {
      // Checked first, so a layout without check_CheckBox always reports that id.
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

      id = R.id.pic_ImageView;
      ImageView picImageView = (ImageView) rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      id = R.id.price_TextView;
      TextView priceTextView = (TextView) rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      // No lookup and no null check happen here. The cast alone throws ClassCastException if the
      // top view is not a LinearLayout, and id keeps the price id it already held.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      // rootView is passed twice, once as root and once as the rootView_ cast of it, so both
      // fields hold the same view.
      return new MallMyCollectionItemBinding((LinearLayout) rootView, checkCheckBox,
          checkLinearLayout, picImageView, priceTextView, rootView_, specTitleTextView,
          titleTextView);
    }
    // id holds the failed lookup's id, which getResourceName turns into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
