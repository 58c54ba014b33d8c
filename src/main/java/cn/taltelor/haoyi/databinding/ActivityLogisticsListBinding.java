/*
 * Gives typed access to the logistics list screen: a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree from R.layout.activity_logistics_list, and bind
 * checks recy and then refreshLayout. If either is missing, bind throws a NullPointerException
 * with the first missing id's name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLogisticsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recy;

  /**
   * This is the pull-to-refresh container from the SmartRefresh library; the binding only exposes
   * it and sets no listeners on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityLogisticsListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_logistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Both children exist at this point, so the binding is complete; the root is cast to
      // LinearLayout.
      return new ActivityLogisticsListBinding((LinearLayout) rootView, recy, refreshLayout);
    }
    // Reached only through a break, with id holding either R.id.recy or R.id.refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
