/*
 * Binds a bottom navigation bar under a LinearLayout root, made of five groups (goodLook,
 * goodThing, home, my, service) of three views each: a LinearLayout, an ImageView and a TextView.
 * bind resolves these fifteen children in a fixed order and stops at the first absent id, throwing
 * with its resource name. The root is exposed twice, through getRoot and as bottomButtonLayout,
 * and both refer to the same object.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

public final class MainBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is never looked up by id, so it can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ImageView goodLookImageView;

  @NonNull
  public final LinearLayout goodLookLinearLayout;

  @NonNull
  public final TextView goodLookTextView;

  @NonNull
  public final ImageView goodThingImageView;

  @NonNull
  public final LinearLayout goodThingLinearLayout;

  @NonNull
  public final TextView goodThingTextView;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final LinearLayout homeLinearLayout;

  @NonNull
  public final TextView homeTextView;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final LinearLayout myLinearLayout;

  @NonNull
  public final TextView myTextView;

  @NonNull
  public final ImageView serviceImageView;

  @NonNull
  public final LinearLayout serviceLinearLayout;

  @NonNull
  public final TextView serviceTextView;

  /**
   * Parameter order matches the call in bind. Within each group the three views have different
   * types, but the same type repeats across groups, so swapped arguments of one type would still
   * compile.
   */
  private MainBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ImageView goodLookImageView,
      @NonNull LinearLayout goodLookLinearLayout, @NonNull TextView goodLookTextView,
      @NonNull ImageView goodThingImageView, @NonNull LinearLayout goodThingLinearLayout,
      @NonNull TextView goodThingTextView, @NonNull ImageView homeImageView,
      @NonNull LinearLayout homeLinearLayout, @NonNull TextView homeTextView,
      @NonNull ImageView myImageView, @NonNull LinearLayout myLinearLayout,
      @NonNull TextView myTextView, @NonNull ImageView serviceImageView,
      @NonNull LinearLayout serviceLinearLayout, @NonNull TextView serviceTextView) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.goodLookImageView = goodLookImageView;
    this.goodLookLinearLayout = goodLookLinearLayout;
    this.goodLookTextView = goodLookTextView;
    this.goodThingImageView = goodThingImageView;
    this.goodThingLinearLayout = goodThingLinearLayout;
    this.goodThingTextView = goodThingTextView;
    this.homeImageView = homeImageView;
    this.homeLinearLayout = homeLinearLayout;
    this.homeTextView = homeTextView;
    this.myImageView = myImageView;
    this.myLinearLayout = myLinearLayout;
    this.myTextView = myTextView;
    this.serviceImageView = serviceImageView;
    this.serviceLinearLayout = serviceLinearLayout;
    this.serviceTextView = serviceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. Attaching happens separately below,
    // so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.main_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // bottomButtonLayout is the root itself, taken by cast rather than by findViewById. A root
      // that is not a LinearLayout throws ClassCastException here, before any id has been
      // recorded.
      LinearLayout bottomButtonLayout = (LinearLayout) rootView;

      // Each group is resolved in the order image, container, text. The first null breaks out with
      // id naming that view.
      id = R.id.goodLook_ImageView;
      ImageView goodLookImageView = rootView.findViewById(id);
      if (goodLookImageView == null) {
        break missingId;
      }

      id = R.id.goodLook_LinearLayout;
      LinearLayout goodLookLinearLayout = rootView.findViewById(id);
      if (goodLookLinearLayout == null) {
        break missingId;
      }

      id = R.id.goodLook_TextView;
      TextView goodLookTextView = rootView.findViewById(id);
      if (goodLookTextView == null) {
        break missingId;
      }

      id = R.id.goodThing_ImageView;
      ImageView goodThingImageView = rootView.findViewById(id);
      if (goodThingImageView == null) {
        break missingId;
      }

      id = R.id.goodThing_LinearLayout;
      LinearLayout goodThingLinearLayout = rootView.findViewById(id);
      if (goodThingLinearLayout == null) {
        break missingId;
      }

      id = R.id.goodThing_TextView;
      TextView goodThingTextView = rootView.findViewById(id);
      if (goodThingTextView == null) {
        break missingId;
      }

      id = R.id.home_ImageView;
      ImageView homeImageView = rootView.findViewById(id);
      if (homeImageView == null) {
        break missingId;
      }

      id = R.id.home_LinearLayout;
      LinearLayout homeLinearLayout = rootView.findViewById(id);
      if (homeLinearLayout == null) {
        break missingId;
      }

      id = R.id.home_TextView;
      TextView homeTextView = rootView.findViewById(id);
      if (homeTextView == null) {
        break missingId;
      }

      id = R.id.my_ImageView;
      ImageView myImageView = rootView.findViewById(id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.my_LinearLayout;
      LinearLayout myLinearLayout = rootView.findViewById(id);
      if (myLinearLayout == null) {
        break missingId;
      }

      id = R.id.my_TextView;
      TextView myTextView = rootView.findViewById(id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.service_ImageView;
      ImageView serviceImageView = rootView.findViewById(id);
      if (serviceImageView == null) {
        break missingId;
      }

      id = R.id.service_LinearLayout;
      LinearLayout serviceLinearLayout = rootView.findViewById(id);
      if (serviceLinearLayout == null) {
        break missingId;
      }

      id = R.id.service_TextView;
      TextView serviceTextView = rootView.findViewById(id);
      if (serviceTextView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as bottomButtonLayout, once all fifteen lookups
      // have succeeded.
      return new MainBottomLayoutBinding((LinearLayout) rootView, bottomButtonLayout,
          goodLookImageView, goodLookLinearLayout, goodLookTextView, goodThingImageView,
          goodThingLinearLayout, goodThingTextView, homeImageView, homeLinearLayout, homeTextView,
          myImageView, myLinearLayout, myTextView, serviceImageView, serviceLinearLayout,
          serviceTextView);
    }
    // Example: if the goodLook and goodThing groups resolve but home_ImageView is missing, id
    // equals R.id.home_ImageView here. The eight lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
