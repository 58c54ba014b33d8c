/*
 * Gives typed access to the blood sugar detail layout, whose root is a LinearLayout holding an
 * ImageView, seven TextViews and a title section wrapped in WhiteTitileLayoutBinding. inflate
 * builds the tree from the layout resource and forwards the root to bind. bind checks the views in
 * declaration order and builds the instance only when none is missing, throwing with the first
 * absent id otherwise.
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

public final class ActivityBloodSugarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBloodsugarLevel;

  /**
   * Nested binding for the title_layout child; views inside that section are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final WhiteTitileLayoutBinding titleLayout;

  @NonNull
  public final TextView tvAbnormalWarning;

  @NonNull
  public final TextView tvBloodsugarUnit;

  @NonNull
  public final TextView tvBloodsugarValue;

  @NonNull
  public final TextView tvBloodsugarWarning;

  @NonNull
  public final TextView tvDataSourceDesc;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTimePoint;

  /**
   * Private so that instances exist only after bind has found every argument; the root is stored
   * alongside the nine child references.
   */
  private ActivityBloodSugarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBloodsugarLevel, @NonNull WhiteTitileLayoutBinding titleLayout,
      @NonNull TextView tvAbnormalWarning, @NonNull TextView tvBloodsugarUnit,
      @NonNull TextView tvBloodsugarValue, @NonNull TextView tvBloodsugarWarning,
      @NonNull TextView tvDataSourceDesc, @NonNull TextView tvKnow, @NonNull TextView tvTimePoint) {
    this.rootView = rootView;
    this.ivBloodsugarLevel = ivBloodsugarLevel;
    this.titleLayout = titleLayout;
    this.tvAbnormalWarning = tvAbnormalWarning;
    this.tvBloodsugarUnit = tvBloodsugarUnit;
    this.tvBloodsugarValue = tvBloodsugarValue;
    this.tvBloodsugarWarning = tvBloodsugarWarning;
    this.tvDataSourceDesc = tvDataSourceDesc;
    this.tvKnow = tvKnow;
    this.tvTimePoint = tvTimePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually below; attachToParent true with a null parent
    // reaches addView on null and throws.
    View root = inflater.inflate(R.layout.activity_blood_sugar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bloodsugar_level;
      ImageView ivBloodsugarLevel = rootView.findViewById(id);
      if (ivBloodsugarLevel == null) {
        break missingId;
      }

      // Looked up as a plain View because it is not stored directly; it is handed to
      // WhiteTitileLayoutBinding.bind once found, and only that wrapper is kept.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before tv_abnormalWarning is looked up, so an exception from the nested bind stops
      // this method before any later view is checked.
      WhiteTitileLayoutBinding binding_titleLayout = WhiteTitileLayoutBinding.bind(titleLayout);

      id = R.id.tv_abnormalWarning;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // instead of reaching the missing-view branch.
      TextView tvAbnormalWarning = rootView.findViewById(id);
      if (tvAbnormalWarning == null) {
        break missingId;
      }

      id = R.id.tv_bloodsugar_unit;
      TextView tvBloodsugarUnit = rootView.findViewById(id);
      if (tvBloodsugarUnit == null) {
        break missingId;
      }

      id = R.id.tv_bloodsugar_value;
      TextView tvBloodsugarValue = rootView.findViewById(id);
      if (tvBloodsugarValue == null) {
        break missingId;
      }

      id = R.id.tv_bloodsugar_warning;
      TextView tvBloodsugarWarning = rootView.findViewById(id);
      if (tvBloodsugarWarning == null) {
        break missingId;
      }

      id = R.id.tv_dataSourceDesc;
      TextView tvDataSourceDesc = rootView.findViewById(id);
      if (tvDataSourceDesc == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_time_point;
      TextView tvTimePoint = rootView.findViewById(id);
      if (tvTimePoint == null) {
        break missingId;
      }

      // The LinearLayout cast is attempted only once all nine lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ActivityBloodSugarDetailBinding((LinearLayout) rootView, ivBloodsugarLevel,
          binding_titleLayout, tvAbnormalWarning, tvBloodsugarUnit, tvBloodsugarValue,
          tvBloodsugarWarning, tvDataSourceDesc, tvKnow, tvTimePoint);
    }
    // Only a break reaches this line. id holds the failed lookup, so if tv_know is absent its
    // resource name appears in the message and tv_time_point is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
