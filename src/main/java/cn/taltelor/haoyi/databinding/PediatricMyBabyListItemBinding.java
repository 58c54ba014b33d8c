/*
 * Binds one list row from the pediatric_my_baby_list_item layout to typed fields. Callers then
 * reach its age, name, relation type and current text views, the current check box, the picture
 * view, and the current, edit and delete containers without repeated lookups. Callers either
 * inflate the layout, which then goes through bind, or pass an already inflated view straight to
 * bind. bind resolves each child by ID in a fixed order and fails on the first one absent, so a
 * constructed instance holds a non-null view in every field.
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

public final class PediatricMyBabyListItemBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root object for this field and for the public
   * rootView field, so both refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final CheckBox currentCheckBox;

  @NonNull
  public final LinearLayout currentLinearLayout;

  @NonNull
  public final TextView currentTextView;

  @NonNull
  public final LinearLayout deleteLinearLayout;

  @NonNull
  public final LinearLayout editLinearLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final TextView relationTypeTextView;

  /**
   * Public handle on the row's root layout; bind never searches for it by ID, it is simply the
   * view bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PediatricMyBabyListItemBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView ageTextView, @NonNull CheckBox currentCheckBox,
      @NonNull LinearLayout currentLinearLayout, @NonNull TextView currentTextView,
      @NonNull LinearLayout deleteLinearLayout, @NonNull LinearLayout editLinearLayout,
      @NonNull TextView nameTextView, @NonNull ImageView picImageView,
      @NonNull TextView relationTypeTextView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.ageTextView = ageTextView;
    this.currentCheckBox = currentCheckBox;
    this.currentLinearLayout = currentLinearLayout;
    this.currentTextView = currentTextView;
    this.deleteLinearLayout = deleteLinearLayout;
    this.editLinearLayout = editLinearLayout;
    this.nameTextView = nameTextView;
    this.picImageView = picImageView;
    this.relationTypeTextView = relationTypeTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PediatricMyBabyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the row is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricMyBabyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, while a given parent still lets
    // the inflater create matching layout params for the root. With attachToParent true the parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pediatric_my_baby_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricMyBabyListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    // id is set before each lookup, so at a break it holds the first missing ID. For example, if
    // age_TextView is found but current_CheckBox is not, the error names current_CheckBox and the
    // seven later views are never searched.
    missingId: {
      id = R.id.age_TextView;
      TextView ageTextView = rootView.findViewById(id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.current_CheckBox;
      CheckBox currentCheckBox = rootView.findViewById(id);
      if (currentCheckBox == null) {
        break missingId;
      }

      id = R.id.current_LinearLayout;
      LinearLayout currentLinearLayout = rootView.findViewById(id);
      if (currentLinearLayout == null) {
        break missingId;
      }

      id = R.id.current_TextView;
      TextView currentTextView = rootView.findViewById(id);
      if (currentTextView == null) {
        break missingId;
      }

      id = R.id.delete_LinearLayout;
      LinearLayout deleteLinearLayout = rootView.findViewById(id);
      if (deleteLinearLayout == null) {
        break missingId;
      }

      id = R.id.edit_LinearLayout;
      LinearLayout editLinearLayout = rootView.findViewById(id);
      if (editLinearLayout == null) {
        break missingId;
      }

      id = R.id.name_TextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pic_ImageView;
      ImageView picImageView = rootView.findViewById(id);
      if (picImageView == null) {
        break missingId;
      }

      id = R.id.relationType_TextView;
      TextView relationTypeTextView = rootView.findViewById(id);
      if (relationTypeTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the same object
      // fills both root fields through the constructor.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new PediatricMyBabyListItemBinding((LinearLayout) rootView, ageTextView,
          currentCheckBox, currentLinearLayout, currentTextView, deleteLinearLayout,
          editLinearLayout, nameTextView, picImageView, relationTypeTextView, rootView_);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // its own exception if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
