/*
 * Holds the twenty child views of the fragment_blood_pressure_measure layout under a
 * ConstraintLayout root: ConstraintLayouts, images, two buttons, text views and an
 * android.widget.ProgressBar. The inflate overloads lead to bind, which looks the ids up in a
 * fixed order sorted by id name. It stops at the first missing id and throws, naming it, or else
 * passes all the views to the private constructor in that same order. Callers then read the views
 * as final fields, and nothing here changes them after construction.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class FragmentBloodPressureMeasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, as are constraintLayout and constraintLayout7; each of the three
   * must carry exactly that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bluetoothStateLayout;

  @NonNull
  public final ImageView circleMeasureImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView connectState;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final Button manualInputButton;

  @NonNull
  public final TextView powerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView realTimeValue;

  @NonNull
  public final Button startMeasure;

  /**
   * textView10, textView12, textView14 and textView16 mirror the layout's ids as they stand; each
   * is required, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView titleView;

  /**
   * Takes the root and then twenty views in the order bind finds them; several share a type, so
   * swapping two TextView or ImageView arguments would still compile but bind views to the wrong
   * fields. Keep this list and the call in bind aligned.
   */
  private FragmentBloodPressureMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bluetoothStateLayout, @NonNull ImageView circleMeasureImage,
      @NonNull ImageView close, @NonNull TextView connectState,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView fallback, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull Button manualInputButton, @NonNull TextView powerView,
      @NonNull ProgressBar progressBar, @NonNull TextView realTimeValue,
      @NonNull Button startMeasure, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bluetoothStateLayout = bluetoothStateLayout;
    this.circleMeasureImage = circleMeasureImage;
    this.close = close;
    this.connectState = connectState;
    this.constraintLayout = constraintLayout;
    this.constraintLayout7 = constraintLayout7;
    this.fallback = fallback;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.manualInputButton = manualInputButton;
    this.powerView = powerView;
    this.progressBar = progressBar;
    this.realTimeValue = realTimeValue;
    this.startMeasure = startMeasure;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so inflate returns this layout's root; a
    // given parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_measure, parent, false);
    // Setting attachToParent to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureMeasureBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Twenty lookups run from bluetoothStateLayout to titleView; if fallback and titleView were
    // both missing, the break fires at fallback, seventh in line, and titleView is never tried.
    missingId: {
      id = R.id.bluetoothStateLayout;
      ConstraintLayout bluetoothStateLayout = rootView.findViewById(id);
      if (bluetoothStateLayout == null) {
        break missingId;
      }

      id = R.id.circleMeasureImage;
      ImageView circleMeasureImage = rootView.findViewById(id);
      if (circleMeasureImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.connectState;
      TextView connectState = rootView.findViewById(id);
      if (connectState == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.manualInputButton;
      // This and startMeasure are both typed as Button, so a view of an unrelated class at either
      // id makes the assignment throw ClassCastException.
      Button manualInputButton = rootView.findViewById(id);
      if (manualInputButton == null) {
        break missingId;
      }

      id = R.id.powerView;
      TextView powerView = rootView.findViewById(id);
      if (powerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Assigned to android.widget.ProgressBar, so any subclass of it at this id is accepted.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.realTimeValue;
      TextView realTimeValue = rootView.findViewById(id);
      if (realTimeValue == null) {
        break missingId;
      }

      id = R.id.startMeasure;
      Button startMeasure = rootView.findViewById(id);
      if (startMeasure == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // twenty lookups succeed.
      return new FragmentBloodPressureMeasureBinding((ConstraintLayout) rootView,
          bluetoothStateLayout, circleMeasureImage, close, connectState, constraintLayout,
          constraintLayout7, fallback, imageView6, imageView7, imageView8, manualInputButton,
          powerView, progressBar, realTimeValue, startMeasure, textView10, textView12, textView14,
          textView16, titleView);
    }
    // id holds the failing lookup's id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
