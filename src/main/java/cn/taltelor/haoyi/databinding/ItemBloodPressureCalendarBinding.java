/*
 * Binds the item_blood_pressure_calendar layout: a LinearLayout root with a date text, a nested
 * LinearLayout and a flag view. inflate creates the layout and passes its root to bind. bind
 * resolves the three ids in order and constructs the binding only if all are present; otherwise it
 * throws with the first missing id's name.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ItemBloodPressureCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Typed as plain View, so bind accepts whatever view class carries tv_flag in the layout, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View tvFlag;

  private ItemBloodPressureCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataTextView, @NonNull LinearLayout llDate, @NonNull View tvFlag) {
    this.rootView = rootView;
    this.dataTextView = dataTextView;
    this.llDate = llDate;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.item_blood_pressure_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.data_TextView;
      TextView dataTextView = rootView.findViewById(id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      // Both the root and llDate are LinearLayouts. findViewById checks the root itself before its
      // children, so llDate is the nested layout unless the root itself carries ll_date.
      return new ItemBloodPressureCalendarBinding((LinearLayout) rootView, dataTextView, llDate,
          tvFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
