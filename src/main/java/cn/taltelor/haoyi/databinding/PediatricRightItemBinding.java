/*
 * Binds a row from pediatric_right_item, exposing lable, name and num text views, a picture view
 * and the row's root layout. inflate produces the view and passes it to bind. bind checks each
 * child ID in turn and throws on the first one missing. The private root field behind getRoot and
 * the public rootView field point to the same object.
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

public final class PediatricRightItemBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView lableTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final ImageView picImageView;

  /**
   * Public alias for the root layout, filled from the view passed to bind rather than from an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  private PediatricRightItemBinding(@NonNull LinearLayout rootView_, @NonNull TextView lableTextView,
      @NonNull TextView nameTextView, @NonNull TextView numTextView,
      @NonNull ImageView picImageView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.lableTextView = lableTextView;
    this.nameTextView = nameTextView;
    this.numTextView = numTextView;
    this.picImageView = picImageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PediatricRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only shapes layout params; attaching is done by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pediatric_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricRightItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    // Order decides what is reported. If lable_TextView is missing, id still equals
    // R.id.lable_TextView and the other three IDs are never tried.
    missingId: {
      id = R.id.lable_TextView;
      TextView lableTextView = rootView.findViewById(id);
      if (lableTextView == null) {
        break missingId;
      }

      id = R.id.name_TextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.num_TextView;
      TextView numTextView = rootView.findViewById(id);
      if (numTextView == null) {
        break missingId;
      }

      id = R.id.pic_ImageView;
      ImageView picImageView = rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here; this local and the first
      // constructor argument are the same object.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new PediatricRightItemBinding((LinearLayout) rootView, lableTextView, nameTextView,
          numTextView, picImageView, rootView_);
    }
    // The resource name of the missing ID becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
