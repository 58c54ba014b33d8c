/*
 * Binds one logistics row: a LinearLayout root holding a divider view, a bottom container, several
 * TextViews and a nested RecyclerView. bind walks nine ids in a fixed order. The first one not
 * found under the root stops the walk and its name goes into a NullPointerException, so the
 * constructor only ever receives non-null views. The holder keeps nothing but these final
 * references into the inflated hierarchy.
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

public final class LogisticsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomDriver;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final TextView deliveryReceiveTimeTextView;

  @NonNull
  public final TextView deliveryStatusDescTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView expressNoTextView;

  @NonNull
  public final TextView goodsCountTextView;

  /**
   * The nested list gets no adapter or layout manager here; whoever holds this binding has to
   * supply both before it shows rows.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView wuliuTextView;

  private LogisticsListItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomDriver,
      @NonNull LinearLayout bottomLinearLayout, @NonNull TextView deliveryReceiveTimeTextView,
      @NonNull TextView deliveryStatusDescTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView expressNoTextView, @NonNull TextView goodsCountTextView,
      @NonNull RecyclerView recy, @NonNull TextView wuliuTextView) {
    this.rootView = rootView;
    this.bottomDriver = bottomDriver;
    this.bottomLinearLayout = bottomLinearLayout;
    this.deliveryReceiveTimeTextView = deliveryReceiveTimeTextView;
    this.deliveryStatusDescTextView = deliveryStatusDescTextView;
    this.descriptionTextView = descriptionTextView;
    this.expressNoTextView = expressNoTextView;
    this.goodsCountTextView = goodsCountTextView;
    this.recy = recy;
    this.wuliuTextView = wuliuTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below, and only when asked.
    View root = inflater.inflate(R.layout.logistics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_Driver;
      // findViewById searches the root and all its descendants, so each of these views may sit at
      // any depth under it.
      View bottomDriver = rootView.findViewById(id);
      if (bottomDriver == null) {
        break missingId;
      }

      id = R.id.bottom_LinearLayout;
      LinearLayout bottomLinearLayout = rootView.findViewById(id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.deliveryReceiveTime_TextView;
      TextView deliveryReceiveTimeTextView = rootView.findViewById(id);
      if (deliveryReceiveTimeTextView == null) {
        break missingId;
      }

      id = R.id.deliveryStatusDesc_TextView;
      TextView deliveryStatusDescTextView = rootView.findViewById(id);
      if (deliveryStatusDescTextView == null) {
        break missingId;
      }

      id = R.id.description_TextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expressNo_TextView;
      TextView expressNoTextView = rootView.findViewById(id);
      if (expressNoTextView == null) {
        break missingId;
      }

      id = R.id.goodsCount_TextView;
      TextView goodsCountTextView = rootView.findViewById(id);
      if (goodsCountTextView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.wuliu_TextView;
      TextView wuliuTextView = rootView.findViewById(id);
      if (wuliuTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six of them are TextViews, so
      // swapping two would still compile but wire the wrong view to a field.
      return new LogisticsListItemBinding((LinearLayout) rootView, bottomDriver, bottomLinearLayout,
          deliveryReceiveTimeTextView, deliveryStatusDescTextView, descriptionTextView,
          expressNoTextView, goodsCountTextView, recy, wuliuTextView);
    }
    // Example: if the first eight lookups succeed and wuliu_TextView is absent, id still holds
    // R.id.wuliu_TextView here, so the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
