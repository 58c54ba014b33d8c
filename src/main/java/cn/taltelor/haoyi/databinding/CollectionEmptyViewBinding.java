/*
 * Binds the collection_empty_view layout, a LinearLayout root holding a TextView with id
 * action_TextView. Both inflate overloads finish in bind. bind finds the TextView under the root
 * or throws a NullPointerException naming the missing resource. Only then does it cast the root
 * and construct the binding.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class CollectionEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from id action_TextView; a constructed binding always has it.
   */
  @NonNull
  public final TextView actionTextView;

  private CollectionEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.action_TextView;
      // findViewById is generic, so a non-TextView under this id fails with ClassCastException
      // rather than the missing-view message.
      TextView actionTextView = rootView.findViewById(id);
      if (actionTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after the child was
      // found.
      return new CollectionEmptyViewBinding((LinearLayout) rootView, actionTextView);
    }
    // Executed only when the TextView lookup breaks out of the block; id is then action_TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
