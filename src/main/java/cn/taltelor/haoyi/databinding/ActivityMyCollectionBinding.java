/*
 * Wraps the inflated collection-screen layout and exposes its views as typed final fields, so
 * callers never look views up by id themselves. Either inflate overload reads the layout resource
 * and passes its root to bind, which is also the entry point when a view tree already exists. bind
 * resolves seven ids in a fixed order and wraps the title view in a nested
 * WhiteTitileLayoutBinding. Only then does it call the private constructor. If any id is absent it
 * throws instead of returning a partly filled binding.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final CheckBox checkAllCheckBox;

  @NonNull
  public final LinearLayout checkAllLinearLayout;

  @NonNull
  public final TextView deleteImageView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not a view but a nested binding, built by WhiteTitileLayoutBinding.bind from the view found
   * under the title id.
   */
  @NonNull
  public final WhiteTitileLayoutBinding titleView;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull CheckBox checkAllCheckBox,
      @NonNull LinearLayout checkAllLinearLayout, @NonNull TextView deleteImageView,
      @NonNull RecyclerView recy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WhiteTitileLayoutBinding titleView) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.checkAllCheckBox = checkAllCheckBox;
    this.checkAllLinearLayout = checkAllLinearLayout;
    this.deleteImageView = deleteImageView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout attributes produce no layout params
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false even when requested, because the parent is given only so the
    // inflater can build matching layout params. The attaching is done by addView below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    // A break skips the constructor call and falls through to the throw. When two views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.bottom_LinearLayout;
      LinearLayout bottomLinearLayout = rootView.findViewById(id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkAll_CheckBox;
      CheckBox checkAllCheckBox = rootView.findViewById(id);
      if (checkAllCheckBox == null) {
        break missingId;
      }

      id = R.id.checkAll_LinearLayout;
      LinearLayout checkAllLinearLayout = rootView.findViewById(id);
      if (checkAllLinearLayout == null) {
        break missingId;
      }

      id = R.id.delete_ImageView;
      TextView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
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

      id = R.id.title_View;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after the title view was found, and the nested binding receives that view rather
      // than rootView as its root.
      WhiteTitileLayoutBinding binding_titleView = WhiteTitileLayoutBinding.bind(titleView);

      // The cast requires the top of the passed tree to be a LinearLayout, so any other root type
      // throws ClassCastException here even when every id resolved.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, bottomLinearLayout,
          checkAllCheckBox, checkAllLinearLayout, deleteImageView, recy, refreshLayout,
          binding_titleView);
    }
    // Reached only through a break. It turns the numeric id left by the failed step back into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
