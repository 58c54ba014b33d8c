/*
 * Binds the payment layout: price, time and confirm TextViews, a nested title binding, and two
 * CheckBox-and-container pairs for the wx and zfb options. inflate delegates to bind, which checks
 * eight ids in declaration order. It builds the nested WhiteTitileLayoutBinding as soon as the
 * title view is found, before the remaining four ids are checked. Any missing id aborts with a
 * NullPointerException naming it.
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

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView sureTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  /**
   * Each payment option has a container LinearLayout and a CheckBox under separate ids. Nothing in
   * this binding links them or makes the two boxes exclusive.
   */
  @NonNull
  public final LinearLayout weixinLinearLayout;

  @NonNull
  public final CheckBox wxCheckBox;

  @NonNull
  public final CheckBox zfbCheckBox;

  @NonNull
  public final LinearLayout zfbLinearLayout;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTextView,
      @NonNull TextView sureTextView, @NonNull TextView timeTextView,
      @NonNull WhiteTitileLayoutBinding titleLinearLayout,
      @NonNull LinearLayout weixinLinearLayout, @NonNull CheckBox wxCheckBox,
      @NonNull CheckBox zfbCheckBox, @NonNull LinearLayout zfbLinearLayout) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.sureTextView = sureTextView;
    this.timeTextView = timeTextView;
    this.titleLinearLayout = titleLinearLayout;
    this.weixinLinearLayout = weixinLinearLayout;
    this.wxCheckBox = wxCheckBox;
    this.zfbCheckBox = zfbCheckBox;
    this.zfbLinearLayout = zfbLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater. The parent only shapes layout params, and a true
    // attachToParent relies on the addView below with a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.price_TextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.sure_TextView;
      TextView sureTextView = rootView.findViewById(id);
      if (sureTextView == null) {
        break missingId;
      }

      id = R.id.time_TextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title_LinearLayout;
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      // Runs mid-sequence. If a later id such as zfb_LinearLayout is missing, this nested binding
      // has already been built and is dropped when the exception is thrown.
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      id = R.id.weixin_LinearLayout;
      LinearLayout weixinLinearLayout = rootView.findViewById(id);
      if (weixinLinearLayout == null) {
        break missingId;
      }

      id = R.id.wx_CheckBox;
      CheckBox wxCheckBox = rootView.findViewById(id);
      if (wxCheckBox == null) {
        break missingId;
      }

      id = R.id.zfb_CheckBox;
      CheckBox zfbCheckBox = rootView.findViewById(id);
      if (zfbCheckBox == null) {
        break missingId;
      }

      id = R.id.zfb_LinearLayout;
      LinearLayout zfbLinearLayout = rootView.findViewById(id);
      if (zfbLinearLayout == null) {
        break missingId;
      }

      // All eight lookups succeeded, but the cast still requires the root of the tree to be a
      // LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, priceTextView, sureTextView,
          timeTextView, binding_titleLinearLayout, weixinLinearLayout, wxCheckBox, zfbCheckBox,
          zfbLinearLayout);
    }
    // For example, with only zfb_CheckBox absent, six lookups and the nested bind succeed, id
    // holds the zfb_CheckBox id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
