/*
 * Binds the views of the fragment_mall_home layout to typed fields in the same way: inflate builds
 * the layout and hands its root to bind. bind finds each required child by ID in a fixed order and
 * either builds the binding or throws a NullPointerException that names the first absent view.
 * Unlike the home page binding, the root is a LinearLayout, and refreshLayout is a child found by
 * ID.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.FreeView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMallHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FreeView cartFreeView;

  @NonNull
  public final TextView cartGoodsCountTextView;

  @NonNull
  public final RelativeLayout goodsRootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final LinearLayout titleLinearLayout;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null.
   */
  private FragmentMallHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FreeView cartFreeView, @NonNull TextView cartGoodsCountTextView,
      @NonNull RelativeLayout goodsRootView, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLinearLayout,
      @NonNull LinearLayout titleLinearLayout) {
    this.rootView = rootView;
    this.cartFreeView = cartFreeView;
    this.cartGoodsCountTextView = cartGoodsCountTextView;
    this.goodsRootView = goodsRootView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
    this.searchLinearLayout = searchLinearLayout;
    this.titleLinearLayout = titleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; parent,
    // if given, only supplies layout params, and addView does the attaching, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the missing view's ID, so the code after
    // this block runs only on failure.
    missingId: {
      id = R.id.cart_freeView;
      FreeView cartFreeView = rootView.findViewById(id);
      if (cartFreeView == null) {
        break missingId;
      }

      id = R.id.cartGoodsCount_TextView;
      TextView cartGoodsCountTextView = rootView.findViewById(id);
      if (cartGoodsCountTextView == null) {
        break missingId;
      }

      id = R.id.goodsRoot_View;
      RelativeLayout goodsRootView = rootView.findViewById(id);
      if (goodsRootView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      // The refresh layout here is a descendant found by ID, so it is a different object from the
      // root that getRoot returns.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_LinearLayout;
      LinearLayout searchLinearLayout = rootView.findViewById(id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.title_LinearLayout;
      LinearLayout titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException even after every child was found.
      return new FragmentMallHomeBinding((LinearLayout) rootView, cartFreeView, cartGoodsCountTextView,
          goodsRootView, recy, refreshLayout, searchLinearLayout, titleLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
