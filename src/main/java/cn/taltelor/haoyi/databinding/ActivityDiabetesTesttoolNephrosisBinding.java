/*
 * Wraps the view tree of layout activity_diabetes_testtool_nephrosis so callers reach its
 * twenty-three child views through typed final fields instead of repeated lookups. Callers can
 * inflate the layout through either inflate method, and both end in bind. They can also pass an
 * already inflated root straight to bind. bind looks up each required id in a fixed order and
 * stops at the first one that is absent. It builds an instance only when every id is found, so
 * every field of a constructed binding is non-null. getRoot returns the RelativeLayout at the top
 * of the tree.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.diabetes.composite.TextInputComposite;

public final class ActivityDiabetesTesttoolNephrosisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAskDoctor;

  /**
   * Holds the view found under id btn_ask_doctor_again, so this field's name and its layout id
   * differ.
   */
  @NonNull
  public final TextView btnRetest;

  @NonNull
  public final TextView btnSaveResult;

  @NonNull
  public final TextView btnTest;

  @NonNull
  public final ImageView fallback;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextInputComposite layoutNiaodanbai;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutResultBottom;

  @NonNull
  public final LinearLayout layoutTopTips;

  @NonNull
  public final LinearLayout layoutUserinfo;

  @NonNull
  public final TextInputComposite layoutXuejigan;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvChangeMember;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvRiskLevel;

  @NonNull
  public final TextView tvUserinfoAge;

  @NonNull
  public final TextView tvUserinfoName;

  @NonNull
  public final TextView tvUserinfoSex;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameters follow the order of the lookups in bind, and each is stored as given.
   */
  private ActivityDiabetesTesttoolNephrosisBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAskDoctor, @NonNull TextView btnAskDoctorAgain,
      @NonNull TextView btnSaveResult, @NonNull TextView btnTest, @NonNull ImageView fallback,
      @NonNull LinearLayout layoutMain, @NonNull TextInputComposite layoutNiaodanbai,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutResultBottom,
      @NonNull LinearLayout layoutTopTips, @NonNull LinearLayout layoutUserinfo,
      @NonNull TextInputComposite layoutXuejigan, @NonNull TextView rightTextView,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleView,
      @NonNull RelativeLayout titlebar, @NonNull TextView tvAdvice,
      @NonNull TextView tvChangeMember, @NonNull TextView tvReference,
      @NonNull TextView tvRiskLevel, @NonNull TextView tvUserinfoAge,
      @NonNull TextView tvUserinfoName, @NonNull TextView tvUserinfoSex) {
    this.rootView = rootView;
    this.btnAskDoctor = btnAskDoctor;
    // The only field whose name differs from its parameter: the view bound from
    // btn_ask_doctor_again is published as btnRetest, and callers must use btnRetest to reach it.
    this.btnRetest = btnAskDoctorAgain;
    this.btnSaveResult = btnSaveResult;
    this.btnTest = btnTest;
    this.fallback = fallback;
    this.layoutMain = layoutMain;
    this.layoutNiaodanbai = layoutNiaodanbai;
    this.layoutResult = layoutResult;
    this.layoutResultBottom = layoutResultBottom;
    this.layoutTopTips = layoutTopTips;
    this.layoutUserinfo = layoutUserinfo;
    this.layoutXuejigan = layoutXuejigan;
    this.rightTextView = rightTextView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.titlebar = titlebar;
    this.tvAdvice = tvAdvice;
    this.tvChangeMember = tvChangeMember;
    this.tvReference = tvReference;
    this.tvRiskLevel = tvRiskLevel;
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
   * Same as the three-argument inflate with no parent and no attachment, so the root gets no
   * LayoutParams from a parent and the caller decides later where getRoot() goes.
   */
  @NonNull
  public static ActivityDiabetesTesttoolNephrosisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDiabetesTesttoolNephrosisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view. Any attachment is done explicitly below, so bind always receives
    // the inflated root rather than the parent, which inflating with attachment would return.
    View root = inflater.inflate(R.layout.activity_diabetes_testtool_nephrosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-three ids, and rootView itself must be a
   * RelativeLayout or the final cast throws ClassCastException. The first missing id ends the
   * search, so only one missing view is reported even when several are absent.
   */
  @NonNull
  public static ActivityDiabetesTesttoolNephrosisBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it, and success returns
    // from inside. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.btn_ask_doctor;
      TextView btnAskDoctor = rootView.findViewById(id);
      if (btnAskDoctor == null) {
        break missingId;
      }

      id = R.id.btn_ask_doctor_again;
      TextView btnAskDoctorAgain = rootView.findViewById(id);
      if (btnAskDoctorAgain == null) {
        break missingId;
      }

      id = R.id.btn_save_result;
      TextView btnSaveResult = rootView.findViewById(id);
      if (btnSaveResult == null) {
        break missingId;
      }

      id = R.id.btn_test;
      TextView btnTest = rootView.findViewById(id);
      if (btnTest == null) {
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

      id = R.id.layout_niaodanbai;
      // TextInputComposite is an app class. If the view under this id has another type, the
      // implicit cast of findViewById's generic result throws ClassCastException here instead of
      // breaking out.
      TextInputComposite layoutNiaodanbai = rootView.findViewById(id);
      if (layoutNiaodanbai == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_result_bottom;
      LinearLayout layoutResultBottom = rootView.findViewById(id);
      if (layoutResultBottom == null) {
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

      id = R.id.layout_xuejigan;
      TextInputComposite layoutXuejigan = rootView.findViewById(id);
      if (layoutXuejigan == null) {
        break missingId;
      }

      id = R.id.right_textView;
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

      id = R.id.tv_advice;
      TextView tvAdvice = rootView.findViewById(id);
      if (tvAdvice == null) {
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

      id = R.id.tv_riskLevel;
      TextView tvRiskLevel = rootView.findViewById(id);
      if (tvRiskLevel == null) {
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

      // Reached only when all lookups succeeded. The cast assumes the layout's root element is a
      // RelativeLayout.
      return new ActivityDiabetesTesttoolNephrosisBinding((RelativeLayout) rootView, btnAskDoctor,
          btnAskDoctorAgain, btnSaveResult, btnTest, fallback, layoutMain, layoutNiaodanbai,
          layoutResult, layoutResultBottom, layoutTopTips, layoutUserinfo, layoutXuejigan,
          rightTextView, scrollView, titleView, titlebar, tvAdvice, tvChangeMember, tvReference,
          tvRiskLevel, tvUserinfoAge, tvUserinfoName, tvUserinfoSex);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tv_advice, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks one of these ids fails when bind
    // runs rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
