/*
 * Binds one cancel-reason row: a LinearLayout root holding a CheckBox and a reason TextView. bind
 * looks them up in that order and throws at the first one not found, naming its id, so both fields
 * are non-null in any instance.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MallCancelOrderReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkCheckBox;

  /**
   * The field name follows the renson_TextView id. Renaming that id in the layout means changing
   * R.id.renson_TextView in bind as well.
   */
  @NonNull
  public final TextView rensonTextView;

  private MallCancelOrderReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkCheckBox, @NonNull TextView rensonTextView) {
    this.rootView = rootView;
    this.checkCheckBox = checkCheckBox;
    this.rensonTextView = rensonTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCancelOrderReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCancelOrderReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mall_cancel_order_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCancelOrderReasonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_CheckBox;
      CheckBox checkCheckBox = rootView.findViewById(id);
      if (checkCheckBox == null) {
        break missingId;
      }

      id = R.id.renson_TextView;
      TextView rensonTextView = rootView.findViewById(id);
      if (rensonTextView == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new MallCancelOrderReasonItemBinding((LinearLayout) rootView, checkCheckBox,
          rensonTextView);
    }
    // Example: if the CheckBox is found but renson_TextView is not, id holds R.id.renson_TextView
    // and the message carries its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
