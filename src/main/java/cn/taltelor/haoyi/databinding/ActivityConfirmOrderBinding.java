/*
 * Binds the activity_confirm_order layout, a LinearLayout root, to twenty-four child views. These
 * include amount and fee TextViews, address and delivery views, an agreement CheckBox and patient
 * EditTexts. There are also a sexRadioGroup with two RadioButtons, two RecyclerViews and a submit
 * TextView. inflate constructs the tree and hands it to bind, which checks each of the twenty-four
 * ids in turn. It builds the holder only if all resolve, and otherwise throws NullPointerException
 * naming the first missing id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; the child fields below are public final and never
   * reassigned after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * actualAmount2TextView and actualAmountTextView are distinct views with distinct ids, and
   * nothing in the binding ties their contents together.
   */
  @NonNull
  public final TextView actualAmount2TextView;

  @NonNull
  public final TextView actualAmountTextView;

  /**
   * Both address containers, this one and noaddressLinearLayout, are required by bind whatever
   * their visibility at runtime.
   */
  @NonNull
  public final LinearLayout addressLinearLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout agreeLinearLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final TextView cfyHintTextView;

  @NonNull
  public final RecyclerView commodityRecyclerView;

  @NonNull
  public final TextView deliveryNameTextView;

  @NonNull
  public final TextView deliveryPhoneTextView;

  /**
   * nanRadioButton and nvRadioButton are bound as separate fields alongside sexRadioGroup. The
   * binding does not record which group, if any, contains them.
   */
  @NonNull
  public final RadioButton nanRadioButton;

  @NonNull
  public final LinearLayout noaddressLinearLayout;

  @NonNull
  public final RadioButton nvRadioButton;

  @NonNull
  public final TextView orderTotalAmountTextView;

  @NonNull
  public final LinearLayout orderTypeLinearLayout;

  @NonNull
  public final EditText patientAgeEditText;

  @NonNull
  public final EditText patientNameEditText;

  @NonNull
  public final EditText patientPhoneEditText;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final RadioGroup sexRadioGroup;

  @NonNull
  public final TextView shippingFeeTextView;

  @NonNull
  public final TextView submitTextView;

  @NonNull
  public final EditText userRemarkEditText;

  /**
   * Takes twenty-five parameters: the root first, then the twenty-four children in the same order
   * as the fields, sorted by id name. bind is its only caller.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualAmount2TextView, @NonNull TextView actualAmountTextView,
      @NonNull LinearLayout addressLinearLayout, @NonNull TextView addressTextView,
      @NonNull CheckBox agreeCheckBox, @NonNull LinearLayout agreeLinearLayout,
      @NonNull LinearLayout bottomLinearLayout, @NonNull TextView cfyHintTextView,
      @NonNull RecyclerView commodityRecyclerView, @NonNull TextView deliveryNameTextView,
      @NonNull TextView deliveryPhoneTextView, @NonNull RadioButton nanRadioButton,
      @NonNull LinearLayout noaddressLinearLayout, @NonNull RadioButton nvRadioButton,
      @NonNull TextView orderTotalAmountTextView, @NonNull LinearLayout orderTypeLinearLayout,
      @NonNull EditText patientAgeEditText, @NonNull EditText patientNameEditText,
      @NonNull EditText patientPhoneEditText, @NonNull RecyclerView picRecyclerView,
      @NonNull RadioGroup sexRadioGroup, @NonNull TextView shippingFeeTextView,
      @NonNull TextView submitTextView, @NonNull EditText userRemarkEditText) {
    // Only assignments happen here, so constructing the binding changes no view's state,
    // visibility or content.
    this.rootView = rootView;
    this.actualAmount2TextView = actualAmount2TextView;
    this.actualAmountTextView = actualAmountTextView;
    this.addressLinearLayout = addressLinearLayout;
    this.addressTextView = addressTextView;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeLinearLayout = agreeLinearLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.cfyHintTextView = cfyHintTextView;
    this.commodityRecyclerView = commodityRecyclerView;
    this.deliveryNameTextView = deliveryNameTextView;
    this.deliveryPhoneTextView = deliveryPhoneTextView;
    this.nanRadioButton = nanRadioButton;
    this.noaddressLinearLayout = noaddressLinearLayout;
    this.nvRadioButton = nvRadioButton;
    this.orderTotalAmountTextView = orderTotalAmountTextView;
    this.orderTypeLinearLayout = orderTypeLinearLayout;
    this.patientAgeEditText = patientAgeEditText;
    this.patientNameEditText = patientNameEditText;
    this.patientPhoneEditText = patientPhoneEditText;
    this.picRecyclerView = picRecyclerView;
    this.sexRadioGroup = sexRadioGroup;
    this.shippingFeeTextView = shippingFeeTextView;
    this.submitTextView = submitTextView;
    this.userRemarkEditText = userRemarkEditText;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached convenience form; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent. addView
    // then attaches it only on request, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw below can name whichever view was not found.
    int id;
    missingId: {
      // Each findViewById searches the subtree under rootView. Binding once and keeping the fields
      // avoids repeating these twenty-four searches.
      id = R.id.actualAmount2_TextView;
      TextView actualAmount2TextView = rootView.findViewById(id);
      if (actualAmount2TextView == null) {
        break missingId;
      }

      id = R.id.actualAmount_TextView;
      TextView actualAmountTextView = rootView.findViewById(id);
      if (actualAmountTextView == null) {
        break missingId;
      }

      id = R.id.address_LinearLayout;
      LinearLayout addressLinearLayout = rootView.findViewById(id);
      if (addressLinearLayout == null) {
        break missingId;
      }

      id = R.id.address_TextView;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.agree_CheckBox;
      // The CheckBox type comes only from this assignment. A view with this id of another class
      // raises ClassCastException instead of the missing-id error.
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agree_LinearLayout;
      LinearLayout agreeLinearLayout = rootView.findViewById(id);
      if (agreeLinearLayout == null) {
        break missingId;
      }

      id = R.id.bottom_LinearLayout;
      LinearLayout bottomLinearLayout = rootView.findViewById(id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.cfyHint_TextView;
      TextView cfyHintTextView = rootView.findViewById(id);
      if (cfyHintTextView == null) {
        break missingId;
      }

      id = R.id.commodity_RecyclerView;
      RecyclerView commodityRecyclerView = rootView.findViewById(id);
      if (commodityRecyclerView == null) {
        break missingId;
      }

      id = R.id.deliveryName_TextView;
      TextView deliveryNameTextView = rootView.findViewById(id);
      if (deliveryNameTextView == null) {
        break missingId;
      }

      id = R.id.deliveryPhone_TextView;
      TextView deliveryPhoneTextView = rootView.findViewById(id);
      if (deliveryPhoneTextView == null) {
        break missingId;
      }

      id = R.id.nan_RadioButton;
      RadioButton nanRadioButton = rootView.findViewById(id);
      if (nanRadioButton == null) {
        break missingId;
      }

      id = R.id.noaddress_LinearLayout;
      LinearLayout noaddressLinearLayout = rootView.findViewById(id);
      if (noaddressLinearLayout == null) {
        break missingId;
      }

      id = R.id.nv_RadioButton;
      RadioButton nvRadioButton = rootView.findViewById(id);
      if (nvRadioButton == null) {
        break missingId;
      }

      id = R.id.orderTotalAmount_TextView;
      TextView orderTotalAmountTextView = rootView.findViewById(id);
      if (orderTotalAmountTextView == null) {
        break missingId;
      }

      id = R.id.orderType_LinearLayout;
      LinearLayout orderTypeLinearLayout = rootView.findViewById(id);
      if (orderTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.patientAge_EditText;
      EditText patientAgeEditText = rootView.findViewById(id);
      if (patientAgeEditText == null) {
        break missingId;
      }

      id = R.id.patientName_EditText;
      EditText patientNameEditText = rootView.findViewById(id);
      if (patientNameEditText == null) {
        break missingId;
      }

      id = R.id.patientPhone_EditText;
      EditText patientPhoneEditText = rootView.findViewById(id);
      if (patientPhoneEditText == null) {
        break missingId;
      }

      id = R.id.pic_RecyclerView;
      RecyclerView picRecyclerView = rootView.findViewById(id);
      if (picRecyclerView == null) {
        break missingId;
      }

      // The group is looked up after its two buttons; this order matters only for which id is
      // reported when several are missing.
      id = R.id.sex_RadioGroup;
      RadioGroup sexRadioGroup = rootView.findViewById(id);
      if (sexRadioGroup == null) {
        break missingId;
      }

      id = R.id.shippingFee_TextView;
      TextView shippingFeeTextView = rootView.findViewById(id);
      if (shippingFeeTextView == null) {
        break missingId;
      }

      id = R.id.submit_TextView;
      TextView submitTextView = rootView.findViewById(id);
      if (submitTextView == null) {
        break missingId;
      }

      id = R.id.userRemark_EditText;
      EditText userRemarkEditText = rootView.findViewById(id);
      if (userRemarkEditText == null) {
        break missingId;
      }

      // The argument order must match the parameter order. The nine TextView and four EditText
      // parameters could be swapped without a compile error, silently wiring views to the wrong
      // fields.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, actualAmount2TextView,
          actualAmountTextView, addressLinearLayout, addressTextView, agreeCheckBox,
          agreeLinearLayout, bottomLinearLayout, cfyHintTextView, commodityRecyclerView,
          deliveryNameTextView, deliveryPhoneTextView, nanRadioButton, noaddressLinearLayout,
          nvRadioButton, orderTotalAmountTextView, orderTypeLinearLayout, patientAgeEditText,
          patientNameEditText, patientPhoneEditText, picRecyclerView, sexRadioGroup,
          shippingFeeTextView, submitTextView, userRemarkEditText);
    }
    // Reached only by a break. Example: if userRemark_EditText alone is absent, the twenty-three
    // earlier lookups succeed and id stays R.id.userRemark_EditText. The message then carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
