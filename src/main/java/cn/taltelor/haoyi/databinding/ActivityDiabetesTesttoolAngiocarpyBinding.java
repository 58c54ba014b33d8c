/*
 * Holds typed references to the views of the activity_diabetes_testtool_angiocarpy layout so
 * callers can reach them without repeated lookups. Either inflate method builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child by ID and passes them
 * all to the private constructor. If any lookup fails, bind throws instead of returning a partial
 * object, so every public field of a returned instance refers to a view found under the same root.
 * getRoot then gives that root to whoever attaches or displays it.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.diabetes.composite.TextInputComposite;

/**
 * 血管病测试工具
 */
public final class ActivityDiabetesTesttoolAngiocarpyBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it is given to RelativeLayout, so this is that
   * same view object and not a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor. bind refuses to build an instance
   * when any lookup returns null, so none of these fields is ever null on an instance obtained
   * through bind or inflate.
   */
  @NonNull
  public final TextView btnAskDoctor;

  @NonNull
  public final TextView btnRetest;

  @NonNull
  public final TextView btnSaveResult;

  @NonNull
  public final TextView btnTest;

  @NonNull
  public final ImageView fallback;

  /**
   * Typed as the project's TextInputComposite, and findViewById's result is cast on assignment in
   * bind. The view under input_bmi must therefore be that class or a subclass, or binding fails
   * with ClassCastException; the same holds for the other TextInputComposite fields.
   */
  @NonNull
  public final TextInputComposite inputBmi;

  @NonNull
  public final TextInputComposite inputDangucun;

  /**
   * The group and each of its buttons are looked up by their own IDs, so code can query the
   * group's checked state or refer to one button directly. findViewById searches the whole
   * subtree, so none of them needs to be a direct child of the root.
   */
  @NonNull
  public final RadioGroup inputDiabetesSelectable;

  @NonNull
  public final RadioButton inputDiabetesSelectableIs;

  @NonNull
  public final RadioButton inputDiabetesSelectableIsnot;

  @NonNull
  public final TextInputComposite inputHeight;

  @NonNull
  public final TextInputComposite inputShousuoya;

  @NonNull
  public final RadioGroup inputSmokeSelectable;

  @NonNull
  public final RadioButton inputSmokeSelectableIs;

  @NonNull
  public final RadioButton inputSmokeSelectableIsnot;

  @NonNull
  public final TextInputComposite inputWeight;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutResultBottom;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null. It only stores the references, in the same order as the fields are declared.
   */
  private ActivityDiabetesTesttoolAngiocarpyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAskDoctor, @NonNull TextView btnRetest, @NonNull TextView btnSaveResult,
      @NonNull TextView btnTest, @NonNull ImageView fallback,
      @NonNull TextInputComposite inputBmi, @NonNull TextInputComposite inputDangucun,
      @NonNull RadioGroup inputDiabetesSelectable, @NonNull RadioButton inputDiabetesSelectableIs,
      @NonNull RadioButton inputDiabetesSelectableIsnot, @NonNull TextInputComposite inputHeight,
      @NonNull TextInputComposite inputShousuoya, @NonNull RadioGroup inputSmokeSelectable,
      @NonNull RadioButton inputSmokeSelectableIs, @NonNull RadioButton inputSmokeSelectableIsnot,
      @NonNull TextInputComposite inputWeight, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutResultBottom,
      @NonNull LinearLayout layoutUserinfo, @NonNull TextView rightTextView,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleView,
      @NonNull RelativeLayout titlebar, @NonNull TextView tvAdvice,
      @NonNull TextView tvChangeMember, @NonNull TextView tvReference,
      @NonNull TextView tvRiskLevel, @NonNull TextView tvUserinfoAge,
      @NonNull TextView tvUserinfoName, @NonNull TextView tvUserinfoSex) {
    this.rootView = rootView;
    this.btnAskDoctor = btnAskDoctor;
    this.btnRetest = btnRetest;
    this.btnSaveResult = btnSaveResult;
    this.btnTest = btnTest;
    this.fallback = fallback;
    this.inputBmi = inputBmi;
    this.inputDangucun = inputDangucun;
    this.inputDiabetesSelectable = inputDiabetesSelectable;
    this.inputDiabetesSelectableIs = inputDiabetesSelectableIs;
    this.inputDiabetesSelectableIsnot = inputDiabetesSelectableIsnot;
    this.inputHeight = inputHeight;
    this.inputShousuoya = inputShousuoya;
    this.inputSmokeSelectable = inputSmokeSelectable;
    this.inputSmokeSelectableIs = inputSmokeSelectableIs;
    this.inputSmokeSelectableIsnot = inputSmokeSelectableIsnot;
    this.inputWeight = inputWeight;
    this.layoutMain = layoutMain;
    this.layoutResult = layoutResult;
    this.layoutResultBottom = layoutResultBottom;
    this.layoutUserinfo = layoutUserinfo;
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

  /**
   * Satisfies ViewBinding by returning the RelativeLayout root, which is the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The tree is not attached anywhere, and with no container given, the
   * root's layout_* attributes from the XML are not turned into layout parameters.
   */
  @NonNull
  public static ActivityDiabetesTesttoolAngiocarpyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiabetesTesttoolAngiocarpyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. A non-null parent is still used to build the root's layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_diabetes_testtool_angiocarpy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding an already existing view share this one lookup path.
    return bind(root);
  }

  @NonNull
  public static ActivityDiabetesTesttoolAngiocarpyBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Labelled block: any missing view breaks out to the throw that follows the block. The return
    // inside the block runs only when all lookups succeed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Only the first missing view is
      // reported, even when several are absent.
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

      id = R.id.input_bmi;
      TextInputComposite inputBmi = rootView.findViewById(id);
      if (inputBmi == null) {
        break missingId;
      }

      id = R.id.input_dangucun;
      TextInputComposite inputDangucun = rootView.findViewById(id);
      if (inputDangucun == null) {
        break missingId;
      }

      id = R.id.input_diabetes_selectable;
      RadioGroup inputDiabetesSelectable = rootView.findViewById(id);
      if (inputDiabetesSelectable == null) {
        break missingId;
      }

      id = R.id.input_diabetes_selectable_is;
      RadioButton inputDiabetesSelectableIs = rootView.findViewById(id);
      if (inputDiabetesSelectableIs == null) {
        break missingId;
      }

      id = R.id.input_diabetes_selectable_isnot;
      RadioButton inputDiabetesSelectableIsnot = rootView.findViewById(id);
      if (inputDiabetesSelectableIsnot == null) {
        break missingId;
      }

      id = R.id.input_height;
      TextInputComposite inputHeight = rootView.findViewById(id);
      if (inputHeight == null) {
        break missingId;
      }

      id = R.id.input_shousuoya;
      TextInputComposite inputShousuoya = rootView.findViewById(id);
      if (inputShousuoya == null) {
        break missingId;
      }

      id = R.id.input_smoke_selectable;
      RadioGroup inputSmokeSelectable = rootView.findViewById(id);
      if (inputSmokeSelectable == null) {
        break missingId;
      }

      id = R.id.input_smoke_selectable_is;
      RadioButton inputSmokeSelectableIs = rootView.findViewById(id);
      if (inputSmokeSelectableIs == null) {
        break missingId;
      }

      id = R.id.input_smoke_selectable_isnot;
      RadioButton inputSmokeSelectableIsnot = rootView.findViewById(id);
      if (inputSmokeSelectableIsnot == null) {
        break missingId;
      }

      id = R.id.input_weight;
      TextInputComposite inputWeight = rootView.findViewById(id);
      if (inputWeight == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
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

      // The cast requires the bound root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException, even though every child lookup passed.
      return new ActivityDiabetesTesttoolAngiocarpyBinding((RelativeLayout) rootView, btnAskDoctor,
          btnRetest, btnSaveResult, btnTest, fallback, inputBmi, inputDangucun,
          inputDiabetesSelectable, inputDiabetesSelectableIs, inputDiabetesSelectableIsnot,
          inputHeight, inputShousuoya, inputSmokeSelectable, inputSmokeSelectableIs,
          inputSmokeSelectableIsnot, inputWeight, layoutMain, layoutResult, layoutResultBottom,
          layoutUserinfo, rightTextView, scrollView, titleView, titlebar, tvAdvice, tvChangeMember,
          tvReference, tvRiskLevel, tvUserinfoAge, tvUserinfoName, tvUserinfoSex);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry. For example,
    // with a layout lacking btn_retest, the btn_ask_doctor check passes, id is set to
    // R.id.btn_retest, the lookup returns null and breaks out, and the message ends in
    // id/btn_retest.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object is returned, so callers never hold a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
