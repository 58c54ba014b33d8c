/*
 * Binds layout activity_edit_address under a LinearLayout root, giving typed access to three
 * EditText inputs, the area and save TextViews and a ToggleButton. Both inflate methods lead into
 * bind, which looks up the six ids in turn. It either returns a binding with all six set or throws
 * an exception naming the first id it could not find.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final TextView areaTextView;

  @NonNull
  public final ToggleButton defaultToggleButton;

  @NonNull
  public final EditText deliveryPhoneEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView saveTextView;

  /**
   * Private, so only bind creates instances, and every argument has been checked as non-null
   * before this runs.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEditText, @NonNull TextView areaTextView,
      @NonNull ToggleButton defaultToggleButton, @NonNull EditText deliveryPhoneEditText,
      @NonNull EditText nameEditText, @NonNull TextView saveTextView) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.areaTextView = areaTextView;
    this.defaultToggleButton = defaultToggleButton;
    this.deliveryPhoneEditText = deliveryPhoneEditText;
    this.nameEditText = nameEditText;
    this.saveTextView = saveTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific LayoutParams while
    // still returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree holds all six ids. The lookup order decides which
   * missing id gets reported when more than one is absent.
   */
  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so the failure path below can name the exact view
      // that was absent.
      id = R.id.address_EditText;
      EditText addressEditText = rootView.findViewById(id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.area_TextView;
      TextView areaTextView = rootView.findViewById(id);
      if (areaTextView == null) {
        break missingId;
      }

      id = R.id.default_ToggleButton;
      ToggleButton defaultToggleButton = rootView.findViewById(id);
      if (defaultToggleButton == null) {
        break missingId;
      }

      id = R.id.deliveryPhone_EditText;
      EditText deliveryPhoneEditText = rootView.findViewById(id);
      if (deliveryPhoneEditText == null) {
        break missingId;
      }

      id = R.id.name_EditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.save_TextView;
      TextView saveTextView = rootView.findViewById(id);
      if (saveTextView == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so the constructor never receives null.
      return new ActivityEditAddressBinding((LinearLayout) rootView, addressEditText, areaTextView,
          defaultToggleButton, deliveryPhoneEditText, nameEditText, saveTextView);
    }
    // Converts the last id tried, the one that failed, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
