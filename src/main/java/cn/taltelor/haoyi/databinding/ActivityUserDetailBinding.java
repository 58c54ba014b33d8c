/*
 * Holds typed references to the views of the activity_user_detail layout, whose root is a
 * ScrollView. inflate loads the layout and hands its root to bind. bind looks up forty-two views
 * by ID in a fixed order and passes them, with the root, to the private constructor. bind is the
 * only caller of that constructor, and it returns only when every lookup succeeded, so each public
 * field of a built instance refers to a view found under the root. A missing view ends bind with a
 * NullPointerException naming its resource, and a view of the wrong class fails at its assignment
 * with a ClassCastException.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ScrollView because bind casts the view it
   * receives to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so later changes to the
   * layout do not update the reference held here.
   */
  @NonNull
  public final TextView ageArrow;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final TextView ageValue;

  /**
   * Looked up under R.id.avatar_image, so the field name and the resource name differ; search the
   * layout for avatar_image, not avatarImage.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final TextView birthdayArrow;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final TextView birthdayValue;

  /**
   * Field names follow the layout IDs verbatim, which is why constraintLayout3, textView and
   * textView6 keep their numbered names.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final TextView genderArrow;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final TextView genderValue;

  @NonNull
  public final TextView idNumberArrow;

  @NonNull
  public final TextView idNumberTitle;

  @NonNull
  public final TextView idNumberValue;

  @NonNull
  public final TextView idType;

  @NonNull
  public final TextView idTypeTitle;

  @NonNull
  public final TextView nameArrow;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView nationArrow;

  @NonNull
  public final ConstraintLayout nationLayout;

  @NonNull
  public final TextView nationTitle;

  @NonNull
  public final TextView nationValue;

  @NonNull
  public final TextView nickArrow;

  @NonNull
  public final ConstraintLayout nickLayout;

  @NonNull
  public final TextView nickTitleView;

  @NonNull
  public final TextView nickValue;

  @NonNull
  public final TextView occupationArrow;

  @NonNull
  public final ConstraintLayout occupationLayout;

  @NonNull
  public final TextView occupationTitle;

  @NonNull
  public final TextView occupationValue;

  @NonNull
  public final TextView qualificationArrow;

  @NonNull
  public final ConstraintLayout qualificationLayout;

  @NonNull
  public final TextView qualificationTitle;

  @NonNull
  public final TextView qualificationValue;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout validateLayout;

  /**
   * Only bind calls this, passing arguments in this same declaration order. Adding a view means
   * adding a parameter here, an assignment below, and a lookup plus argument in bind. Keep those
   * orders aligned: most parameters share the type TextView, so a swap would still compile but
   * bind the wrong view.
   */
  private ActivityUserDetailBinding(@NonNull ScrollView rootView, @NonNull TextView ageArrow,
      @NonNull TextView ageTitle, @NonNull TextView ageValue, @NonNull CircleImageView avatarImage,
      @NonNull ConstraintLayout avatarLayout, @NonNull TextView birthdayArrow,
      @NonNull TextView birthdayTitle, @NonNull TextView birthdayValue,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView fallback,
      @NonNull TextView genderArrow, @NonNull TextView genderTitle, @NonNull TextView genderValue,
      @NonNull TextView idNumberArrow, @NonNull TextView idNumberTitle,
      @NonNull TextView idNumberValue, @NonNull TextView idType, @NonNull TextView idTypeTitle,
      @NonNull TextView nameArrow, @NonNull ConstraintLayout nameLayout,
      @NonNull TextView nameTitle, @NonNull TextView nameValue, @NonNull TextView nationArrow,
      @NonNull ConstraintLayout nationLayout, @NonNull TextView nationTitle,
      @NonNull TextView nationValue, @NonNull TextView nickArrow,
      @NonNull ConstraintLayout nickLayout, @NonNull TextView nickTitleView,
      @NonNull TextView nickValue, @NonNull TextView occupationArrow,
      @NonNull ConstraintLayout occupationLayout, @NonNull TextView occupationTitle,
      @NonNull TextView occupationValue, @NonNull TextView qualificationArrow,
      @NonNull ConstraintLayout qualificationLayout, @NonNull TextView qualificationTitle,
      @NonNull TextView qualificationValue, @NonNull TextView textView,
      @NonNull TextView textView6, @NonNull TextView titleView,
      @NonNull ConstraintLayout validateLayout) {
    this.rootView = rootView;
    this.ageArrow = ageArrow;
    this.ageTitle = ageTitle;
    this.ageValue = ageValue;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.birthdayArrow = birthdayArrow;
    this.birthdayTitle = birthdayTitle;
    this.birthdayValue = birthdayValue;
    this.constraintLayout3 = constraintLayout3;
    this.fallback = fallback;
    this.genderArrow = genderArrow;
    this.genderTitle = genderTitle;
    this.genderValue = genderValue;
    this.idNumberArrow = idNumberArrow;
    this.idNumberTitle = idNumberTitle;
    this.idNumberValue = idNumberValue;
    this.idType = idType;
    this.idTypeTitle = idTypeTitle;
    this.nameArrow = nameArrow;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.nationArrow = nationArrow;
    this.nationLayout = nationLayout;
    this.nationTitle = nationTitle;
    this.nationValue = nationValue;
    this.nickArrow = nickArrow;
    this.nickLayout = nickLayout;
    this.nickTitleView = nickTitleView;
    this.nickValue = nickValue;
    this.occupationArrow = occupationArrow;
    this.occupationLayout = occupationLayout;
    this.occupationTitle = occupationTitle;
    this.occupationValue = occupationValue;
    this.qualificationArrow = qualificationArrow;
    this.qualificationLayout = qualificationLayout;
    this.qualificationTitle = qualificationTitle;
    this.qualificationValue = qualificationValue;
    this.textView = textView;
    this.textView6 = textView6;
    this.titleView = titleView;
    this.validateLayout = validateLayout;
  }

  /**
   * Returns the ScrollView that bind received, which is the layout's top view when the binding
   * came from inflate.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Loads with no parent, so the root's layout attributes are not turned into layout params and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false builds the root's layout params from parent
    // while still returning the layout root itself. With true the inflater would return parent,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // Attaching is done here instead, which requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView containing every view listed below. Any other root class fails
   * with a ClassCastException at the final cast, which is reached only after all lookups pass.
   */
  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried.
    // The success path returns from inside the block, so the code after it runs only on a miss.
    missingId: {
    // findViewById searches rootView and all its descendants and returns the first match. A
    // duplicated ID in the layout therefore resolves to whichever view the search meets first.
    id = R.id.ageArrow;
    TextView ageArrow = rootView.findViewById(id);
    if (ageArrow == null) {
      break missingId;
    }

    id = R.id.ageTitle;
    TextView ageTitle = rootView.findViewById(id);
    if (ageTitle == null) {
      break missingId;
    }

    id = R.id.ageValue;
    TextView ageValue = rootView.findViewById(id);
    if (ageValue == null) {
      break missingId;
    }

    // The assignment casts the found view to CircleImageView. If avatar_image names a different
    // view class, a ClassCastException is thrown here rather than the missing-view exception.
    id = R.id.avatar_image;
    CircleImageView avatarImage = rootView.findViewById(id);
    if (avatarImage == null) {
      break missingId;
    }

    id = R.id.avatarLayout;
    ConstraintLayout avatarLayout = rootView.findViewById(id);
    if (avatarLayout == null) {
      break missingId;
    }

    id = R.id.birthdayArrow;
    TextView birthdayArrow = rootView.findViewById(id);
    if (birthdayArrow == null) {
      break missingId;
    }

    id = R.id.birthdayTitle;
    TextView birthdayTitle = rootView.findViewById(id);
    if (birthdayTitle == null) {
      break missingId;
    }

    id = R.id.birthdayValue;
    TextView birthdayValue = rootView.findViewById(id);
    if (birthdayValue == null) {
      break missingId;
    }

    id = R.id.constraintLayout3;
    ConstraintLayout constraintLayout3 = rootView.findViewById(id);
    if (constraintLayout3 == null) {
      break missingId;
    }

    // The fallback ID is also looked up by the web view binding. Each search is confined to the
    // rootView passed in, so views with the same ID elsewhere in the window are never matched.
    id = R.id.fallback;
    ImageView fallback = rootView.findViewById(id);
    if (fallback == null) {
      break missingId;
    }

    id = R.id.genderArrow;
    TextView genderArrow = rootView.findViewById(id);
    if (genderArrow == null) {
      break missingId;
    }

    id = R.id.genderTitle;
    TextView genderTitle = rootView.findViewById(id);
    if (genderTitle == null) {
      break missingId;
    }

    id = R.id.genderValue;
    TextView genderValue = rootView.findViewById(id);
    if (genderValue == null) {
      break missingId;
    }

    id = R.id.idNumberArrow;
    TextView idNumberArrow = rootView.findViewById(id);
    if (idNumberArrow == null) {
      break missingId;
    }

    id = R.id.idNumberTitle;
    TextView idNumberTitle = rootView.findViewById(id);
    if (idNumberTitle == null) {
      break missingId;
    }

    id = R.id.idNumberValue;
    TextView idNumberValue = rootView.findViewById(id);
    if (idNumberValue == null) {
      break missingId;
    }

    id = R.id.idType;
    TextView idType = rootView.findViewById(id);
    if (idType == null) {
      break missingId;
    }

    id = R.id.idTypeTitle;
    TextView idTypeTitle = rootView.findViewById(id);
    if (idTypeTitle == null) {
      break missingId;
    }

    id = R.id.nameArrow;
    TextView nameArrow = rootView.findViewById(id);
    if (nameArrow == null) {
      break missingId;
    }

    id = R.id.nameLayout;
    ConstraintLayout nameLayout = rootView.findViewById(id);
    if (nameLayout == null) {
      break missingId;
    }

    id = R.id.nameTitle;
    TextView nameTitle = rootView.findViewById(id);
    if (nameTitle == null) {
      break missingId;
    }

    id = R.id.nameValue;
    TextView nameValue = rootView.findViewById(id);
    if (nameValue == null) {
      break missingId;
    }

    id = R.id.nationArrow;
    TextView nationArrow = rootView.findViewById(id);
    if (nationArrow == null) {
      break missingId;
    }

    id = R.id.nationLayout;
    ConstraintLayout nationLayout = rootView.findViewById(id);
    if (nationLayout == null) {
      break missingId;
    }

    id = R.id.nationTitle;
    TextView nationTitle = rootView.findViewById(id);
    if (nationTitle == null) {
      break missingId;
    }

    id = R.id.nationValue;
    TextView nationValue = rootView.findViewById(id);
    if (nationValue == null) {
      break missingId;
    }

    id = R.id.nickArrow;
    TextView nickArrow = rootView.findViewById(id);
    if (nickArrow == null) {
      break missingId;
    }

    id = R.id.nickLayout;
    ConstraintLayout nickLayout = rootView.findViewById(id);
    if (nickLayout == null) {
      break missingId;
    }

    id = R.id.nickTitleView;
    TextView nickTitleView = rootView.findViewById(id);
    if (nickTitleView == null) {
      break missingId;
    }

    id = R.id.nickValue;
    TextView nickValue = rootView.findViewById(id);
    if (nickValue == null) {
      break missingId;
    }

    id = R.id.occupationArrow;
    TextView occupationArrow = rootView.findViewById(id);
    if (occupationArrow == null) {
      break missingId;
    }

    id = R.id.occupationLayout;
    ConstraintLayout occupationLayout = rootView.findViewById(id);
    if (occupationLayout == null) {
      break missingId;
    }

    id = R.id.occupationTitle;
    TextView occupationTitle = rootView.findViewById(id);
    if (occupationTitle == null) {
      break missingId;
    }

    id = R.id.occupationValue;
    TextView occupationValue = rootView.findViewById(id);
    if (occupationValue == null) {
      break missingId;
    }

    id = R.id.qualificationArrow;
    TextView qualificationArrow = rootView.findViewById(id);
    if (qualificationArrow == null) {
      break missingId;
    }

    id = R.id.qualificationLayout;
    ConstraintLayout qualificationLayout = rootView.findViewById(id);
    if (qualificationLayout == null) {
      break missingId;
    }

    id = R.id.qualificationTitle;
    TextView qualificationTitle = rootView.findViewById(id);
    if (qualificationTitle == null) {
      break missingId;
    }

    id = R.id.qualificationValue;
    TextView qualificationValue = rootView.findViewById(id);
    if (qualificationValue == null) {
      break missingId;
    }

    id = R.id.textView;
    TextView textView = rootView.findViewById(id);
    if (textView == null) {
      break missingId;
    }

    id = R.id.textView6;
    TextView textView6 = rootView.findViewById(id);
    if (textView6 == null) {
      break missingId;
    }

    id = R.id.titleView;
    TextView titleView = rootView.findViewById(id);
    if (titleView == null) {
      break missingId;
    }

    // Last lookup. The order of these checks decides which ID the exception names when several
    // views are absent: with both ageArrow and validateLayout missing, ageArrow is reported.
    id = R.id.validateLayout;
    ConstraintLayout validateLayout = rootView.findViewById(id);
    if (validateLayout == null) {
      break missingId;
    }

    // Reached only when all forty-two lookups returned views. The argument order must match the
    // constructor's parameter list exactly.
    return new ActivityUserDetailBinding((ScrollView) rootView, ageArrow, ageTitle, ageValue,
        avatarImage, avatarLayout, birthdayArrow, birthdayTitle, birthdayValue, constraintLayout3,
        fallback, genderArrow, genderTitle, genderValue, idNumberArrow, idNumberTitle, idNumberValue,
        idType, idTypeTitle, nameArrow, nameLayout, nameTitle, nameValue, nationArrow, nationLayout,
        nationTitle, nationValue, nickArrow, nickLayout, nickTitleView, nickValue, occupationArrow,
        occupationLayout, occupationTitle, occupationValue, qualificationArrow, qualificationLayout,
        qualificationTitle, qualificationValue, textView, textView6, titleView, validateLayout);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so a missing
    // titleView yields a message ending in id/titleView rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
