/*
 * Holds the views of the dialog_update_tip layout: two buttons, a background image, a
 * NumberProgressBar from the appupdate library and three text views under a LinearLayout root.
 * inflate feeds bind, which resolves the seven ids in a fixed order, then builds the instance or
 * throws, naming the first missing id.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.azhon.appupdate.dialog.NumberProgressBar;

public final class DialogUpdateTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as the library's NumberProgressBar, so the view at np_bar must be that class; a
   * different class there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NumberProgressBar npBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull ImageView ivBg, @NonNull NumberProgressBar npBar,
      @NonNull TextView tvDescription, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.ivBg = ivBg;
    this.npBar = npBar;
    this.tvDescription = tvDescription;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached at inflation regardless of attachToParent; the parent only supplies layout params,
    // and the returned root is the dialog view.
    View root = inflater.inflate(R.layout.dialog_update_tip, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateTipBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The order is btn_cancel, btn_update, iv_bg, np_bar, tv_description, tv_size, tv_title; with
    // iv_bg and tv_size both missing, the break fires at iv_bg and the message names it.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.np_bar;
      NumberProgressBar npBar = rootView.findViewById(id);
      if (npBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogUpdateTipBinding((LinearLayout) rootView, btnCancel, btnUpdate, ivBg, npBar,
          tvDescription, tvSize, tvTitle);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
