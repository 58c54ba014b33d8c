/*
 * Connects the home_keshi_doctor_item layout to typed references: eleven child views, mostly text
 * views, plus one image view and one plain view. inflate creates the tree and hands its root to
 * bind. bind checks every ID in a fixed order, and a single missing child makes it throw before
 * any holder is built. Once built, the holder never changes its fields, and callers fill them with
 * data for one list entry. The root must be a LinearLayout.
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

public final class HomeKeshiDoctorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askTextView;

  @NonNull
  public final View driver;

  @NonNull
  public final TextView inquiryNumTextView;

  @NonNull
  public final TextView lastInquiryPriceTextView;

  @NonNull
  public final TextView orgGradeTextView;

  @NonNull
  public final TextView orgRegNameTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView positiveNumTextView;

  @NonNull
  public final TextView skillTextView;

  @NonNull
  public final TextView staffNameTextView;

  @NonNull
  public final TextView titleNameTextView;

  private HomeKeshiDoctorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView askTextView, @NonNull View driver, @NonNull TextView inquiryNumTextView,
      @NonNull TextView lastInquiryPriceTextView, @NonNull TextView orgGradeTextView,
      @NonNull TextView orgRegNameTextView, @NonNull ImageView photoImageView,
      @NonNull TextView positiveNumTextView, @NonNull TextView skillTextView,
      @NonNull TextView staffNameTextView, @NonNull TextView titleNameTextView) {
    this.rootView = rootView;
    this.askTextView = askTextView;
    this.driver = driver;
    this.inquiryNumTextView = inquiryNumTextView;
    this.lastInquiryPriceTextView = lastInquiryPriceTextView;
    this.orgGradeTextView = orgGradeTextView;
    this.orgRegNameTextView = orgRegNameTextView;
    this.photoImageView = photoImageView;
    this.positiveNumTextView = positiveNumTextView;
    this.skillTextView = skillTextView;
    this.staffNameTextView = staffNameTextView;
    this.titleNameTextView = titleNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKeshiDoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeKeshiDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params. Attaching, when
    // requested, is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_keshi_doctor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeKeshiDoctorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, and a null result breaks out to the throw with that ID.
    // Lookups stop at the first failure. For example, if the first six views resolve but
    // photo_ImageView does not, the exception names R.id.photo_ImageView, and the four views after
    // it are never searched.
    missingId: {
      id = R.id.ask_TextView;
      TextView askTextView = rootView.findViewById(id);
      if (askTextView == null) {
        break missingId;
      }

      id = R.id.driver;
      // driver is typed as View, so any widget with this ID passes.
      View driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.inquiryNum_TextView;
      TextView inquiryNumTextView = rootView.findViewById(id);
      if (inquiryNumTextView == null) {
        break missingId;
      }

      id = R.id.lastInquiryPrice_TextView;
      TextView lastInquiryPriceTextView = rootView.findViewById(id);
      if (lastInquiryPriceTextView == null) {
        break missingId;
      }

      id = R.id.orgGrade_TextView;
      TextView orgGradeTextView = rootView.findViewById(id);
      if (orgGradeTextView == null) {
        break missingId;
      }

      id = R.id.orgRegName_TextView;
      TextView orgRegNameTextView = rootView.findViewById(id);
      if (orgRegNameTextView == null) {
        break missingId;
      }

      id = R.id.photo_ImageView;
      // This is the only image view among the children. If the view with this ID is not an
      // ImageView, the assignment throws ClassCastException.
      ImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.positiveNum_TextView;
      TextView positiveNumTextView = rootView.findViewById(id);
      if (positiveNumTextView == null) {
        break missingId;
      }

      id = R.id.skill_TextView;
      TextView skillTextView = rootView.findViewById(id);
      if (skillTextView == null) {
        break missingId;
      }

      id = R.id.staffName_TextView;
      TextView staffNameTextView = rootView.findViewById(id);
      if (staffNameTextView == null) {
        break missingId;
      }

      id = R.id.titleName_TextView;
      TextView titleNameTextView = rootView.findViewById(id);
      if (titleNameTextView == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed. A top element that is not a
      // LinearLayout then throws ClassCastException.
      return new HomeKeshiDoctorItemBinding((LinearLayout) rootView, askTextView, driver,
          inquiryNumTextView, lastInquiryPriceTextView, orgGradeTextView, orgRegNameTextView,
          photoImageView, positiveNumTextView, skillTextView, staffNameTextView, titleNameTextView);
    }
    // The NullPointerException message gives the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
