/*
 * Holds typed references to the five TextViews of the pediatric_grow_record_list_item layout,
 * whose root is a LinearLayout: current age, head circumference, height, record date and weight.
 * inflate builds the tree and calls bind. bind resolves each TextView by ID in that order and
 * throws naming the first ID not found. The private constructor runs only once all five are
 * present, so no field is ever null.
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

public final class PediatricGrowRecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentAgeTextView;

  @NonNull
  public final TextView headCircumferenceTextView;

  @NonNull
  public final TextView heightTextView;

  @NonNull
  public final TextView recordDateTextView;

  @NonNull
  public final TextView weightTextView;

  /**
   * Only bind calls this, after every lookup in it has succeeded.
   */
  private PediatricGrowRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentAgeTextView, @NonNull TextView headCircumferenceTextView,
      @NonNull TextView heightTextView, @NonNull TextView recordDateTextView,
      @NonNull TextView weightTextView) {
    this.rootView = rootView;
    this.currentAgeTextView = currentAgeTextView;
    this.headCircumferenceTextView = headCircumferenceTextView;
    this.heightTextView = heightTextView;
    this.recordDateTextView = recordDateTextView;
    this.weightTextView = weightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricGrowRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricGrowRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root so bind can cast it. A parent,
    // such as a RecyclerView creating rows, still supplies layout params. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pediatric_grow_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricGrowRecordListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order is currentAge, headCircumference, height, recordDate, weight. If
    // height_TextView and weight_TextView were both missing, the exception would name
    // height_TextView.
    missingId: {
      id = R.id.currentAge_TextView;
      TextView currentAgeTextView = rootView.findViewById(id);
      if (currentAgeTextView == null) {
        break missingId;
      }

      id = R.id.headCircumference_TextView;
      TextView headCircumferenceTextView = rootView.findViewById(id);
      if (headCircumferenceTextView == null) {
        break missingId;
      }

      id = R.id.height_TextView;
      TextView heightTextView = rootView.findViewById(id);
      if (heightTextView == null) {
        break missingId;
      }

      id = R.id.recordDate_TextView;
      TextView recordDateTextView = rootView.findViewById(id);
      if (recordDateTextView == null) {
        break missingId;
      }

      id = R.id.weight_TextView;
      TextView weightTextView = rootView.findViewById(id);
      if (weightTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new PediatricGrowRecordListItemBinding((LinearLayout) rootView, currentAgeTextView,
          headCircumferenceTextView, heightTextView, recordDateTextView, weightTextView);
    }
    // Reached only via break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
