/*
 * Wraps the mall_home_header layout, holding a CarouselViewPager found under the banner id and a
 * RecyclerView found under category_recy. inflate builds the tree and hands it to bind. bind
 * requires both views and throws a NullPointerException naming the first one it cannot find,
 * checking the banner before the list.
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
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;

public final class MallHomeHeaderBinding implements ViewBinding {
  /**
   * Top of the header tree, returned by getRoot, with both child views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarouselViewPager banner;

  @NonNull
  public final RecyclerView categoryRecy;

  private MallHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CarouselViewPager banner, @NonNull RecyclerView categoryRecy) {
    this.rootView = rootView;
    this.banner = banner;
    this.categoryRecy = categoryRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the tree is added only by the explicit addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mall_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeHeaderBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the first view that could not be found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the view registered under banner is not a
      // CarouselViewPager.
      id = R.id.banner;
      CarouselViewPager banner = (CarouselViewPager) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.category_recy;
      RecyclerView categoryRecy = (RecyclerView) rootView.findViewById(id);
      if (categoryRecy == null) {
        break missingId;
      }

      // The top element must be a LinearLayout, or this cast throws ClassCastException before the
      // holder is built.
      return new MallHomeHeaderBinding((LinearLayout) rootView, banner, categoryRecy);
    }
    // The message uses the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
