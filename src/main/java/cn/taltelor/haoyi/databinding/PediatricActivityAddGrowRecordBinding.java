/*
 * Gives typed access to R.layout.pediatric_activity_add_grow_record: a LinearLayout root plus
 * seventeen descendants. These are three CommonScaleView widgets, two Buttons, a ConstraintLayout,
 * an ImageView, two LinearLayouts and eight TextViews. Either inflate overload builds the
 * hierarchy and passes its root to bind. bind looks up each id in a fixed order and only then
 * calls the private constructor, so every public field is non-null once a binding exists. The
 * references are final and are shared by whoever holds the binding.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView;

public final class PediatricActivityAddGrowRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three scale fields keep the capitalised names of their resource ids, ScaleView1 to
   * ScaleView3.
   */
  @NonNull
  public final CommonScaleView ScaleView1;

  @NonNull
  public final CommonScaleView ScaleView2;

  @NonNull
  public final CommonScaleView ScaleView3;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * Shares its field name with MyLayoutBinding.ivArrow because both layouts use the id iv_arrow;
   * each binding resolves it only within the root it was given.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final TextView tvHeadCircumference;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvWeight;

  /**
   * Reachable only from bind. The argument order must match the call there, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private PediatricActivityAddGrowRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonScaleView ScaleView1, @NonNull CommonScaleView ScaleView2,
      @NonNull CommonScaleView ScaleView3, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull ConstraintLayout clTime, @NonNull ImageView ivArrow, @NonNull LinearLayout llType2,
      @NonNull LinearLayout llType3, @NonNull TextView tvHeadCircumference,
      @NonNull TextView tvHeight, @NonNull TextView tvItem3, @NonNull TextView tvTime,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2, @NonNull TextView tvUnit3,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ScaleView1 = ScaleView1;
    this.ScaleView2 = ScaleView2;
    this.ScaleView3 = ScaleView3;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.clTime = clTime;
    this.ivArrow = ivArrow;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.tvHeadCircumference = tvHeadCircumference;
    this.tvHeight = tvHeight;
    this.tvItem3 = tvItem3;
    this.tvTime = tvTime;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PediatricActivityAddGrowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PediatricActivityAddGrowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pediatric_activity_add_grow_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PediatricActivityAddGrowRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in the same order as the fields, and the first null ends the search. For
    // example, with both tv_unit2 and tv_weight absent, id holds tv_unit2 when the break fires, so
    // tv_unit2 is the name in the exception.
    missingId: {
      id = R.id.ScaleView1;
      // A view under this id that is not a CommonScaleView throws ClassCastException rather than
      // the missing-view error.
      CommonScaleView ScaleView1 = (CommonScaleView) rootView.findViewById(id);
      if (ScaleView1 == null) {
        break missingId;
      }

      id = R.id.ScaleView2;
      CommonScaleView ScaleView2 = (CommonScaleView) rootView.findViewById(id);
      if (ScaleView2 == null) {
        break missingId;
      }

      id = R.id.ScaleView3;
      CommonScaleView ScaleView3 = (CommonScaleView) rootView.findViewById(id);
      if (ScaleView3 == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = (ConstraintLayout) rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      // findViewById returns the first match its search meets, so if the id appeared twice in the
      // hierarchy, only that first view would be bound.
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_type2;
      LinearLayout llType2 = (LinearLayout) rootView.findViewById(id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.ll_type3;
      LinearLayout llType3 = (LinearLayout) rootView.findViewById(id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.tv_headCircumference;
      TextView tvHeadCircumference = (TextView) rootView.findViewById(id);
      if (tvHeadCircumference == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = (TextView) rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = (TextView) rootView.findViewById(id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = (TextView) rootView.findViewById(id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = (TextView) rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextView tvUnit3 = (TextView) rootView.findViewById(id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen lookups succeed.
      return new PediatricActivityAddGrowRecordBinding((LinearLayout) rootView, ScaleView1,
          ScaleView2, ScaleView3, btnDelete, btnSave, clTime, ivArrow, llType2, llType3,
          tvHeadCircumference, tvHeight, tvItem3, tvTime, tvUnit1, tvUnit2, tvUnit3, tvWeight);
    }
    // Reached only through a break; id still holds the failed lookup, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
