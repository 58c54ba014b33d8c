/*
 * Gives typed access to the eight text views of the item_blood_pressure_record layout inside its
 * CardView root. Both inflate overloads inflate that layout and hand the root to bind. bind
 * searches for the data source description, heart, heart indicate, high indicate, high pressure,
 * low indicate, low pressure and time views in that order. The binding is built only when every
 * lookup succeeds; the first failure stops the search and becomes a NullPointerException carrying
 * that id's resource name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ItemBloodPressureRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDataSourceDesc;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHeartIndicate;

  @NonNull
  public final TextView tvHighIndicate;

  @NonNull
  public final TextView tvHighPressure;

  @NonNull
  public final TextView tvLowIndicate;

  @NonNull
  public final TextView tvLowPressure;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is reachable only through bind, so every view it receives has already passed a
   * null check.
   */
  private ItemBloodPressureRecordBinding(@NonNull CardView rootView,
      @NonNull TextView tvDataSourceDesc, @NonNull TextView tvHeart,
      @NonNull TextView tvHeartIndicate, @NonNull TextView tvHighIndicate,
      @NonNull TextView tvHighPressure, @NonNull TextView tvLowIndicate,
      @NonNull TextView tvLowPressure, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDataSourceDesc = tvDataSourceDesc;
    this.tvHeart = tvHeart;
    this.tvHeartIndicate = tvHeartIndicate;
    this.tvHighIndicate = tvHighIndicate;
    this.tvHighPressure = tvHighPressure;
    this.tvLowIndicate = tvLowIndicate;
    this.tvLowPressure = tvLowPressure;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters: attaching in the inflater would return parent instead of the
    // item root, and bind would then search the parent and cast it to CardView. Attaching is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blood_pressure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Trace: if tv_dataSourceDesc and tv_heart are found but tv_heart_indicate is not, id equals
    // R.id.tv_heart_indicate at the break. The code after the block then runs, and the message is
    // the fixed prefix followed by that id's name in the package:id/tv_heart_indicate form.
    missingId: {
      id = R.id.tv_dataSourceDesc;
      TextView tvDataSourceDesc = rootView.findViewById(id);
      if (tvDataSourceDesc == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = rootView.findViewById(id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_heart_indicate;
      TextView tvHeartIndicate = rootView.findViewById(id);
      if (tvHeartIndicate == null) {
        break missingId;
      }

      id = R.id.tv_high_indicate;
      TextView tvHighIndicate = rootView.findViewById(id);
      if (tvHighIndicate == null) {
        break missingId;
      }

      id = R.id.tv_high_pressure;
      TextView tvHighPressure = rootView.findViewById(id);
      if (tvHighPressure == null) {
        break missingId;
      }

      id = R.id.tv_low_indicate;
      TextView tvLowIndicate = rootView.findViewById(id);
      if (tvLowIndicate == null) {
        break missingId;
      }

      id = R.id.tv_low_pressure;
      TextView tvLowPressure = rootView.findViewById(id);
      if (tvLowPressure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBloodPressureRecordBinding((CardView) rootView, tvDataSourceDesc, tvHeart,
          tvHeartIndicate, tvHighIndicate, tvHighPressure, tvLowIndicate, tvLowPressure, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
