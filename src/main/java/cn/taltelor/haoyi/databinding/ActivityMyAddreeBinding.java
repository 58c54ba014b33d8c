/*
 * Binds the address list screen: a LinearLayout root holding a TextView, a RecyclerView, a
 * SmartRefreshLayout, and a LinearLayout found by the id root_LinearLayout. inflate builds
 * R.layout.activity_my_addree, and bind looks up the four children in order. If any is missing,
 * bind throws a NullPointerException with the first missing id's name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyAddreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by id rather than taken from the cast root. View.findViewById also matches the view it
   * is called on, so this field may or may not be the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  private ActivityMyAddreeBinding(@NonNull LinearLayout rootView, @NonNull TextView addTextView,
      @NonNull RecyclerView recy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_addree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run add_TextView, recy, refreshLayout, then root_LinearLayout; the first null ends
    // the block with id set to that view's id.
    missingId: {
      id = R.id.add_TextView;
      TextView addTextView = rootView.findViewById(id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_LinearLayout;
      LinearLayout rootLinearLayout = rootView.findViewById(id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityMyAddreeBinding((LinearLayout) rootView, addTextView, recy, refreshLayout,
          rootLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
