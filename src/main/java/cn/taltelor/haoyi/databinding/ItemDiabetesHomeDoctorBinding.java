/*
 * Holds typed references to the views of the item_diabetes_home_doctor layout: five text views and
 * one image view under a CardView root. Both inflate overloads inflate that layout and hand the
 * root to bind. bind resolves ask_TextView, orgGrade_TextView, orgRegName_TextView,
 * photo_ImageView, staffName_TextView and titleName_TextView in that order. Only when all six
 * lookups succeed does bind call the private constructor; the first failure skips the rest and is
 * reported as a NullPointerException with that id's resource name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ItemDiabetesHomeDoctorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView askTextView;

  @NonNull
  public final TextView orgGradeTextView;

  @NonNull
  public final TextView orgRegNameTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView staffNameTextView;

  @NonNull
  public final TextView titleNameTextView;

  /**
   * The constructor is private, so every instance comes from bind with all six views already
   * null-checked.
   */
  private ItemDiabetesHomeDoctorBinding(@NonNull CardView rootView, @NonNull TextView askTextView,
      @NonNull TextView orgGradeTextView, @NonNull TextView orgRegNameTextView,
      @NonNull ImageView photoImageView, @NonNull TextView staffNameTextView,
      @NonNull TextView titleNameTextView) {
    this.rootView = rootView;
    this.askTextView = askTextView;
    this.orgGradeTextView = orgGradeTextView;
    this.orgRegNameTextView = orgRegNameTextView;
    this.photoImageView = photoImageView;
    this.staffNameTextView = staffNameTextView;
    this.titleNameTextView = titleNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiabetesHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item; the caller must later add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiabetesHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the CardView root rather than parent. addView then
    // attaches it if asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_diabetes_home_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiabetesHomeDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if photo_ImageView is absent, the three text lookups before it succeed and id is
    // left at R.id.photo_ImageView. The staffName_TextView and titleName_TextView lookups never
    // run.
    missingId: {
      id = R.id.ask_TextView;
      TextView askTextView = rootView.findViewById(id);
      if (askTextView == null) {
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
      ImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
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

      // The cast to CardView throws ClassCastException if another view type is passed.
      return new ItemDiabetesHomeDoctorBinding((CardView) rootView, askTextView, orgGradeTextView,
          orgRegNameTextView, photoImageView, staffNameTextView, titleNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
