/*
 * Gives typed access to the layout_session_extra_service views. There are two sets of views, one
 * named pic and one named video, each with a layout, a price TextView and a button. The layout
 * also holds two images, three TextViews and an inner ConstraintLayout. bind looks up twelve child
 * IDs in a fixed order and stops at the first absent one, so a built instance has every field
 * non-null. The root ConstraintLayout is stored twice, as rootView and as sessionExtraService.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class LayoutSessionExtraServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID constraintLayout. It is distinct from the root, which is exposed through
   * sessionExtraService instead.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  /**
   * Bound from the ID imageView2_2, with the underscore dropped in the field name. textView33
   * follows the same pattern with the ID textView3_3.
   */
  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ConstraintLayout sessionExtraPicServiceLayout;

  @NonNull
  public final TextView sessionExtraPicServicePrice;

  /**
   * Refers to the root view itself. It is cast in bind, not looked up, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout sessionExtraService;

  @NonNull
  public final ConstraintLayout sessionExtraVideoServiceLayout;

  @NonNull
  public final TextView sessionExtraVideoServicePrice;

  @NonNull
  public final Button sessionPicServiceButton;

  @NonNull
  public final Button sessionVideoServiceButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView33;

  /**
   * Private so instances come only from bind, which has already null-checked every looked-up
   * argument.
   */
  private LayoutSessionExtraServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2,
      @NonNull ImageView imageView22, @NonNull ConstraintLayout sessionExtraPicServiceLayout,
      @NonNull TextView sessionExtraPicServicePrice,
      @NonNull ConstraintLayout sessionExtraService,
      @NonNull ConstraintLayout sessionExtraVideoServiceLayout,
      @NonNull TextView sessionExtraVideoServicePrice, @NonNull Button sessionPicServiceButton,
      @NonNull Button sessionVideoServiceButton, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView33) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.sessionExtraPicServiceLayout = sessionExtraPicServiceLayout;
    this.sessionExtraPicServicePrice = sessionExtraPicServicePrice;
    this.sessionExtraService = sessionExtraService;
    this.sessionExtraVideoServiceLayout = sessionExtraVideoServiceLayout;
    this.sessionExtraVideoServicePrice = sessionExtraVideoServicePrice;
    this.sessionPicServiceButton = sessionPicServiceButton;
    this.sessionVideoServiceButton = sessionVideoServiceButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutSessionExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root without attaching it.
   * Attaching is then done with addView only when attachToParent is true, and a null parent in
   * that case throws NullPointerException.
   */
  @NonNull
  public static LayoutSessionExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_session_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionExtraServiceBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first missing view, leaving its ID in id. For example, if
    // session_video_service_button is absent, the pic button has already been found, the later
    // text views are never searched, and the exception names the video button's ID.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView2_2;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.session_extra_pic_service_layout;
      ConstraintLayout sessionExtraPicServiceLayout = rootView.findViewById(id);
      if (sessionExtraPicServiceLayout == null) {
        break missingId;
      }

      id = R.id.session_extra_pic_service_price;
      TextView sessionExtraPicServicePrice = rootView.findViewById(id);
      if (sessionExtraPicServicePrice == null) {
        break missingId;
      }

      // Taken from the root by cast, with no ID assignment. id still holds the previous lookup's
      // value, but no break follows this line, so that value is never reported. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout sessionExtraService = (ConstraintLayout) rootView;

      id = R.id.session_extra_video_service_layout;
      ConstraintLayout sessionExtraVideoServiceLayout = rootView.findViewById(id);
      if (sessionExtraVideoServiceLayout == null) {
        break missingId;
      }

      id = R.id.session_extra_video_service_price;
      TextView sessionExtraVideoServicePrice = rootView.findViewById(id);
      if (sessionExtraVideoServicePrice == null) {
        break missingId;
      }

      id = R.id.session_pic_service_button;
      Button sessionPicServiceButton = rootView.findViewById(id);
      if (sessionPicServiceButton == null) {
        break missingId;
      }

      id = R.id.session_video_service_button;
      Button sessionVideoServiceButton = rootView.findViewById(id);
      if (sessionVideoServiceButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView3_3;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and
      // sessionExtraService end up as the same object.
      return new LayoutSessionExtraServiceBinding((ConstraintLayout) rootView, constraintLayout,
          imageView2, imageView22, sessionExtraPicServiceLayout, sessionExtraPicServicePrice,
          sessionExtraService, sessionExtraVideoServiceLayout, sessionExtraVideoServicePrice,
          sessionPicServiceButton, sessionVideoServiceButton, textView2, textView3, textView33);
    }
    // getResourceName gives the package:id/entry form of the missing ID, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
