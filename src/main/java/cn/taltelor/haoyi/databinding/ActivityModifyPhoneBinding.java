/*
 * Binds the change-phone screen's views: two EditTexts, an included title bar wrapped in
 * LayoutTitleBarBinding, and five TextViews, all under a ConstraintLayout root. inflate builds
 * R.layout.activity_modify_phone and hands it to bind. bind checks eight ids in declaration order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etVerify;

  /**
   * Holds the binding of the included title bar, made by LayoutTitleBarBinding.bind, rather than
   * the raw view.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetVerify;

  @NonNull
  public final TextView tvNewPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerifyCode;

  private ActivityModifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNewPhone, @NonNull EditText etVerify,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull TextView tvCommit,
      @NonNull TextView tvGetVerify, @NonNull TextView tvNewPhone, @NonNull TextView tvPhone,
      @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.etNewPhone = etNewPhone;
    this.etVerify = etVerify;
    this.layoutTitle = layoutTitle;
    this.tvCommit = tvCommit;
    this.tvGetVerify = tvGetVerify;
    this.tvNewPhone = tvNewPhone;
    this.tvPhone = tvPhone;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Borrows parent only for layout parameters; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order matters only for the error message: if both et_verify and tv_commit are absent,
    // the message names et_verify because it is checked first.
    missingId: {
      id = R.id.et_new_phone;
      EditText etNewPhone = rootView.findViewById(id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.et_verify;
      EditText etVerify = rootView.findViewById(id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle;
      layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before the TextView lookups, so the title bar's own bind runs even if a later view
      // is absent and the whole call throws.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      // This lookup and the four after it all follow the same pattern: store the id, look up the
      // view, and break on null.
      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_get_verify;
      TextView tvGetVerify = rootView.findViewById(id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.tv_new_phone;
      TextView tvNewPhone = rootView.findViewById(id);
      if (tvNewPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // All eight references are non-null here; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityModifyPhoneBinding((ConstraintLayout) rootView, etNewPhone, etVerify,
          binding_layoutTitle, tvCommit, tvGetVerify, tvNewPhone, tvPhone, tvVerifyCode);
    }
    // getResourceName maps the numeric id back to its declared name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
