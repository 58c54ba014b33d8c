/*
 * Binds layout activity_find_password under a ConstraintLayout root. It exposes an included
 * header, four EditText fields, two ImageView switches, a ProgressBar called loading and two
 * TextViews. The inflate methods produce the root and call bind. bind resolves the header first,
 * then the nine remaining ids in a fixed order, and builds the binding only when all of them
 * exist. A missing id stops bind with a NullPointerException that names it.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActivityHeaderBinding activityHeader;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etPswAgain;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView ivConfirmPswSwitch;

  @NonNull
  public final ImageView ivNewPswSwitch;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetVerify;

  /**
   * Private, so only bind creates instances, after it has checked every argument. The parameter
   * order matches the order of the lookups in bind.
   */
  private ActivityFindPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActivityHeaderBinding activityHeader, @NonNull EditText etPhone,
      @NonNull EditText etPsw, @NonNull EditText etPswAgain, @NonNull EditText etVerify,
      @NonNull ImageView ivConfirmPswSwitch, @NonNull ImageView ivNewPswSwitch,
      @NonNull ProgressBar loading, @NonNull TextView tvCommit, @NonNull TextView tvGetVerify) {
    this.rootView = rootView;
    this.activityHeader = activityHeader;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.etPswAgain = etPswAgain;
    this.etVerify = etVerify;
    this.ivConfirmPswSwitch = ivConfirmPswSwitch;
    this.ivNewPswSwitch = ivNewPswSwitch;
    this.loading = loading;
    this.tvCommit = tvCommit;
    this.tvGetVerify = tvGetVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attachment, so the root is left
   * for the caller to place.
   */
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this labeled block by break, and the statements after the block run
    // only in that case.
    missingId: {
      id = R.id.activity_header;
      View activityHeader = rootView.findViewById(id);
      if (activityHeader == null) {
        break missingId;
      }
      // Wrapping the header in its own binding means its children are reached as fields of
      // activityHeader. The header is wrapped before the remaining nine lookups run.
      IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

      // From here each id is set just before its lookup, so a failure names whichever view was
      // missing.
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = rootView.findViewById(id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_psw_again;
      EditText etPswAgain = rootView.findViewById(id);
      if (etPswAgain == null) {
        break missingId;
      }

      id = R.id.et_verify;
      EditText etVerify = rootView.findViewById(id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.iv_confirm_psw_switch;
      ImageView ivConfirmPswSwitch = rootView.findViewById(id);
      if (ivConfirmPswSwitch == null) {
        break missingId;
      }

      id = R.id.iv_new_psw_switch;
      ImageView ivNewPswSwitch = rootView.findViewById(id);
      if (ivNewPswSwitch == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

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

      // Built only when every lookup above succeeded. The ConstraintLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityFindPasswordBinding((ConstraintLayout) rootView, binding_activityHeader,
          etPhone, etPsw, etPswAgain, etVerify, ivConfirmPswSwitch, ivNewPswSwitch, loading,
          tvCommit, tvGetVerify);
    }
    // A named id rather than a number makes the thrown message point to the missing view's entry,
    // for example one ending in id/et_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
