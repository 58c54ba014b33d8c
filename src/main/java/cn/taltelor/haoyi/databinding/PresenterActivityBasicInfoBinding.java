/*
 * Binds the presenter_activity_basic_info layout to typed fields. These include a header image
 * inside a header layout, name, mobile and ID card edit texts, and birthday, nation, educational
 * level and relation type text views with their title labels. There are also a sex RadioGroup with
 * two RadioButtons, a default ToggleButton, and an embedded title bar held as its own
 * WhiteTitileLayoutBinding. inflate produces the view tree and delegates to bind. bind resolves
 * eighteen IDs in a fixed order, stopping at the first missing one, and binds the title bar last,
 * after every plain view has been found.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class PresenterActivityBasicInfoBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthdayTextView;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final ToggleButton defaultToggleButton;

  @NonNull
  public final TextView educationalLevelTextView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final EditText idCardEditText;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameTitle;

  /**
   * Bound by its own ID rather than through sexRadioGroup; bind does not check that it sits inside
   * that group.
   */
  @NonNull
  public final RadioButton nanRadioButton;

  @NonNull
  public final TextView nationTextView;

  /**
   * Like nanRadioButton, resolved independently of the group that holds it.
   */
  @NonNull
  public final RadioButton nvRadioButton;

  @NonNull
  public final TextView relationTypeTextView;

  /**
   * Found by ID separately from the two RadioButtons, so the fields do not depend on the group's
   * child order.
   */
  @NonNull
  public final RadioGroup sexRadioGroup;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final TextView supporterRelationTypeTitle;

  /**
   * Holds a nested binding rather than a view. bind finds the title_LinearLayout view and wraps it
   * with WhiteTitileLayoutBinding.bind, and callers work with the title bar through that binding
   * type.
   */
  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  /**
   * Private, so instances come only from bind, which supplies every view already resolved and the
   * title binding already built.
   */
  private PresenterActivityBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthdayTextView, @NonNull TextView birthdayTitle,
      @NonNull ToggleButton defaultToggleButton, @NonNull TextView educationalLevelTextView,
      @NonNull ImageView headerImageView, @NonNull LinearLayout headerLinearLayout,
      @NonNull EditText idCardEditText, @NonNull EditText mobileEditText,
      @NonNull EditText nameEditText, @NonNull TextView nameTitle,
      @NonNull RadioButton nanRadioButton, @NonNull TextView nationTextView,
      @NonNull RadioButton nvRadioButton, @NonNull TextView relationTypeTextView,
      @NonNull RadioGroup sexRadioGroup, @NonNull TextView sexTitle,
      @NonNull TextView supporterRelationTypeTitle,
      @NonNull WhiteTitileLayoutBinding titleLinearLayout) {
    this.rootView = rootView;
    this.birthdayTextView = birthdayTextView;
    this.birthdayTitle = birthdayTitle;
    this.defaultToggleButton = defaultToggleButton;
    this.educationalLevelTextView = educationalLevelTextView;
    this.headerImageView = headerImageView;
    this.headerLinearLayout = headerLinearLayout;
    this.idCardEditText = idCardEditText;
    this.mobileEditText = mobileEditText;
    this.nameEditText = nameEditText;
    this.nameTitle = nameTitle;
    this.nanRadioButton = nanRadioButton;
    this.nationTextView = nationTextView;
    this.nvRadioButton = nvRadioButton;
    this.relationTypeTextView = relationTypeTextView;
    this.sexRadioGroup = sexRadioGroup;
    this.sexTitle = sexTitle;
    this.supporterRelationTypeTitle = supporterRelationTypeTitle;
    this.titleLinearLayout = titleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. A given parent still provides
    // layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.presenter_activity_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterActivityBasicInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    // For example, if mobile_EditText is the only missing view, the first seven lookups succeed,
    // id is set to R.id.mobile_EditText, and the break skips the remaining ten.
    missingId: {
      id = R.id.birthday_TextView;
      TextView birthdayTextView = rootView.findViewById(id);
      if (birthdayTextView == null) {
        break missingId;
      }

      id = R.id.birthdayTitle;
      TextView birthdayTitle = rootView.findViewById(id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.default_ToggleButton;
      ToggleButton defaultToggleButton = rootView.findViewById(id);
      if (defaultToggleButton == null) {
        break missingId;
      }

      id = R.id.educationalLevel_TextView;
      TextView educationalLevelTextView = rootView.findViewById(id);
      if (educationalLevelTextView == null) {
        break missingId;
      }

      id = R.id.header_ImageView;
      ImageView headerImageView = rootView.findViewById(id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_LinearLayout;
      LinearLayout headerLinearLayout = rootView.findViewById(id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.idCard_EditText;
      EditText idCardEditText = rootView.findViewById(id);
      if (idCardEditText == null) {
        break missingId;
      }

      id = R.id.mobile_EditText;
      EditText mobileEditText = rootView.findViewById(id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.name_EditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nan_RadioButton;
      RadioButton nanRadioButton = rootView.findViewById(id);
      if (nanRadioButton == null) {
        break missingId;
      }

      id = R.id.nation_TextView;
      TextView nationTextView = rootView.findViewById(id);
      if (nationTextView == null) {
        break missingId;
      }

      id = R.id.nv_RadioButton;
      RadioButton nvRadioButton = rootView.findViewById(id);
      if (nvRadioButton == null) {
        break missingId;
      }

      id = R.id.relationType_TextView;
      TextView relationTypeTextView = rootView.findViewById(id);
      if (relationTypeTextView == null) {
        break missingId;
      }

      id = R.id.sex_RadioGroup;
      RadioGroup sexRadioGroup = rootView.findViewById(id);
      if (sexRadioGroup == null) {
        break missingId;
      }

      id = R.id.sexTitle;
      TextView sexTitle = rootView.findViewById(id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.supporterRelationTypeTitle;
      TextView supporterRelationTypeTitle = rootView.findViewById(id);
      if (supporterRelationTypeTitle == null) {
        break missingId;
      }

      // The title bar is fetched as a plain View because only its nested binding is stored; a null
      // here still reports title_LinearLayout through the shared error path.
      id = R.id.title_LinearLayout;
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      // Exceptions thrown inside WhiteTitileLayoutBinding.bind propagate directly rather than
      // through the missing-ID message below, because they leave the labeled block without a
      // break.
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // lookups have already run.
      return new PresenterActivityBasicInfoBinding((LinearLayout) rootView, birthdayTextView,
          birthdayTitle, defaultToggleButton, educationalLevelTextView, headerImageView,
          headerLinearLayout, idCardEditText, mobileEditText, nameEditText, nameTitle,
          nanRadioButton, nationTextView, nvRadioButton, relationTypeTextView, sexRadioGroup,
          sexTitle, supporterRelationTypeTitle, binding_titleLinearLayout);
    }
    // getResourceName turns the integer held in id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
