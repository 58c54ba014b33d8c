/*
 * Binds a cancel-order dialog whose LinearLayout root holds a close TextView, a RecyclerView and a
 * sure TextView. bind resolves them in that order and throws with the name of the first missing
 * id, so the constructor receives only non-null views. The holder keeps just these final
 * references and the root.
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

public final class MallCancleOrderDiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * close is a TextView in this layout, while MallBuyDiaBinding binds an ImageView under the same
   * id; each binding's own declared type applies.
   */
  @NonNull
  public final TextView close;

  /**
   * The list gets no adapter or layout manager here; whoever holds this binding must set both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView sureTextView;

  private MallCancleOrderDiaBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull RecyclerView recy, @NonNull TextView sureTextView) {
    this.rootView = rootView;
    this.close = close;
    this.recy = recy;
    this.sureTextView = sureTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCancleOrderDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCancleOrderDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the branch below so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.mall_cancle_order_dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCancleOrderDiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.sure_TextView;
      TextView sureTextView = rootView.findViewById(id);
      if (sureTextView == null) {
        break missingId;
      }

      return new MallCancleOrderDiaBinding((LinearLayout) rootView, close, recy, sureTextView);
    }
    // Example: if close is found but recy is missing, id holds R.id.recy, the message names that
    // entry, and sure_TextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
