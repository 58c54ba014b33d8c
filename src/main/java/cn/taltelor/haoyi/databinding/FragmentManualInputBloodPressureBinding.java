/*
 * Holds typed references to the views of the fragment_manual_input_blood_pressure layout, whose
 * root is a ConstraintLayout. Both inflate methods end in bind, and a caller can also pass an
 * already inflated view to bind directly. bind looks up each of the twenty required views by id in
 * a fixed order and calls the private constructor only after every lookup succeeds. If any lookup
 * fails, it throws, so a returned binding never holds a null field.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.chiului.ScaleView;

public final class FragmentManualInputBloodPressureBinding implements ViewBinding {
  /**
   * Set from the view passed to bind by a cast, so that view must itself be a ConstraintLayout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is assigned once in the constructor and is non-null, because
   * bind constructs only after all twenty lookups have found a view.
   */
  @NonNull
  public final Button autoMeasure;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TextView dateTimeView;

  @NonNull
  public final ScaleView diastolicPressureScaleView;

  @NonNull
  public final TextView diastolicPressureTitle;

  @NonNull
  public final TextView diastolicPressureUnit;

  @NonNull
  public final TextView diastolicPressureValue;

  @NonNull
  public final ConstraintLayout diastolicValueLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout systolicPressureLayout;

  @NonNull
  public final ScaleView systolicPressureScaleView;

  @NonNull
  public final TextView systolicPressureTitle;

  @NonNull
  public final TextView systolicPressureUnit;

  @NonNull
  public final TextView systolicPressureValue;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final ConstraintLayout valueLayout;

  /**
   * Private, so bind is the only way to build an instance. Many neighbouring parameters share a
   * type, so the argument order in the call at the end of bind must match this list: a swap would
   * still compile but would point fields at the wrong views.
   */
  private FragmentManualInputBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button autoMeasure, @NonNull ConstraintLayout constraintLayout8,
      @NonNull TextView dateTimeView, @NonNull ScaleView diastolicPressureScaleView,
      @NonNull TextView diastolicPressureTitle, @NonNull TextView diastolicPressureUnit,
      @NonNull TextView diastolicPressureValue, @NonNull ConstraintLayout diastolicValueLayout,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView imageView2,
      @NonNull Button saveButton, @NonNull ConstraintLayout systolicPressureLayout,
      @NonNull ScaleView systolicPressureScaleView, @NonNull TextView systolicPressureTitle,
      @NonNull TextView systolicPressureUnit, @NonNull TextView systolicPressureValue,
      @NonNull TextView textView8, @NonNull ConstraintLayout timeLayout,
      @NonNull ConstraintLayout valueLayout) {
    this.rootView = rootView;
    this.autoMeasure = autoMeasure;
    this.constraintLayout8 = constraintLayout8;
    this.dateTimeView = dateTimeView;
    this.diastolicPressureScaleView = diastolicPressureScaleView;
    this.diastolicPressureTitle = diastolicPressureTitle;
    this.diastolicPressureUnit = diastolicPressureUnit;
    this.diastolicPressureValue = diastolicPressureValue;
    this.diastolicValueLayout = diastolicValueLayout;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView2 = imageView2;
    this.saveButton = saveButton;
    this.systolicPressureLayout = systolicPressureLayout;
    this.systolicPressureScaleView = systolicPressureScaleView;
    this.systolicPressureTitle = systolicPressureTitle;
    this.systolicPressureUnit = systolicPressureUnit;
    this.systolicPressureValue = systolicPressureValue;
    this.textView8 = textView8;
    this.timeLayout = timeLayout;
    this.valueLayout = valueLayout;
  }

  /**
   * Returns the exact view that bind received, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params derived from a container.
   */
  @NonNull
  public static FragmentManualInputBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualInputBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root. Attaching is done separately below so that bind receives the layout's own root and
    // not the parent, which inflating with true would return.
    View root = inflater.inflate(R.layout.fragment_manual_input_blood_pressure, parent, false);
    // A true flag with a null parent reaches parent.addView and throws a NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing, the root is already in the parent when bind
    // throws.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all of its descendants. The ids are checked in the
   * order written below, so the exception reports the first missing id in that order.
   */
  @NonNull
  public static FragmentManualInputBloodPressureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each local takes its type from the generic findViewById result. A view that has the right
      // id but a different class therefore fails on assignment with a ClassCastException and never
      // reaches the null check.
      id = R.id.autoMeasure;
      Button autoMeasure = rootView.findViewById(id);
      if (autoMeasure == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.dateTimeView;
      TextView dateTimeView = rootView.findViewById(id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.diastolicPressureScaleView;
      ScaleView diastolicPressureScaleView = rootView.findViewById(id);
      if (diastolicPressureScaleView == null) {
        break missingId;
      }

      id = R.id.diastolicPressureTitle;
      TextView diastolicPressureTitle = rootView.findViewById(id);
      if (diastolicPressureTitle == null) {
        break missingId;
      }

      id = R.id.diastolicPressureUnit;
      TextView diastolicPressureUnit = rootView.findViewById(id);
      if (diastolicPressureUnit == null) {
        break missingId;
      }

      id = R.id.diastolicPressureValue;
      TextView diastolicPressureValue = rootView.findViewById(id);
      if (diastolicPressureValue == null) {
        break missingId;
      }

      id = R.id.diastolicValueLayout;
      ConstraintLayout diastolicValueLayout = rootView.findViewById(id);
      if (diastolicValueLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // Example: if the eleven views checked above are present but saveButton is not, the block is
      // left with id equal to R.id.saveButton, and the views after it are never looked up.
      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.systolicPressureLayout;
      ConstraintLayout systolicPressureLayout = rootView.findViewById(id);
      if (systolicPressureLayout == null) {
        break missingId;
      }

      id = R.id.systolicPressureScaleView;
      ScaleView systolicPressureScaleView = rootView.findViewById(id);
      if (systolicPressureScaleView == null) {
        break missingId;
      }

      id = R.id.systolicPressureTitle;
      TextView systolicPressureTitle = rootView.findViewById(id);
      if (systolicPressureTitle == null) {
        break missingId;
      }

      id = R.id.systolicPressureUnit;
      TextView systolicPressureUnit = rootView.findViewById(id);
      if (systolicPressureUnit == null) {
        break missingId;
      }

      id = R.id.systolicPressureValue;
      TextView systolicPressureValue = rootView.findViewById(id);
      if (systolicPressureValue == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      ConstraintLayout valueLayout = rootView.findViewById(id);
      if (valueLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast applies to the root itself,
      // not to any child found above.
      return new FragmentManualInputBloodPressureBinding((ConstraintLayout) rootView, autoMeasure,
          constraintLayout8, dateTimeView, diastolicPressureScaleView, diastolicPressureTitle,
          diastolicPressureUnit, diastolicPressureValue, diastolicValueLayout, guideline2, guideline3,
          imageView2, saveButton, systolicPressureLayout, systolicPressureScaleView,
          systolicPressureTitle, systolicPressureUnit, systolicPressureValue, textView8, timeLayout,
          valueLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // readable in the message where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, is what lets bind and both inflate methods keep their
    // @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
