/*
 * Maps the blood pressure result layout onto sixteen typed fields plus its ConstraintLayout root,
 * so callers reach the readings, status views and button without their own findViewById calls.
 * inflate turns the layout resource into a view tree and passes the root to bind. bind looks the
 * views up one at a time in a fixed order and stops at the first absent one, reporting its
 * resource name. Otherwise it calls the private constructor, and the resulting references are
 * final and never reassigned.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class ActivityBloodPressureResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActivityHeaderBinding activityHeader;

  @NonNull
  public final LinearLayout bloodState;

  @NonNull
  public final ConstraintLayout bloodStateLayout;

  @NonNull
  public final LinearLayout bloodStateMark;

  @NonNull
  public final TextView bloodStatePrompt;

  @NonNull
  public final LinearLayout bloodStateText;

  @NonNull
  public final Button closeResult;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView highValue;

  @NonNull
  public final TextView lowValue;

  @NonNull
  public final TextView measureTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Reached only from bind, which passes a view here only after its null check has passed, so no
   * field of a constructed instance is null.
   */
  private ActivityBloodPressureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActivityHeaderBinding activityHeader, @NonNull LinearLayout bloodState,
      @NonNull ConstraintLayout bloodStateLayout, @NonNull LinearLayout bloodStateMark,
      @NonNull TextView bloodStatePrompt, @NonNull LinearLayout bloodStateText,
      @NonNull Button closeResult, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout6, @NonNull View divider,
      @NonNull TextView highValue, @NonNull TextView lowValue, @NonNull TextView measureTime,
      @NonNull ProgressBar progressBar, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.activityHeader = activityHeader;
    this.bloodState = bloodState;
    this.bloodStateLayout = bloodStateLayout;
    this.bloodStateMark = bloodStateMark;
    this.bloodStatePrompt = bloodStatePrompt;
    this.bloodStateText = bloodStateText;
    this.closeResult = closeResult;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout6 = constraintLayout6;
    this.divider = divider;
    this.highValue = highValue;
    this.lowValue = lowValue;
    this.measureTime = measureTime;
    this.progressBar = progressBar;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent; when attaching is requested,
    // parent.addView does it after inflation, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.activity_blood_pressure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The header is fetched as a plain View and wrapped by IncludeActivityHeaderBinding.bind
      // before the next lookup, so any exception thrown there propagates before bloodState or any
      // later view is checked.
      id = R.id.activity_header;
      View activityHeader = rootView.findViewById(id);
      if (activityHeader == null) {
        break missingId;
      }
      IncludeActivityHeaderBinding binding_activityHeader = IncludeActivityHeaderBinding.bind(activityHeader);

      id = R.id.bloodState;
      // findViewById is generic, so a view that carries this id but is not a LinearLayout fails
      // with ClassCastException at this assignment instead of being treated as missing.
      LinearLayout bloodState = rootView.findViewById(id);
      if (bloodState == null) {
        break missingId;
      }

      id = R.id.bloodStateLayout;
      ConstraintLayout bloodStateLayout = rootView.findViewById(id);
      if (bloodStateLayout == null) {
        break missingId;
      }

      id = R.id.bloodStateMark;
      LinearLayout bloodStateMark = rootView.findViewById(id);
      if (bloodStateMark == null) {
        break missingId;
      }

      id = R.id.bloodStatePrompt;
      TextView bloodStatePrompt = rootView.findViewById(id);
      if (bloodStatePrompt == null) {
        break missingId;
      }

      id = R.id.bloodStateText;
      LinearLayout bloodStateText = rootView.findViewById(id);
      if (bloodStateText == null) {
        break missingId;
      }

      id = R.id.closeResult;
      Button closeResult = rootView.findViewById(id);
      if (closeResult == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.highValue;
      TextView highValue = rootView.findViewById(id);
      if (highValue == null) {
        break missingId;
      }

      id = R.id.lowValue;
      TextView lowValue = rootView.findViewById(id);
      if (lowValue == null) {
        break missingId;
      }

      id = R.id.measureTime;
      TextView measureTime = rootView.findViewById(id);
      if (measureTime == null) {
        break missingId;
      }

      // The lookup searches the root itself and then its descendants. If two views share this id,
      // the first one reached in that search is the one stored.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is attempted only here, after all sixteen lookups succeed; a
      // differently typed root throws ClassCastException at this point.
      return new ActivityBloodPressureResultBinding((ConstraintLayout) rootView,
          binding_activityHeader, bloodState, bloodStateLayout, bloodStateMark, bloodStatePrompt,
          bloodStateText, closeResult, constraintLayout2, constraintLayout6, divider, highValue,
          lowValue, measureTime, progressBar, textView5, textView6);
    }
    // Reached only by break, with id still holding the last id tried. For example, if highValue is
    // absent, the message carries highValue's resource name, and lowValue, measureTime and the
    // remaining views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
