/*
 * Binds the activity_main layout, whose root must be a ConstraintLayout, to the bottom button row,
 * the pager, a progress bar and five tab buttons. inflate builds the tree and calls bind, which
 * checks each required id in turn and stops at the first one that is missing. Every field on a
 * returned binding is therefore non-null, and a failed bind throws a NullPointerException naming
 * the absent id instead of returning.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.NonSwipeableViewPager;

// @formatter:off
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final NonSwipeableViewPager mainFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button tvConvenience;

  @NonNull
  public final Button tvFunny;

  @NonNull
  public final Button tvHome;

  @NonNull
  public final Button tvMine;

  @NonNull
  public final Button tvStore;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull NonSwipeableViewPager mainFrame,
      @NonNull ProgressBar progressBar, @NonNull Button tvConvenience, @NonNull Button tvFunny,
      @NonNull Button tvHome, @NonNull Button tvMine, @NonNull Button tvStore) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.mainFrame = mainFrame;
    this.progressBar = progressBar;
    this.tvConvenience = tvConvenience;
    this.tvFunny = tvFunny;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params without attaching; attaching happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are looked up in a fixed order: bottom_button_layout, mainFrame, progressBar, then the
    // buttons. If several are missing the message names the first, e.g. with both progressBar and
    // tv_home absent it reports progressBar.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = rootView.findViewById(id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      // The view found here is assigned to a NonSwipeableViewPager, so a view of another class
      // under this id fails with a cast error rather than this method's message.
      id = R.id.mainFrame;
      NonSwipeableViewPager mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_convenience;
      Button tvConvenience = rootView.findViewById(id);
      if (tvConvenience == null) {
        break missingId;
      }

      id = R.id.tv_funny;
      Button tvFunny = rootView.findViewById(id);
      if (tvFunny == null) {
        break missingId;
      }

      id = R.id.tv_home;
      Button tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      Button tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_store;
      Button tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomButtonLayout, mainFrame,
          progressBar, tvConvenience, tvFunny, tvHome, tvMine, tvStore);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
