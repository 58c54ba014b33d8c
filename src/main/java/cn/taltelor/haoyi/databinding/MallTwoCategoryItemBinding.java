/*
 * Binds mall_two_category_item: a LinearLayout root with a name TextView and a nested
 * RecyclerView. bind requires both children by id and reuses the root as the public rootView
 * field, so root and rootView refer to one object.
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

public final class MallTwoCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameTextView;

  /**
   * Nested list; bind finds it but sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final LinearLayout rootView;

  private MallTwoCategoryItemBinding(@NonNull LinearLayout root, @NonNull TextView nameTextView,
      @NonNull RecyclerView recy, @NonNull LinearLayout rootView) {
    this.root = root;
    this.nameTextView = nameTextView;
    this.recy = recy;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallTwoCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTwoCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the item view; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mall_two_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTwoCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order, so a layout missing both children reports name_TextView.
      id = R.id.name_TextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      // Same cast as the constructor's first argument, so rootView duplicates what getRoot
      // returns.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new MallTwoCategoryItemBinding((LinearLayout) rootView, nameTextView, recy, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
