/*
 * Binds the views of the pediatric_activity_health_record layout to typed, final fields so callers
 * reach them without repeated lookups. The two inflate methods build the view tree from the layout
 * resource and hand its root to bind. bind looks up every required child by id in one fixed
 * sequence, wraps the title view in its own WhiteTitileLayoutBinding, and passes all results to
 * the private constructor. Construction therefore succeeds only when every id resolves; the first
 * id not found stops the lookups and is reported by its resource name in a NullPointerException.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.diabetes.composite.PartTitleComposite;
import cn.taltelor.haoyi.newnative.diabetes.composite.UpDownComposite;
import cn.taltelor.haoyi.newnative.view.ProgressRing;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Each public field is final and set once by the constructor, so a binding reflects the view tree
 * as it was when bind ran; views added or replaced later are not picked up. Every field is
 * non-null on any instance, because bind throws before the constructor is reached if a lookup
 * fails.
 */
public final class PediatricActivityHealthRecordBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the view it receives
   * to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addillnessLinearLayout;

  /**
   * Both adultBottomView and babyBottomView are required by bind, so the layout must define both
   * ids for any binding to be created.
   */
  @NonNull
  public final LinearLayout adultBottomView;

  @NonNull
  public final LinearLayout allGrowthLinearLayout;

  @NonNull
  public final LinearLayout allergyHistoryLinearLayout;

  @NonNull
  public final TextView allergyHistoryTextView;

  @NonNull
  public final LinearLayout babyBottomView;

  @NonNull
  public final LinearLayout baobaoziliaoLinearLayout;

  @NonNull
  public final TextView bmiTextView;

  @NonNull
  public final LinearLayout casesLinearLayout;

  @NonNull
  public final TextView casesRecordCountTextView;

  /**
   * A LineChart from the MPAndroidChart library, found under id chart; the binding only holds the
   * reference and sets no data or styling on it.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView currentAgeTextView;

  @NonNull
  public final LinearLayout editBabyLinearLayout;

  @NonNull
  public final TextView editGrowthTextView;

  @NonNull
  public final LinearLayout familyHistoryLinearLayout;

  @NonNull
  public final TextView familyHistoryTextView;

  @NonNull
  public final TextView headCircumferenceTextView;

  @NonNull
  public final RadioButton headRadioButton;

  @NonNull
  public final RadioButton heightRadioButton;

  @NonNull
  public final TextView heightTextView;

  /**
   * bind looks up this group and the three radio buttons each by its own id; the binding itself
   * does not check which buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup hwhRadioGroup;

  @NonNull
  public final LinearLayout inspectionLinearLayout;

  @NonNull
  public final TextView inspectionRecordCountTextView;

  /**
   * bind only requires that the view under integrity_ProgressRing exist and be assignable to
   * ProgressRing; nothing is set on it here.
   */
  @NonNull
  public final ProgressRing integrityProgressRing;

  @NonNull
  public final TextView integrityTextView;

  /**
   * layoutBasicInfo, layoutBloodSugar and layoutPressure are the three PartTitleComposite fields,
   * each held under its own layout_ id.
   */
  @NonNull
  public final PartTitleComposite layoutBasicInfo;

  /**
   * The ten UpDownComposite fields, from layoutBeforeDinner through layoutWeightAdult, are
   * separate views with distinct ids, and each is required by bind.
   */
  @NonNull
  public final UpDownComposite layoutBeforeDinner;

  @NonNull
  public final PartTitleComposite layoutBloodSugar;

  @NonNull
  public final UpDownComposite layoutBmiAdult;

  @NonNull
  public final UpDownComposite layoutDiastolicPressure;

  @NonNull
  public final UpDownComposite layoutHeartRate;

  @NonNull
  public final UpDownComposite layoutHeightAdult;

  @NonNull
  public final PartTitleComposite layoutPressure;

  @NonNull
  public final UpDownComposite layoutRecordTimeBloodSugar;

  @NonNull
  public final UpDownComposite layoutRecordTimePressure;

  @NonNull
  public final UpDownComposite layoutSystolicPressure;

  @NonNull
  public final UpDownComposite layoutWaistCircumference;

  @NonNull
  public final UpDownComposite layoutWeightAdult;

  /**
   * llBasicInfo, llBloodPressure and llBloodSugar are plain LinearLayout lookups, separate from
   * the PartTitleComposite fields with similar names; each needs its own ll_ id.
   */
  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llBloodPressure;

  @NonNull
  public final LinearLayout llBloodSugar;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout pastHistoryLinearLayout;

  @NonNull
  public final TextView pastHistoryTextView;

  @NonNull
  public final LinearLayout physicalLinearLayout;

  @NonNull
  public final TextView physicalRecordCountTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final LinearLayout prescriptionLinearLayout;

  @NonNull
  public final TextView prescriptionRecordCountTextView;

  @NonNull
  public final ImageView shouhuImageView;

  @NonNull
  public final ImageView shouhuingImageView;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind finds the view under
   * title_LinearLayout and passes it to WhiteTitileLayoutBinding.bind, so the title's children are
   * reached through this object.
   */
  @NonNull
  public final WhiteTitileLayoutBinding titleLinearLayout;

  @NonNull
  public final LinearLayout uploadZiliaoLinearLayout;

  @NonNull
  public final RadioButton weightRadioButton;

  @NonNull
  public final TextView weightTextView;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   * Parameters follow the order of the field declarations. Many share a type such as LinearLayout
   * or TextView, so swapping arguments in the call in bind would still compile but would store
   * views in the wrong fields.
   */
  private PediatricActivityHealthRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addillnessLinearLayout, @NonNull LinearLayout adultBottomView,
      @NonNull LinearLayout allGrowthLinearLayout, @NonNull LinearLayout allergyHistoryLinearLayout,
      @NonNull TextView allergyHistoryTextView, @NonNull LinearLayout babyBottomView,
      @NonNull LinearLayout baobaoziliaoLinearLayout, @NonNull TextView bmiTextView,
      @NonNull LinearLayout casesLinearLayout, @NonNull TextView casesRecordCountTextView,
      @NonNull LineChart chart, @NonNull TextView currentAgeTextView,
      @NonNull LinearLayout editBabyLinearLayout, @NonNull TextView editGrowthTextView,
      @NonNull LinearLayout familyHistoryLinearLayout, @NonNull TextView familyHistoryTextView,
      @NonNull TextView headCircumferenceTextView, @NonNull RadioButton headRadioButton,
      @NonNull RadioButton heightRadioButton, @NonNull TextView heightTextView,
      @NonNull RadioGroup hwhRadioGroup, @NonNull LinearLayout inspectionLinearLayout,
      @NonNull TextView inspectionRecordCountTextView, @NonNull ProgressRing integrityProgressRing,
      @NonNull TextView integrityTextView, @NonNull PartTitleComposite layoutBasicInfo,
      @NonNull UpDownComposite layoutBeforeDinner, @NonNull PartTitleComposite layoutBloodSugar,
      @NonNull UpDownComposite layoutBmiAdult, @NonNull UpDownComposite layoutDiastolicPressure,
      @NonNull UpDownComposite layoutHeartRate, @NonNull UpDownComposite layoutHeightAdult,
      @NonNull PartTitleComposite layoutPressure,
      @NonNull UpDownComposite layoutRecordTimeBloodSugar,
      @NonNull UpDownComposite layoutRecordTimePressure,
      @NonNull UpDownComposite layoutSystolicPressure,
      @NonNull UpDownComposite layoutWaistCircumference,
      @NonNull UpDownComposite layoutWeightAdult, @NonNull LinearLayout llBasicInfo,
      @NonNull LinearLayout llBloodPressure, @NonNull LinearLayout llBloodSugar,
      @NonNull TextView nameTextView, @NonNull LinearLayout pastHistoryLinearLayout,
      @NonNull TextView pastHistoryTextView, @NonNull LinearLayout physicalLinearLayout,
      @NonNull TextView physicalRecordCountTextView, @NonNull ImageView portraitImageView,
      @NonNull LinearLayout prescriptionLinearLayout,
      @NonNull TextView prescriptionRecordCountTextView, @NonNull ImageView shouhuImageView,
      @NonNull ImageView shouhuingImageView, @NonNull WhiteTitileLayoutBinding titleLinearLayout,
      @NonNull LinearLayout uploadZiliaoLinearLayout, @NonNull RadioButton weightRadioButton,
      @NonNull TextView weightTextView) {
    // Plain assignments with no checks; non-null values are ensured by bind, not here.
    this.rootView = rootView;
    this.addillnessLinearLayout = addillnessLinearLayout;
    this.adultBottomView = adultBottomView;
    this.allGrowthLinearLayout = allGrowthLinearLayout;
    this.allergyHistoryLinearLayout = allergyHistoryLinearLayout;
    this.allergyHistoryTextView = allergyHistoryTextView;
    this.babyBottomView = babyBottomView;
    this.baobaoziliaoLinearLayout = baobaoziliaoLinearLayout;
    this.bmiTextView = bmiTextView;
    this.casesLinearLayout = casesLinearLayout;
    this.casesRecordCountTextView = casesRecordCountTextView;
    this.chart = chart;
    this.currentAgeTextView = currentAgeTextView;
    this.editBabyLinearLayout = editBabyLinearLayout;
    this.editGrowthTextView = editGrowthTextView;
    this.familyHistoryLinearLayout = familyHistoryLinearLayout;
    this.familyHistoryTextView = familyHistoryTextView;
    this.headCircumferenceTextView = headCircumferenceTextView;
    this.headRadioButton = headRadioButton;
    this.heightRadioButton = heightRadioButton;
    this.heightTextView = heightTextView;
    this.hwhRadioGroup = hwhRadioGroup;
    this.inspectionLinearLayout = inspectionLinearLayout;
    this.inspectionRecordCountTextView = inspectionRecordCountTextView;
    this.integrityProgressRing = integrityProgressRing;
    this.integrityTextView = integrityTextView;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutBeforeDinner = layoutBeforeDinner;
    this.layoutBloodSugar = layoutBloodSugar;
    this.layoutBmiAdult = layoutBmiAdult;
    this.layoutDiastolicPressure = layoutDiastolicPressure;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutHeightAdult = layoutHeightAdult;
    this.layoutPressure = layoutPressure;
    this.layoutRecordTimeBloodSugar = layoutRecordTimeBloodSugar;
    this.layoutRecordTimePressure = layoutRecordTimePressure;
    this.layoutSystolicPressure = layoutSystolicPressure;
    this.layoutWaistCircumference = layoutWaistCircumference;
    this.layoutWeightAdult = layoutWeightAdult;
    this.llBasicInfo = llBasicInfo;
    this.llBloodPressure = llBloodPressure;
    this.llBloodSugar = llBloodSugar;
    this.nameTextView = nameTextView;
    this.pastHistoryLinearLayout = pastHistoryLinearLayout;
    this.pastHistoryTextView = pastHistoryTextView;
    this.physicalLinearLayout = physicalLinearLayout;
    this.physicalRecordCountTextView = physicalRecordCountTextView;
    this.portraitImageView = portraitImageView;
    this.prescriptionLinearLayout = prescriptionLinearLayout;
    this.prescriptionRecordCountTextView = prescriptionRecordCountTextView;
    this.shouhuImageView = shouhuImageView;
    this.shouhuingImageView = shouhuingImageView;
    this.titleLinearLayout = titleLinearLayout;
    this.uploadZiliaoLinearLayout = uploadZiliaoLinearLayout;
    this.weightRadioButton = weightRadioButton;
    this.weightTextView = weightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, so after inflate this is the layout's root
    // and, when attachToParent was true, the child just added to parent.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no LayoutParams from a
   * container. The caller must still add getRoot() to a window or view, for example through
   * setContentView, before it is shown.
   */
  @NonNull
  public static PediatricActivityHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater so the root's layout_ attributes become LayoutParams for that
   * parent type, but always with attachToRoot false; attaching is then done here by addView when
   * attachToParent is true. This keeps the returned root as the layout's own root rather than
   * parent, which LayoutInflater returns when it attaches itself. If attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static PediatricActivityHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pediatric_activity_health_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the id lookups only after any attaching. A missing view therefore throws from here when
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, whether made by inflate or inflated
   * elsewhere. Lookups run in a fixed order and the first failure wins: if both adult_bottomView
   * and chart are absent, the exception names only adult_bottomView. A view that exists under an
   * id but has an unexpected class fails with a ClassCastException at its assignment instead,
   * since findViewById casts its result to the declared local type.
   */
  @NonNull
  public static PediatricActivityHealthRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found, which the code after the block turns into a name.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks here, skipping every later
    // lookup and the constructor call, and control falls through to the throw. The block never
    // ends normally, because its last statement returns.
    missingId: {
      // Each step sets id before the lookup, not after, so a break always leaves id at the view
      // that failed.
      id = R.id.addillness_LinearLayout;
      LinearLayout addillnessLinearLayout = rootView.findViewById(id);
      if (addillnessLinearLayout == null) {
        break missingId;
      }

      id = R.id.adult_bottomView;
      LinearLayout adultBottomView = rootView.findViewById(id);
      if (adultBottomView == null) {
        break missingId;
      }

      id = R.id.allGrowth_LinearLayout;
      LinearLayout allGrowthLinearLayout = rootView.findViewById(id);
      if (allGrowthLinearLayout == null) {
        break missingId;
      }

      id = R.id.allergyHistory_LinearLayout;
      LinearLayout allergyHistoryLinearLayout = rootView.findViewById(id);
      if (allergyHistoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.allergyHistory_TextView;
      TextView allergyHistoryTextView = rootView.findViewById(id);
      if (allergyHistoryTextView == null) {
        break missingId;
      }

      id = R.id.baby_bottomView;
      LinearLayout babyBottomView = rootView.findViewById(id);
      if (babyBottomView == null) {
        break missingId;
      }

      id = R.id.baobaoziliao_LinearLayout;
      LinearLayout baobaoziliaoLinearLayout = rootView.findViewById(id);
      if (baobaoziliaoLinearLayout == null) {
        break missingId;
      }

      id = R.id.bmi_TextView;
      TextView bmiTextView = rootView.findViewById(id);
      if (bmiTextView == null) {
        break missingId;
      }

      id = R.id.cases_LinearLayout;
      LinearLayout casesLinearLayout = rootView.findViewById(id);
      if (casesLinearLayout == null) {
        break missingId;
      }

      id = R.id.casesRecordCount_TextView;
      TextView casesRecordCountTextView = rootView.findViewById(id);
      if (casesRecordCountTextView == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.currentAge_TextView;
      TextView currentAgeTextView = rootView.findViewById(id);
      if (currentAgeTextView == null) {
        break missingId;
      }

      id = R.id.editBaby_LinearLayout;
      LinearLayout editBabyLinearLayout = rootView.findViewById(id);
      if (editBabyLinearLayout == null) {
        break missingId;
      }

      id = R.id.editGrowth_TextView;
      TextView editGrowthTextView = rootView.findViewById(id);
      if (editGrowthTextView == null) {
        break missingId;
      }

      id = R.id.familyHistory_LinearLayout;
      LinearLayout familyHistoryLinearLayout = rootView.findViewById(id);
      if (familyHistoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.familyHistory_TextView;
      TextView familyHistoryTextView = rootView.findViewById(id);
      if (familyHistoryTextView == null) {
        break missingId;
      }

      id = R.id.headCircumference_TextView;
      TextView headCircumferenceTextView = rootView.findViewById(id);
      if (headCircumferenceTextView == null) {
        break missingId;
      }

      id = R.id.head_RadioButton;
      RadioButton headRadioButton = rootView.findViewById(id);
      if (headRadioButton == null) {
        break missingId;
      }

      id = R.id.height_RadioButton;
      RadioButton heightRadioButton = rootView.findViewById(id);
      if (heightRadioButton == null) {
        break missingId;
      }

      id = R.id.height_TextView;
      TextView heightTextView = rootView.findViewById(id);
      if (heightTextView == null) {
        break missingId;
      }

      id = R.id.hwh_RadioGroup;
      RadioGroup hwhRadioGroup = rootView.findViewById(id);
      if (hwhRadioGroup == null) {
        break missingId;
      }

      id = R.id.inspection_LinearLayout;
      LinearLayout inspectionLinearLayout = rootView.findViewById(id);
      if (inspectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.inspectionRecordCount_TextView;
      TextView inspectionRecordCountTextView = rootView.findViewById(id);
      if (inspectionRecordCountTextView == null) {
        break missingId;
      }

      // ProgressRing, PartTitleComposite and UpDownComposite are the app's own view classes;
      // findViewById handles them like any platform view, as they are found by id and cast to the
      // local's type.
      id = R.id.integrity_ProgressRing;
      ProgressRing integrityProgressRing = rootView.findViewById(id);
      if (integrityProgressRing == null) {
        break missingId;
      }

      id = R.id.integrity_TextView;
      TextView integrityTextView = rootView.findViewById(id);
      if (integrityTextView == null) {
        break missingId;
      }

      id = R.id.layout_basicInfo;
      PartTitleComposite layoutBasicInfo = rootView.findViewById(id);
      if (layoutBasicInfo == null) {
        break missingId;
      }

      id = R.id.layout_beforeDinner;
      UpDownComposite layoutBeforeDinner = rootView.findViewById(id);
      if (layoutBeforeDinner == null) {
        break missingId;
      }

      id = R.id.layout_bloodSugar;
      PartTitleComposite layoutBloodSugar = rootView.findViewById(id);
      if (layoutBloodSugar == null) {
        break missingId;
      }

      id = R.id.layout_bmi_adult;
      UpDownComposite layoutBmiAdult = rootView.findViewById(id);
      if (layoutBmiAdult == null) {
        break missingId;
      }

      id = R.id.layout_diastolicPressure;
      UpDownComposite layoutDiastolicPressure = rootView.findViewById(id);
      if (layoutDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.layout_heartRate;
      UpDownComposite layoutHeartRate = rootView.findViewById(id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layout_height_adult;
      UpDownComposite layoutHeightAdult = rootView.findViewById(id);
      if (layoutHeightAdult == null) {
        break missingId;
      }

      id = R.id.layout_pressure;
      PartTitleComposite layoutPressure = rootView.findViewById(id);
      if (layoutPressure == null) {
        break missingId;
      }

      id = R.id.layout_recordTime_bloodSugar;
      UpDownComposite layoutRecordTimeBloodSugar = rootView.findViewById(id);
      if (layoutRecordTimeBloodSugar == null) {
        break missingId;
      }

      id = R.id.layout_recordTime_pressure;
      UpDownComposite layoutRecordTimePressure = rootView.findViewById(id);
      if (layoutRecordTimePressure == null) {
        break missingId;
      }

      id = R.id.layout_systolicPressure;
      UpDownComposite layoutSystolicPressure = rootView.findViewById(id);
      if (layoutSystolicPressure == null) {
        break missingId;
      }

      id = R.id.layout_waistCircumference;
      UpDownComposite layoutWaistCircumference = rootView.findViewById(id);
      if (layoutWaistCircumference == null) {
        break missingId;
      }

      id = R.id.layout_weight_adult;
      UpDownComposite layoutWeightAdult = rootView.findViewById(id);
      if (layoutWeightAdult == null) {
        break missingId;
      }

      id = R.id.ll_basicInfo;
      LinearLayout llBasicInfo = rootView.findViewById(id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_blood_pressure;
      LinearLayout llBloodPressure = rootView.findViewById(id);
      if (llBloodPressure == null) {
        break missingId;
      }

      id = R.id.ll_blood_sugar;
      LinearLayout llBloodSugar = rootView.findViewById(id);
      if (llBloodSugar == null) {
        break missingId;
      }

      id = R.id.name_TextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pastHistory_LinearLayout;
      LinearLayout pastHistoryLinearLayout = rootView.findViewById(id);
      if (pastHistoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.pastHistory_TextView;
      TextView pastHistoryTextView = rootView.findViewById(id);
      if (pastHistoryTextView == null) {
        break missingId;
      }

      id = R.id.physical_LinearLayout;
      LinearLayout physicalLinearLayout = rootView.findViewById(id);
      if (physicalLinearLayout == null) {
        break missingId;
      }

      id = R.id.physicalRecordCount_TextView;
      TextView physicalRecordCountTextView = rootView.findViewById(id);
      if (physicalRecordCountTextView == null) {
        break missingId;
      }

      id = R.id.portrait_ImageView;
      ImageView portraitImageView = rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.prescription_LinearLayout;
      LinearLayout prescriptionLinearLayout = rootView.findViewById(id);
      if (prescriptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.prescriptionRecordCount_TextView;
      TextView prescriptionRecordCountTextView = rootView.findViewById(id);
      if (prescriptionRecordCountTextView == null) {
        break missingId;
      }

      id = R.id.shouhu_ImageView;
      ImageView shouhuImageView = rootView.findViewById(id);
      if (shouhuImageView == null) {
        break missingId;
      }

      id = R.id.shouhuing_ImageView;
      ImageView shouhuingImageView = rootView.findViewById(id);
      if (shouhuingImageView == null) {
        break missingId;
      }

      // Looked up as a plain View rather than a LinearLayout, then handed to
      // WhiteTitileLayoutBinding.bind, which resolves the views under it.
      id = R.id.title_LinearLayout;
      View titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }
      // Runs before the last three lookups. If this nested bind throws for a view missing inside
      // the title, its exception reaches the caller directly and the throw at the end of this
      // method is never reached.
      WhiteTitileLayoutBinding binding_titleLinearLayout = WhiteTitileLayoutBinding.bind(titleLinearLayout);

      id = R.id.uploadZiliao_LinearLayout;
      LinearLayout uploadZiliaoLinearLayout = rootView.findViewById(id);
      if (uploadZiliaoLinearLayout == null) {
        break missingId;
      }

      id = R.id.weight_RadioButton;
      RadioButton weightRadioButton = rootView.findViewById(id);
      if (weightRadioButton == null) {
        break missingId;
      }

      id = R.id.weight_TextView;
      TextView weightTextView = rootView.findViewById(id);
      if (weightTextView == null) {
        break missingId;
      }

      // Every local here passed its null check above. The cast of rootView to LinearLayout is the
      // only type check on the root itself, and the argument order must match the constructor's
      // parameter list exactly.
      return new PediatricActivityHealthRecordBinding((LinearLayout) rootView,
          addillnessLinearLayout, adultBottomView, allGrowthLinearLayout,
          allergyHistoryLinearLayout, allergyHistoryTextView, babyBottomView,
          baobaoziliaoLinearLayout, bmiTextView, casesLinearLayout, casesRecordCountTextView,
          chart, currentAgeTextView, editBabyLinearLayout, editGrowthTextView,
          familyHistoryLinearLayout, familyHistoryTextView, headCircumferenceTextView,
          headRadioButton, heightRadioButton, heightTextView, hwhRadioGroup,
          inspectionLinearLayout, inspectionRecordCountTextView, integrityProgressRing,
          integrityTextView, layoutBasicInfo, layoutBeforeDinner, layoutBloodSugar,
          layoutBmiAdult, layoutDiastolicPressure, layoutHeartRate, layoutHeightAdult,
          layoutPressure, layoutRecordTimeBloodSugar, layoutRecordTimePressure,
          layoutSystolicPressure, layoutWaistCircumference, layoutWeightAdult, llBasicInfo,
          llBloodPressure, llBloodSugar, nameTextView, pastHistoryLinearLayout,
          pastHistoryTextView, physicalLinearLayout, physicalRecordCountTextView, portraitImageView,
          prescriptionLinearLayout, prescriptionRecordCountTextView, shouhuImageView,
          shouhuingImageView, binding_titleLinearLayout, uploadZiliaoLinearLayout,
          weightRadioButton, weightTextView);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, such as one ending in id/chart, so the message names the view
    // rather than a number. If id has no resource entry, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block; a missing view is
    // treated as a layout that does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
