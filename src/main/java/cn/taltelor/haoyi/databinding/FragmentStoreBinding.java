/*
 * Binds the fragment_store layout, a ConstraintLayout root holding one required X5WebView. Both
 * inflate overloads end in bind, which throws if that view is absent or has another class, so a
 * returned binding always holds it.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.X5WebView;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an X5WebView or a subclass. A different view class under the same id fails on
   * assignment in bind.
   */
  @NonNull
  public final X5WebView storeWebView;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull X5WebView storeWebView) {
    this.rootView = rootView;
    this.storeWebView = storeWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. A true attachToParent flag
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.storeWebView;
      X5WebView storeWebView = rootView.findViewById(id);
      if (storeWebView == null) {
        break missingId;
      }

      // Only one lookup guards this, so id can only ever hold R.id.storeWebView when the exception
      // below is thrown.
      return new FragmentStoreBinding((ConstraintLayout) rootView, storeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
