/*
 * Gives typed, non-null access to the views of the goods-cart layout. inflate builds the tree from
 * R.layout.activity_goods_cart and hands it to bind, which looks up each required view by id and
 * only then calls the private constructor with all of them, so no field is ever left null. The
 * first id that cannot be found becomes a NullPointerException naming it. The title bar is held as
 * a nested WhiteTitileLayoutBinding rather than as a raw view.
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

public final class ActivityGoodsCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final CheckBox checkAllCheckBox;

  @NonNull
  public final LinearLayout checkAllLinearLayout;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final LinearLayout priceLinearLayout;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Wraps the included title layout found under id title_LinearLayout, so its children are reached
   * through this nested binding rather than by id.
   */
  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  private ActivityGoodsCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull CheckBox checkAllCheckBox,
      @NonNull LinearLayout checkAllLinearLayout, @NonNull TextView nextTextView,
      @NonNull LinearLayout priceLinearLayout, @NonNull TextView priceTextView,
      @NonNull RecyclerView recy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WhiteTitileLayoutBinding titleLinearLayout) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.checkAllCheckBox = checkAllCheckBox;
    this.checkAllLinearLayout = checkAllLinearLayout;
    this.nextTextView = nextTextView;
    this.priceLinearLayout = priceLinearLayout;
    this.priceTextView = priceTextView;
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
  public static ActivityGoodsCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters for the
    // root, and attaching happens below instead; a true attachToParent therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_goods_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The first missing view ends the search: if bottom_LinearLayout is found but
    // checkAll_CheckBox is not, id still holds R.id.checkAll_CheckBox when the break leaves the
    // block, so that id is reported and the later views are never looked up.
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

      id = R.id.next_TextView;
      TextView nextTextView = rootView.findViewById(id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.price_LinearLayout;
      LinearLayout priceLinearLayout = rootView.findViewById(id);
      if (priceLinearLayout == null) {
        break missingId;
      }

      id = R.id.price_TextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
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
      // The include's root is fetched as a plain View and wrapped by
      // WhiteTitileLayoutBinding.bind; anything that call throws propagates out of this method
      // before the cart binding exists.
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      // The cast needs the root to be a LinearLayout and runs only after every lookup has
      // succeeded.
      return new ActivityGoodsCartBinding((LinearLayout) rootView, bottomLinearLayout,
          checkAllCheckBox, checkAllLinearLayout, nextTextView, priceLinearLayout, priceTextView,
          recy, refreshLayout, binding_titleLinearLayout);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
