/*
 * Holds typed references to the views of the pediatric_activity_my_baby_list layout: a
 * LinearLayout root holding an add button, a RecyclerView inside a SmartRefreshLayout, and a title
 * wrapped in WhiteTitileLayoutBinding. inflate creates the tree and hands its root to bind. bind
 * looks up the four children by ID and throws, naming the first ID it cannot find. Fields are
 * final and set only by the private constructor after all lookups succeed.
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

public final class PediatricActivityMyBabyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTextView;

  /**
   * Typed as RecyclerView, so whichever adapter and layout manager the screen uses are set on this
   * reference.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which both guarantee
   * non-null fields.
   */
  private PediatricActivityMyBabyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTextView, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull WhiteTitileLayoutBinding titleLinearLayout) {
    this.rootView = rootView;
    this.addTextView = addTextView;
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
  public static PediatricActivityMyBabyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricActivityMyBabyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root for bind, while parent still supplies
    // layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pediatric_activity_my_baby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricActivityMyBabyListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in order add_TextView, recy, refreshLayout, title_LinearLayout. The first null
    // breaks out of the block with id naming that view.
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

      id = R.id.title_LinearLayout;
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      // The title view is bound separately, so its inner views are checked by
      // WhiteTitileLayoutBinding.bind rather than here.
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      // Casting requires the layout root to be a LinearLayout.
      return new PediatricActivityMyBabyListBinding((LinearLayout) rootView, addTextView, recy,
          refreshLayout, binding_titleLinearLayout);
    }
    // Only a break reaches this line, so id is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
