/*
 * Wraps the fragment_mine layout, whose root is a NestedScrollView, as a set of typed view
 * references. Both inflate overloads end in bind. bind checks twenty-two ids one at a time and
 * throws on the first one that is absent, so a returned binding never has a null field. Several
 * ids in the layout use underscores or mixed case, such as child_order, ll_row_3 and
 * title_RelativeLayout, while the matching fields use camel case.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.commons.views.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so that view must be a NestedScrollView or bind
   * throws a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout address;

  /**
   * Typed as the app's CircleImageView, so the view with id avatarImage must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout childOrder;

  @NonNull
  public final LinearLayout drugOrder;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout helperCenter;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final LinearLayout mineAskButton;

  @NonNull
  public final ImageView mineBackground;

  @NonNull
  public final LinearLayout mineHealthCalendarButton;

  @NonNull
  public final LinearLayout myDoctorButton;

  @NonNull
  public final LinearLayout onlineCustomerService;

  @NonNull
  public final LinearLayout patientButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView showMobilePhone;

  @NonNull
  public final TextView showUserName;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  @NonNull
  public final LinearLayout version;

  @NonNull
  public final TextView versionName;

  /**
   * Private and reachable only from bind. Most parameters are LinearLayouts, so the compiler
   * cannot catch two of them swapped in the call that ends bind.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout address, @NonNull CircleImageView avatarImage,
      @NonNull LinearLayout cardView, @NonNull LinearLayout childOrder,
      @NonNull LinearLayout drugOrder, @NonNull LinearLayout feedback,
      @NonNull LinearLayout helperCenter, @NonNull ImageView iconEdit,
      @NonNull LinearLayout llRow3, @NonNull LinearLayout mineAskButton,
      @NonNull ImageView mineBackground, @NonNull LinearLayout mineHealthCalendarButton,
      @NonNull LinearLayout myDoctorButton, @NonNull LinearLayout onlineCustomerService,
      @NonNull LinearLayout patientButton, @NonNull ImageView settingsButton,
      @NonNull TextView showMobilePhone, @NonNull TextView showUserName,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull LinearLayout version,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.about = about;
    this.address = address;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.childOrder = childOrder;
    this.drugOrder = drugOrder;
    this.feedback = feedback;
    this.helperCenter = helperCenter;
    this.iconEdit = iconEdit;
    this.llRow3 = llRow3;
    this.mineAskButton = mineAskButton;
    this.mineBackground = mineBackground;
    this.mineHealthCalendarButton = mineHealthCalendarButton;
    this.myDoctorButton = myDoctorButton;
    this.onlineCustomerService = onlineCustomerService;
    this.patientButton = patientButton;
    this.settingsButton = settingsButton;
    this.showMobilePhone = showMobilePhone;
    this.showUserName = showUserName;
    this.titleRelativeLayout = titleRelativeLayout;
    this.version = version;
    this.versionName = versionName;
  }

  /**
   * The return type is narrowed to NestedScrollView, so callers can use scroll view methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, so the result is the layout root and not the parent.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Needs a non-null parent whenever attachToParent is true; with a null parent, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, but the view's subtree must contain all
   * twenty-two ids and the view itself must be the NestedScrollView root.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.about;
      LinearLayout about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.address;
      LinearLayout address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Example: if child_order is absent, id holds R.id.child_order when the block is left, so
      // the exception message names child_order and not the field name childOrder.
      id = R.id.child_order;
      LinearLayout childOrder = rootView.findViewById(id);
      if (childOrder == null) {
        break missingId;
      }

      id = R.id.drug_order;
      LinearLayout drugOrder = rootView.findViewById(id);
      if (drugOrder == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.helperCenter;
      LinearLayout helperCenter = rootView.findViewById(id);
      if (helperCenter == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = rootView.findViewById(id);
      if (iconEdit == null) {
        break missingId;
      }

      // The layout id ll_row_3 maps to the field llRow3. A search for the field name in layout
      // files will not find it.
      id = R.id.ll_row_3;
      LinearLayout llRow3 = rootView.findViewById(id);
      if (llRow3 == null) {
        break missingId;
      }

      id = R.id.mineAskButton;
      LinearLayout mineAskButton = rootView.findViewById(id);
      if (mineAskButton == null) {
        break missingId;
      }

      id = R.id.mineBackground;
      ImageView mineBackground = rootView.findViewById(id);
      if (mineBackground == null) {
        break missingId;
      }

      id = R.id.mineHealthCalendarButton;
      LinearLayout mineHealthCalendarButton = rootView.findViewById(id);
      if (mineHealthCalendarButton == null) {
        break missingId;
      }

      id = R.id.myDoctorButton;
      LinearLayout myDoctorButton = rootView.findViewById(id);
      if (myDoctorButton == null) {
        break missingId;
      }

      id = R.id.onlineCustomerService;
      LinearLayout onlineCustomerService = rootView.findViewById(id);
      if (onlineCustomerService == null) {
        break missingId;
      }

      id = R.id.patientButton;
      LinearLayout patientButton = rootView.findViewById(id);
      if (patientButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.showMobilePhone;
      TextView showMobilePhone = rootView.findViewById(id);
      if (showMobilePhone == null) {
        break missingId;
      }

      id = R.id.showUserName;
      TextView showUserName = rootView.findViewById(id);
      if (showUserName == null) {
        break missingId;
      }

      // Looked up as title_RelativeLayout; the underscore and capitals survive only in the id, not
      // in the field.
      id = R.id.title_RelativeLayout;
      RelativeLayout titleRelativeLayout = rootView.findViewById(id);
      if (titleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast of rootView is the one
      // remaining way for bind to fail from here.
      return new FragmentMineBinding((NestedScrollView) rootView, about, address, avatarImage,
          cardView, childOrder, drugOrder, feedback, helperCenter, iconEdit, llRow3, mineAskButton,
          mineBackground, mineHealthCalendarButton, myDoctorButton, onlineCustomerService,
          patientButton, settingsButton, showMobilePhone, showUserName, titleRelativeLayout,
          version, versionName);
    }
    // Converts the int id of the first missing view into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
