/*
 * Binds the activity_diabetes_home layout to typed references for 36 of its views, held in public
 * final fields beside the LinearLayout root. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks each view up by id in a fixed order and stops at
 * the first one not found, throwing a NullPointerException that names it. Otherwise it passes all
 * the found views to the private constructor. Since bind is the constructor's only caller, every
 * field of a returned binding refers to a view found under its root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds nothing but view references, so each call to inflate yields a new binding over a new,
 * separate view tree.
 */
public final class ActivityDiabetesHomeBinding implements ViewBinding {
  /**
   * This is the root bind received, narrowed to LinearLayout; every other field is a view found
   * within it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types mirror the casts in bind. To change a view's class in the layout, change the
   * field, the parameter and the cast together, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivBloodsugarLevel;

  @NonNull
  public final ImageView ivDoctorArrow;

  @NonNull
  public final ImageView ivHeadicon;

  @NonNull
  public final ImageView ivKnowledgeArrow;

  @NonNull
  public final ConstraintLayout layoutBloodsugarLevel;

  @NonNull
  public final RelativeLayout layoutHead;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout's refreshLayout element must be
   * that class or a subclass for the cast to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final TabLayout tabKnowledge;

  @NonNull
  public final TextView tvAllrecords;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvBloodsugarUnit;

  @NonNull
  public final TextView tvBloodsugarValue;

  @NonNull
  public final TextView tvBloodsugarWarning;

  @NonNull
  public final TextView tvControlGoal;

  @NonNull
  public final TextView tvDoctorCheckall;

  /**
   * Despite the tv prefix this is an ImageView, and bind casts the tv_doctor_icon view to
   * ImageView to match.
   */
  @NonNull
  public final ImageView tvDoctorIcon;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvKnowledgeCheckall;

  /**
   * Like tvDoctorIcon, this is an ImageView despite its prefix, and bind casts tv_knowledge_icon
   * accordingly.
   */
  @NonNull
  public final ImageView tvKnowledgeIcon;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMydoctors;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStandardValue;

  @NonNull
  public final TextView tvTestBloodheart;

  @NonNull
  public final TextView tvTestBloodpressure;

  @NonNull
  public final TextView tvTestBloodsugar;

  @NonNull
  public final TextView tvTestDiet;

  @NonNull
  public final TextView tvTestNephrosis;

  @NonNull
  public final TextView tvTestPlan;

  @NonNull
  public final TextView tvWarmtips;

  @NonNull
  public final TextView tvWarmtipsDefault;

  /**
   * Declared with the app's own CarouselViewPager type, so the viewpager_banner element must be
   * that class or a subclass.
   */
  @NonNull
  public final CarouselViewPager viewpagerBanner;

  /**
   * Also an app-defined type; bind's cast needs the viewpager_knowledge element to be a
   * ViewPagerForScrollView or a subclass.
   */
  @NonNull
  public final ViewPagerForScrollView viewpagerKnowledge;

