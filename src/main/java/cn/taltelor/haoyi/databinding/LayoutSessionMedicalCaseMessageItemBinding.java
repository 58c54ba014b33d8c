/*
 * Gives typed access to the layout_session_medical_case_message_item views: a ConstraintLayout
 * root holding an AppCompatImageView and two TextViews, a description and a title. Both inflate
 * overloads end in bind. bind checks the three IDs in turn and throws on the first absent one, and
 * getRoot returns the root for the caller to display.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class LayoutSessionMedicalCaseMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final TextView messageItemMedicalCaseDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes through bind with all three children already null-checked.
   */
  private LayoutSessionMedicalCaseMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView5, @NonNull TextView messageItemMedicalCaseDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.messageItemMedicalCaseDescription = messageItemMedicalCaseDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutSessionMedicalCaseMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionMedicalCaseMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_session_medical_case_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionMedicalCaseMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView5, then message_item_medical_case_description, then tv_title. If both
    // text views were missing, only the description ID would be reported, because the first failed
    // check breaks out.
    missingId: {
      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.message_item_medical_case_description;
      TextView messageItemMedicalCaseDescription = rootView.findViewById(id);
      if (messageItemMedicalCaseDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups have passed.
      return new LayoutSessionMedicalCaseMessageItemBinding((ConstraintLayout) rootView, imageView5,
          messageItemMedicalCaseDescription, tvTitle);
    }
    // getResourceName turns the ID left in id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
