/*
 * Binds the base_list_view layout, a SmartRefreshLayout root holding a RecyclerView with id recy.
 * bind looks up the RecyclerView and reuses the root as refreshLayout. When the list is absent it
 * throws a NullPointerException naming the resource, so a layout that drops the id fails at bind
 * time rather than at first use.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BaseListViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private BaseListViewBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break out of this labelled block skips the constructor and reaches the error path, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      // refreshLayout is the root itself, not a child, so getRoot and refreshLayout return the
      // same view.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new BaseListViewBinding((SmartRefreshLayout) rootView, recy, refreshLayout);
    }
    // getResourceName gives the full resource name, so a missing recy produces a message ending in
    // id/recy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
