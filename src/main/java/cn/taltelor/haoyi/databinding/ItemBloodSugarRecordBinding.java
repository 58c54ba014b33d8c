/*
 * Exposes the five text views of the item_blood_sugar_record layout, whose root is a CardView, as
 * final fields. inflate inflates the layout and calls bind. bind looks up the data source
 * description, indicator description, time, time point and value views in that order. It returns a
 * binding only when all five are present; the first missing one stops the search and is named in
 * the thrown NullPointerException.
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

public final class ItemBloodSugarRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDataSourceDesc;

  @NonNull
  public final TextView tvIndicateDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimePoint;

  @NonNull
  public final TextView tvValue;

  /**
   * The constructor is private and bind is its only caller, so no field can be null.
   */
  private ItemBloodSugarRecordBinding(@NonNull CardView rootView,
      @NonNull TextView tvDataSourceDesc, @NonNull TextView tvIndicateDesc,
      @NonNull TextView tvTime, @NonNull TextView tvTimePoint, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvDataSourceDesc = tvDataSourceDesc;
    this.tvIndicateDesc = tvIndicateDesc;
    this.tvTime = tvTime;
    this.tvTimePoint = tvTimePoint;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodSugarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_sugar_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so the id seen after a break is the one that
    // failed. With every view present except tv_time_point, the message names tv_time_point only.
    missingId: {
      id = R.id.tv_dataSourceDesc;
      TextView tvDataSourceDesc = rootView.findViewById(id);
      if (tvDataSourceDesc == null) {
        break missingId;
      }

      id = R.id.tv_indicateDesc;
      TextView tvIndicateDesc = rootView.findViewById(id);
      if (tvIndicateDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_point;
      TextView tvTimePoint = rootView.findViewById(id);
      if (tvTimePoint == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if bind is given a root of another type.
      return new ItemBloodSugarRecordBinding((CardView) rootView, tvDataSourceDesc,
          tvIndicateDesc, tvTime, tvTimePoint, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
