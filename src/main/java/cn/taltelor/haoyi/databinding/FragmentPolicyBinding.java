/*
 * Binds the fragment_policy layout, a ConstraintLayout root with two required TextViews. Both
 * inflate overloads end in bind, which throws unless both views are found, so a returned binding
 * has no null field.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class FragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView policyPromptTextView;

  @NonNull
  public final TextView textView19;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private FragmentPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView policyPromptTextView, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.policyPromptTextView = policyPromptTextView;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here so the returned view is the layout root. The parent, if any, only
    // supplies layout params, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.policyPromptTextView;
      TextView policyPromptTextView = rootView.findViewById(id);
      if (policyPromptTextView == null) {
        break missingId;
      }

      // If policyPromptTextView is present but this view is not, id now holds R.id.textView19 and
      // the message names textView19.
      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new FragmentPolicyBinding((ConstraintLayout) rootView, policyPromptTextView,
          textView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
