/*
 * Holds typed references to the fifteen views of the activity_user_login layout, whose root is a
 * ConstraintLayout. inflate loads the layout and passes its root to bind. bind looks each view up
 * by ID, stops at the first one that is absent, and otherwise builds the instance through the
 * private constructor. All fields are final and set once, so a binding always refers to the views
 * found at bind time.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityUserLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout cbLinearLayout;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so any view class under R.id.line1 passes bind without a cast error; the
   * same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView loginBanner;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final TextView policyPromptTextView;

  /**
   * Declared TextView, so bind accepts any TextView subclass under this ID, a Button included,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView switchLoginMethod;

  @NonNull
  public final EditText username;

  @NonNull
  public final EditText verifyCode;

  /**
   * Only bind calls this, passing arguments in field order. line1 and line2, and the three
   * EditText parameters, share types, so swapping them would still compile but bind the wrong
   * views.
   */
  private ActivityUserLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull LinearLayout cbLinearLayout, @NonNull ConstraintLayout cl,
      @NonNull ImageView imageView, @NonNull View line1, @NonNull View line2, @NonNull Button login,
      @NonNull ImageView loginBanner, @NonNull EditText password,
      @NonNull ImageView passwordImageView, @NonNull TextView policyPromptTextView,
      @NonNull TextView sendCodeButton, @NonNull TextView switchLoginMethod,
      @NonNull EditText username, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.cb = cb;
    this.cbLinearLayout = cbLinearLayout;
    this.cl = cl;
    this.imageView = imageView;
    this.line1 = line1;
    this.line2 = line2;
    this.login = login;
    this.loginBanner = loginBanner;
    this.password = password;
    this.passwordImageView = passwordImageView;
    this.policyPromptTextView = policyPromptTextView;
    this.sendCodeButton = sendCodeButton;
    this.switchLoginMethod = switchLoginMethod;
    this.username = username;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout params while
    // still returning the root itself, which bind must receive.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
    // Lookups run in field order, and the first absent ID stops the chain; with both cb and login
    // absent, the message names cb.
    id = R.id.cb;
    CheckBox cb = rootView.findViewById(id);
    if (cb == null) {
      break missingId;
    }

    // The resource is cb_LinearLayout while the field is cbLinearLayout, so search the layout for
    // the resource name.
    id = R.id.cb_LinearLayout;
    LinearLayout cbLinearLayout = rootView.findViewById(id);
    if (cbLinearLayout == null) {
      break missingId;
    }

    id = R.id.cl;
    ConstraintLayout cl = rootView.findViewById(id);
    if (cl == null) {
      break missingId;
    }

    id = R.id.imageView;
    ImageView imageView = rootView.findViewById(id);
    if (imageView == null) {
      break missingId;
    }

    id = R.id.line1;
    View line1 = rootView.findViewById(id);
    if (line1 == null) {
      break missingId;
    }

    id = R.id.line2;
    View line2 = rootView.findViewById(id);
    if (line2 == null) {
      break missingId;
    }

    id = R.id.login;
    Button login = rootView.findViewById(id);
    if (login == null) {
      break missingId;
    }

    // The layout ID login_banner maps to the loginBanner field.
    id = R.id.login_banner;
    ImageView loginBanner = rootView.findViewById(id);
    if (loginBanner == null) {
      break missingId;
    }

    id = R.id.password;
    EditText password = rootView.findViewById(id);
    if (password == null) {
      break missingId;
    }

    id = R.id.passwordImageView;
    ImageView passwordImageView = rootView.findViewById(id);
    if (passwordImageView == null) {
      break missingId;
    }

    id = R.id.policyPromptTextView;
    TextView policyPromptTextView = rootView.findViewById(id);
    if (policyPromptTextView == null) {
      break missingId;
    }

    id = R.id.sendCodeButton;
    TextView sendCodeButton = rootView.findViewById(id);
    if (sendCodeButton == null) {
      break missingId;
    }

    id = R.id.switchLoginMethod;
    TextView switchLoginMethod = rootView.findViewById(id);
    if (switchLoginMethod == null) {
      break missingId;
    }

    id = R.id.username;
    EditText username = rootView.findViewById(id);
    if (username == null) {
      break missingId;
    }

    id = R.id.verifyCode;
    EditText verifyCode = rootView.findViewById(id);
    if (verifyCode == null) {
      break missingId;
    }

    // Reached only when all fifteen lookups found views; the cast fails if rootView is not a
    // ConstraintLayout.
    return new ActivityUserLoginBinding((ConstraintLayout) rootView, cb, cbLinearLayout, cl,
        imageView, line1, line2, login, loginBanner, password, passwordImageView,
        policyPromptTextView, sendCodeButton, switchLoginMethod, username, verifyCode);
    }
    // id still holds the ID that failed, so a missing verifyCode yields its full
    // package:id/verifyCode name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
