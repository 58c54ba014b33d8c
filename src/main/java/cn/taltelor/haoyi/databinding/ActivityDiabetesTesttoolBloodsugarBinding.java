/*
 * Binds the views of the activity_diabetes_testtool_bloodsugar layout into public final fields,
 * mixing plain text, edit and layout views with two project-specific view classes. Both inflate
 * methods lead into bind, which finds every required view under the root and then calls the
 * private constructor. A missing view makes bind throw, so a returned instance never carries a
 * null field. The root is stored separately and exposed through getRoot.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;

import com.pelrerel.haoyi.healthtool.view.BloodSugarRecordView;
import com.pelrerel.haoyi.healthtool.view.BloodSugarTestResultView;

/**
 * 记录：BloodSugarRecordView
 * 结果：BloodSugarTestResultView
 */
public final class ActivityDiabetesTesttoolBloodsugarBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to RelativeLayout. It is kept private and is
   * reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor. Because bind checks each lookup
   * before constructing, all of them are non-null on any instance it returns.
   */
  @NonNull
  public final TextView btnAskDoctor;

  @NonNull
  public final TextView btnRetest;

  @NonNull
  public final TextView btnSaveDraft;

  @NonNull
  public final TextView btnSaveResult;

  @NonNull
  public final TextView btnSaveTest;

  /**
   * Bound as EditText, so the view with ID et_userinfo_waist must be an EditText or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etUserinfoWaist;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRecordBottom;

  /**
   * The lookup result is cast to BloodSugarRecordView on assignment, so the layout must place that
   * class or a subclass under layout_records. The same rule applies to layoutResults and
   * BloodSugarTestResultView.
   */
  @NonNull
  public final BloodSugarRecordView layoutRecords;

  @NonNull
  public final LinearLayout layoutResultBottom;

  @NonNull
  public final BloodSugarTestResultView layoutResults;

  @NonNull
  public final LinearLayout layoutTopTips;

  @NonNull
  public final LinearLayout layoutUserinfo;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvChangeMember;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvUserinfoAge;

  @NonNull
  public final TextView tvUserinfoName;

  @NonNull
  public final TextView tvUserinfoSex;

  /**
   * Private, so the only way to get an instance is through bind, after all arguments have been
   * checked. It copies each reference into its matching field.
   */
  private ActivityDiabetesTesttoolBloodsugarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAskDoctor, @NonNull TextView btnRetest, @NonNull TextView btnSaveDraft,
      @NonNull TextView btnSaveResult, @NonNull TextView btnSaveTest,
      @NonNull EditText etUserinfoWaist, @NonNull ImageView fallback,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutRecordBottom,
      @NonNull BloodSugarRecordView layoutRecords, @NonNull LinearLayout layoutResultBottom,
      @NonNull BloodSugarTestResultView layoutResults, @NonNull LinearLayout layoutTopTips,
      @NonNull LinearLayout layoutUserinfo, @NonNull TextView rightTextView,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleView,
      @NonNull RelativeLayout titlebar, @NonNull TextView tvChangeMember,
      @NonNull TextView tvReference, @NonNull TextView tvUserinfoAge,
      @NonNull TextView tvUserinfoName, @NonNull TextView tvUserinfoSex) {
    this.rootView = rootView;
    this.btnAskDoctor = btnAskDoctor;
    this.btnRetest = btnRetest;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSaveResult = btnSaveResult;
    this.btnSaveTest = btnSaveTest;
    this.etUserinfoWaist = etUserinfoWaist;
    this.fallback = fallback;
    this.layoutMain = layoutMain;
    this.layoutRecordBottom = layoutRecordBottom;
    this.layoutRecords = layoutRecords;
    this.layoutResultBottom = layoutResultBottom;
    this.layoutResults = layoutResults;
    this.layoutTopTips = layoutTopTips;
    this.layoutUserinfo = layoutUserinfo;
    this.rightTextView = rightTextView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.titlebar = titlebar;
    this.tvChangeMember = tvChangeMember;
    this.tvReference = tvReference;
    this.tvUserinfoAge = tvUserinfoAge;
    this.tvUserinfoName = tvUserinfoName;
    this.tvUserinfoSex = tvUserinfoSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container. The result is not attached, and the root's layout_* attributes
   * are not applied.
   */
  @NonNull
  public static ActivityDiabetesTesttoolBloodsugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiabetesTesttoolBloodsugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent. Any given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_diabetes_testtool_bloodsugar, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiabetesTesttoolBloodsugarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds that view's ID for the error
    // message.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw below
    // it.
    missingId: {
      id = R.id.btn_ask_doctor;
      TextView btnAskDoctor = rootView.findViewById(id);
      if (btnAskDoctor == null) {
        break missingId;
      }

      id = R.id.btn_retest;
      TextView btnRetest = rootView.findViewById(id);
      if (btnRetest == null) {
        break missingId;
      }

      id = R.id.btn_save_draft;
      TextView btnSaveDraft = rootView.findViewById(id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.btn_save_result;
      TextView btnSaveResult = rootView.findViewById(id);
      if (btnSaveResult == null) {
        break missingId;
      }

      id = R.id.btn_save_test;
      TextView btnSaveTest = rootView.findViewById(id);
      if (btnSaveTest == null) {
        break missingId;
      }

      id = R.id.et_userinfo_waist;
      EditText etUserinfoWaist = rootView.findViewById(id);
      if (etUserinfoWaist == null) {
        break missingId;
      }

      id = R.id.fallback;
      ImageView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_record_bottom;
      LinearLayout layoutRecordBottom = rootView.findViewById(id);
      if (layoutRecordBottom == null) {
        break missingId;
      }

      // Custom view classes are found the same way as platform views. If layout_records is absent,
      // the break happens here, after the ten views above it were already found.
      id = R.id.layout_records;
      BloodSugarRecordView layoutRecords = rootView.findViewById(id);
      if (layoutRecords == null) {
        break missingId;
      }

      id = R.id.layout_result_bottom;
      LinearLayout layoutResultBottom = rootView.findViewById(id);
      if (layoutResultBottom == null) {
        break missingId;
      }

      id = R.id.layout_results;
      BloodSugarTestResultView layoutResults = rootView.findViewById(id);
      if (layoutResults == null) {
        break missingId;
      }

      id = R.id.layout_top_tips;
      LinearLayout layoutTopTips = rootView.findViewById(id);
      if (layoutTopTips == null) {
        break missingId;
      }

      id = R.id.layout_userinfo;
      LinearLayout layoutUserinfo = rootView.findViewById(id);
      if (layoutUserinfo == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_change_member;
      TextView tvChangeMember = rootView.findViewById(id);
      if (tvChangeMember == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_age;
      TextView tvUserinfoAge = rootView.findViewById(id);
      if (tvUserinfoAge == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_name;
      TextView tvUserinfoName = rootView.findViewById(id);
      if (tvUserinfoName == null) {
        break missingId;
      }

      id = R.id.tv_userinfo_sex;
      TextView tvUserinfoSex = rootView.findViewById(id);
      if (tvUserinfoSex == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a layout with a different root type fails here
      // with ClassCastException.
      return new ActivityDiabetesTesttoolBloodsugarBinding((RelativeLayout) rootView, btnAskDoctor,
          btnRetest, btnSaveDraft, btnSaveResult, btnSaveTest, etUserinfoWaist, fallback,
          layoutMain, layoutRecordBottom, layoutRecords, layoutResultBottom, layoutResults,
          layoutTopTips, layoutUserinfo, rightTextView, scrollView, titleView, titlebar,
          tvChangeMember, tvReference, tvUserinfoAge, tvUserinfoName, tvUserinfoSex);
    }
    // Converts the failing ID to a readable name such as package:id/tv_reference, so the exception
    // names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
