/*
 * Connects the home_bendi_jiankang_item layout to typed references. inflate creates the view tree
 * and sends its root to bind. bind finds seven child views by ID under that root and wraps them,
 * with the root cast to LinearLayout, in a holder whose fields never change. Lookups run in a
 * fixed order and stop at the first missing view, whose resource name goes into the thrown
 * exception. Callers then read the public fields to fill in one item of a list or screen.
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

public final class HomeBendiJiankangItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callImageView;

  @NonNull
  public final ImageView chooseMapImageView;

  @NonNull
  public final View driver;

  @NonNull
  public final ImageView imgUrlImageView;

  @NonNull
  public final TextView operatingHoursTextView;

  @NonNull
  public final TextView orgAddressTextView;

  @NonNull
  public final TextView orgNameTextView;

  private HomeBendiJiankangItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callImageView, @NonNull ImageView chooseMapImageView, @NonNull View driver,
      @NonNull ImageView imgUrlImageView, @NonNull TextView operatingHoursTextView,
      @NonNull TextView orgAddressTextView, @NonNull TextView orgNameTextView) {
    this.rootView = rootView;
    this.callImageView = callImageView;
    this.chooseMapImageView = chooseMapImageView;
    this.driver = driver;
    this.imgUrlImageView = imgUrlImageView;
    this.operatingHoursTextView = operatingHoursTextView;
    this.orgAddressTextView = orgAddressTextView;
    this.orgNameTextView = orgNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBendiJiankangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBendiJiankangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the layout params. When
    // attaching is requested, addView below does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.home_bendi_jiankang_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBendiJiankangItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null leaves the block with id still set to its ID. For
      // example, if both image views resolve but driver does not, the exception names R.id.driver.
      // Views after the failing one are never searched.
      id = R.id.call_ImageView;
      ImageView callImageView = rootView.findViewById(id);
      if (callImageView == null) {
        break missingId;
      }

      id = R.id.chooseMap_ImageView;
      ImageView chooseMapImageView = rootView.findViewById(id);
      if (chooseMapImageView == null) {
        break missingId;
      }

      id = R.id.driver;
      // driver is typed as plain View, so any widget with this ID is accepted.
      View driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.imgUrl_ImageView;
      ImageView imgUrlImageView = rootView.findViewById(id);
      if (imgUrlImageView == null) {
        break missingId;
      }

      id = R.id.operatingHours_TextView;
      TextView operatingHoursTextView = rootView.findViewById(id);
      if (operatingHoursTextView == null) {
        break missingId;
      }

      id = R.id.orgAddress_TextView;
      TextView orgAddressTextView = rootView.findViewById(id);
      if (orgAddressTextView == null) {
        break missingId;
      }

      id = R.id.orgName_TextView;
      TextView orgNameTextView = rootView.findViewById(id);
      if (orgNameTextView == null) {
        break missingId;
      }

      // The root is cast here, so a top element that is not a LinearLayout throws
      // ClassCastException, but only after all seven lookups have succeeded.
      return new HomeBendiJiankangItemBinding((LinearLayout) rootView, callImageView,
          chooseMapImageView, driver, imgUrlImageView, operatingHoursTextView, orgAddressTextView,
          orgNameTextView);
    }
    // getResourceName turns the numeric ID back into its resource name for the message. The
    // failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
