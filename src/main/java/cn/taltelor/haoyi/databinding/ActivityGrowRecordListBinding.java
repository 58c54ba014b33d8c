/*
 * Binds the grow-record list layout: a RecyclerView, a SmartRefreshLayout and an included title
 * layout wrapped in WhiteTitileLayoutBinding. inflate creates the tree from
 * R.layout.activity_grow_record_list and hands it to bind, which returns a binding only when all
 * three are found and otherwise throws a NullPointerException naming the missing id.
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

public final class ActivityGrowRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  private ActivityGrowRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WhiteTitileLayoutBinding titleLinearLayout) {
    this.rootView = rootView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
    this.titleLinearLayout = titleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_grow_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowRecordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Checked in the order recy, refreshLayout, title_LinearLayout, and the first missing one is
    // the id reported: a missing refreshLayout is named even if the title is also absent.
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

      id = R.id.title_LinearLayout;
      // The include's root is found as a plain View and handed to WhiteTitileLayoutBinding.bind,
      // whose exceptions propagate from here.
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      // Casting to LinearLayout needs the root to be one; it runs only after all lookups succeed.
      return new ActivityGrowRecordListBinding((LinearLayout) rootView, recy, refreshLayout,
          binding_titleLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