  /**
   * Arguments are positional and many share the TextView type. A swapped pair still compiles but
   * binds the wrong views, so keep this order in step with the call at the end of bind.
   */
  private ActivityDiabetesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBloodsugarLevel, @NonNull ImageView ivDoctorArrow,
      @NonNull ImageView ivHeadicon, @NonNull ImageView ivKnowledgeArrow,
      @NonNull ConstraintLayout layoutBloodsugarLevel, @NonNull RelativeLayout layoutHead,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDoctor,
      @NonNull TabLayout tabKnowledge, @NonNull TextView tvAllrecords,
      @NonNull TextView tvBindDevice, @NonNull TextView tvBloodsugarUnit,
      @NonNull TextView tvBloodsugarValue, @NonNull TextView tvBloodsugarWarning,
      @NonNull TextView tvControlGoal, @NonNull TextView tvDoctorCheckall,
      @NonNull ImageView tvDoctorIcon, @NonNull TextView tvDoctorTitle,
      @NonNull TextView tvExpand, @NonNull TextView tvKnowledgeCheckall,
      @NonNull ImageView tvKnowledgeIcon, @NonNull TextView tvKnowledgeTitle,
      @NonNull TextView tvMember, @NonNull TextView tvMydoctors, @NonNull TextView tvRecord,
      @NonNull TextView tvStandardValue, @NonNull TextView tvTestBloodheart,
      @NonNull TextView tvTestBloodpressure, @NonNull TextView tvTestBloodsugar,
      @NonNull TextView tvTestDiet, @NonNull TextView tvTestNephrosis, @NonNull TextView tvTestPlan,
      @NonNull TextView tvWarmtips, @NonNull TextView tvWarmtipsDefault,
      @NonNull CarouselViewPager viewpagerBanner,
      @NonNull ViewPagerForScrollView viewpagerKnowledge) {
    this.rootView = rootView;
    this.ivBloodsugarLevel = ivBloodsugarLevel;
    this.ivDoctorArrow = ivDoctorArrow;
    this.ivHeadicon = ivHeadicon;
    this.ivKnowledgeArrow = ivKnowledgeArrow;
    this.layoutBloodsugarLevel = layoutBloodsugarLevel;
    this.layoutHead = layoutHead;
    this.refreshLayout = refreshLayout;
    this.rvDoctor = rvDoctor;
    this.tabKnowledge = tabKnowledge;
    this.tvAllrecords = tvAllrecords;
    this.tvBindDevice = tvBindDevice;
    this.tvBloodsugarUnit = tvBloodsugarUnit;
    this.tvBloodsugarValue = tvBloodsugarValue;
    this.tvBloodsugarWarning = tvBloodsugarWarning;
    this.tvControlGoal = tvControlGoal;
    this.tvDoctorCheckall = tvDoctorCheckall;
    this.tvDoctorIcon = tvDoctorIcon;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvExpand = tvExpand;
    this.tvKnowledgeCheckall = tvKnowledgeCheckall;
    this.tvKnowledgeIcon = tvKnowledgeIcon;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvMember = tvMember;
    this.tvMydoctors = tvMydoctors;
    this.tvRecord = tvRecord;
    this.tvStandardValue = tvStandardValue;
    this.tvTestBloodheart = tvTestBloodheart;
    this.tvTestBloodpressure = tvTestBloodpressure;
    this.tvTestBloodsugar = tvTestBloodsugar;
    this.tvTestDiet = tvTestDiet;
    this.tvTestNephrosis = tvTestNephrosis;
    this.tvTestPlan = tvTestPlan;
    this.tvWarmtips = tvWarmtips;
    this.tvWarmtipsDefault = tvWarmtipsDefault;
    this.viewpagerBanner = viewpagerBanner;
    this.viewpagerKnowledge = viewpagerKnowledge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, with the narrower LinearLayout type allowed by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityDiabetesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiabetesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets parent supply the root's layout params while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.activity_diabetes_home, parent, false);
    // Attaching before bind does not change the lookups, because bind searches only the root's own
    // subtree. parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-built root, not only one from inflate, as long as it is a LinearLayout
   * that contains every id looked up below.
   */
  @NonNull
  public static ActivityDiabetesHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so the value left in it when the block is exited is the
    // id that failed.
    missingId: {
      // Lookups run in sorted id-name order, and only the first absent view is reported. For
      // example, if tv_expand and tv_member are both missing, the message names tv_expand.
      id = R.id.iv_bloodsugar_level;
      // findViewById returns the first match in the root's subtree. A view with the right id but
      // the wrong class fails the cast with ClassCastException instead of reaching the null check.
      ImageView ivBloodsugarLevel = (ImageView) rootView.findViewById(id);
      if (ivBloodsugarLevel == null) {
        break missingId;
      }

      id = R.id.iv_doctor_arrow;
      ImageView ivDoctorArrow = (ImageView) rootView.findViewById(id);
      if (ivDoctorArrow == null) {
        break missingId;
      }

      id = R.id.iv_headicon;
      ImageView ivHeadicon = (ImageView) rootView.findViewById(id);
      if (ivHeadicon == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_arrow;
      ImageView ivKnowledgeArrow = (ImageView) rootView.findViewById(id);
      if (ivKnowledgeArrow == null) {
        break missingId;
      }

      id = R.id.layout_bloodsugar_level;
      ConstraintLayout layoutBloodsugarLevel = (ConstraintLayout) rootView.findViewById(id);
      if (layoutBloodsugarLevel == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = (RelativeLayout) rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = (RecyclerView) rootView.findViewById(id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.tab_knowledge;
      TabLayout tabKnowledge = (TabLayout) rootView.findViewById(id);
      if (tabKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_allrecords;
      TextView tvAllrecords = (TextView) rootView.findViewById(id);
      if (tvAllrecords == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      TextView tvBindDevice = (TextView) rootView.findViewById(id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_bloodsugar_unit;
      TextView tvBloodsugarUnit = (TextView) rootView.findViewById(id);
      if (tvBloodsugarUnit == null) {
        break missingId;
      }

      id = R.id.tv_bloodsugar_value;
      TextView tvBloodsugarValue = (TextView) rootView.findViewById(id);
      if (tvBloodsugarValue == null) {
        break missingId;
      }

      id = R.id.tv_bloodsugar_warning;
      TextView tvBloodsugarWarning = (TextView) rootView.findViewById(id);
      if (tvBloodsugarWarning == null) {
        break missingId;
      }

      id = R.id.tv_control_goal;
      TextView tvControlGoal = (TextView) rootView.findViewById(id);
      if (tvControlGoal == null) {
        break missingId;
      }

      id = R.id.tv_doctor_checkall;
      TextView tvDoctorCheckall = (TextView) rootView.findViewById(id);
      if (tvDoctorCheckall == null) {
        break missingId;
      }

      // This id is cast to ImageView, not TextView, matching the field's declared type.
      id = R.id.tv_doctor_icon;
      ImageView tvDoctorIcon = (ImageView) rootView.findViewById(id);
      if (tvDoctorIcon == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = (TextView) rootView.findViewById(id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = (TextView) rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_checkall;
      TextView tvKnowledgeCheckall = (TextView) rootView.findViewById(id);
      if (tvKnowledgeCheckall == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_icon;
      ImageView tvKnowledgeIcon = (ImageView) rootView.findViewById(id);
      if (tvKnowledgeIcon == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = (TextView) rootView.findViewById(id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = (TextView) rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_mydoctors;
      TextView tvMydoctors = (TextView) rootView.findViewById(id);
      if (tvMydoctors == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_standard_value;
      TextView tvStandardValue = (TextView) rootView.findViewById(id);
      if (tvStandardValue == null) {
        break missingId;
      }

      id = R.id.tv_test_bloodheart;
      TextView tvTestBloodheart = (TextView) rootView.findViewById(id);
      if (tvTestBloodheart == null) {
        break missingId;
      }

      id = R.id.tv_test_bloodpressure;
      TextView tvTestBloodpressure = (TextView) rootView.findViewById(id);
      if (tvTestBloodpressure == null) {
        break missingId;
      }

      id = R.id.tv_test_bloodsugar;
      TextView tvTestBloodsugar = (TextView) rootView.findViewById(id);
      if (tvTestBloodsugar == null) {
        break missingId;
      }

      id = R.id.tv_test_diet;
      TextView tvTestDiet = (TextView) rootView.findViewById(id);
      if (tvTestDiet == null) {
        break missingId;
      }

      id = R.id.tv_test_nephrosis;
      TextView tvTestNephrosis = (TextView) rootView.findViewById(id);
      if (tvTestNephrosis == null) {
        break missingId;
      }

      id = R.id.tv_test_plan;
      TextView tvTestPlan = (TextView) rootView.findViewById(id);
      if (tvTestPlan == null) {
        break missingId;
      }

      id = R.id.tv_warmtips;
      TextView tvWarmtips = (TextView) rootView.findViewById(id);
      if (tvWarmtips == null) {
        break missingId;
      }

      id = R.id.tv_warmtips_default;
      TextView tvWarmtipsDefault = (TextView) rootView.findViewById(id);
      if (tvWarmtipsDefault == null) {
        break missingId;
      }

      id = R.id.viewpager_banner;
      CarouselViewPager viewpagerBanner = (CarouselViewPager) rootView.findViewById(id);
      if (viewpagerBanner == null) {
        break missingId;
      }

      id = R.id.viewpager_knowledge;
      // This is the last lookup; getting past it means all 36 ids resolved under the root.
      ViewPagerForScrollView viewpagerKnowledge = (ViewPagerForScrollView) rootView.findViewById(id);
      if (viewpagerKnowledge == null) {
        break missingId;
      }

      // Construction happens only after every lookup succeeded, so a partly filled binding is
      // never returned.
      return new ActivityDiabetesHomeBinding((LinearLayout) rootView, ivBloodsugarLevel,
          ivDoctorArrow, ivHeadicon, ivKnowledgeArrow, layoutBloodsugarLevel, layoutHead,
          refreshLayout, rvDoctor, tabKnowledge, tvAllrecords, tvBindDevice, tvBloodsugarUnit,
          tvBloodsugarValue, tvBloodsugarWarning, tvControlGoal, tvDoctorCheckall, tvDoctorIcon,
          tvDoctorTitle, tvExpand, tvKnowledgeCheckall, tvKnowledgeIcon, tvKnowledgeTitle, tvMember,
          tvMydoctors, tvRecord, tvStandardValue, tvTestBloodheart, tvTestBloodpressure,
          tvTestBloodsugar, tvTestDiet, tvTestNephrosis, tvTestPlan, tvWarmtips, tvWarmtipsDefault,
          viewpagerBanner, viewpagerKnowledge);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
