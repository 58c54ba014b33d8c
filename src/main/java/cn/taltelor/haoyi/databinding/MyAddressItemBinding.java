/*
 * Binds my_address_item: a LinearLayout root with two TextViews and three inner LinearLayouts with
 * ids default, delete and edit. inflate creates the tree and passes it to bind, which looks up the
 * five children in order. The constructor runs only once every lookup has succeeded; any absent
 * child ends in a NullPointerException carrying its resource name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MyAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Typed as LinearLayout, so the view with id default_LinearLayout must be one; the assignment in
   * bind throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout defaultLinearLayout;

  @NonNull
  public final LinearLayout deleteLinearLayout;

  @NonNull
  public final TextView deliveryNameTextView;

  @NonNull
  public final LinearLayout editLinearLayout;

  private MyAddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTextView,
      @NonNull LinearLayout defaultLinearLayout, @NonNull LinearLayout deleteLinearLayout,
      @NonNull TextView deliveryNameTextView, @NonNull LinearLayout editLinearLayout) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.defaultLinearLayout = defaultLinearLayout;
    this.deleteLinearLayout = deleteLinearLayout;
    this.deliveryNameTextView = deliveryNameTextView;
    this.editLinearLayout = editLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the item root; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressItemBinding bind(@NonNull View rootView) {
    // Keeps the current lookup id so the error path can name it.
    int id;
    missingId: {
      id = R.id.address_TextView;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.default_LinearLayout;
      LinearLayout defaultLinearLayout = rootView.findViewById(id);
      if (defaultLinearLayout == null) {
        break missingId;
      }

      id = R.id.delete_LinearLayout;
      LinearLayout deleteLinearLayout = rootView.findViewById(id);
      if (deleteLinearLayout == null) {
        break missingId;
      }

      id = R.id.deliveryName_TextView;
      TextView deliveryNameTextView = rootView.findViewById(id);
      if (deliveryNameTextView == null) {
        break missingId;
      }

      id = R.id.edit_LinearLayout;
      LinearLayout editLinearLayout = rootView.findViewById(id);
      if (editLinearLayout == null) {
        break missingId;
      }

      // Cast assumes the layout's root is a LinearLayout.
      return new MyAddressItemBinding((LinearLayout) rootView, addressTextView, defaultLinearLayout,
          deleteLinearLayout, deliveryNameTextView, editLinearLayout);
    }
    // For instance, if edit_LinearLayout alone is missing, the four earlier lookups pass, the
    // fifth breaks, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
