/*
 * Connects the home_health_calendar_item layout to typed references. inflate creates the view tree
 * and passes its root to bind. bind checks six child IDs in a fixed order, takes the root as a
 * LinearLayout, and builds a holder whose fields never change. If any child is missing, it throws
 * with that child's resource name.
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

public final class HomeHealthCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView chooseMapImageView;

  @NonNull
  public final ImageView dianImageView;

  @NonNull
  public final View driver;

  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTagTextView;

  private HomeHealthCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView chooseMapImageView,
      @NonNull ImageView dianImageView, @NonNull View driver,
      @NonNull LinearLayout rootLinearLayout, @NonNull TextView timeTextView,
      @NonNull TextView titleTagTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.chooseMapImageView = chooseMapImageView;
    this.dianImageView = dianImageView;
    this.driver = driver;
    this.rootLinearLayout = rootLinearLayout;
    this.timeTextView = timeTextView;
    this.titleTagTextView = titleTagTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHealthCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHealthCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and fails if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.home_health_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHealthCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails breaks out with id still set to its ID. For example, if address,
    // chooseMap and dian are found but driver is not, the message names R.id.driver.
    missingId: {
      id = R.id.address_TextView;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.chooseMap_ImageView;
      ImageView chooseMapImageView = rootView.findViewById(id);
      if (chooseMapImageView == null) {
        break missingId;
      }

      id = R.id.dian_ImageView;
      ImageView dianImageView = rootView.findViewById(id);
      if (dianImageView == null) {
        break missingId;
      }

      id = R.id.driver;
      // driver is taken as a plain View, so its widget type is not checked.
      View driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException before the time and titleTag views are searched. The result is the same
      // object as rootView.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = R.id.time_TextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTag_TextView;
      TextView titleTagTextView = rootView.findViewById(id);
      if (titleTagTextView == null) {
        break missingId;
      }

      // The holder stores the root twice, as rootView and as rootLinearLayout.
      return new HomeHealthCalendarItemBinding((LinearLayout) rootView, addressTextView,
          chooseMapImageView, dianImageView, driver, rootLinearLayout, timeTextView,
          titleTagTextView);
    }
    // Reached only through a break. It reports the missing ID by resource name inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
