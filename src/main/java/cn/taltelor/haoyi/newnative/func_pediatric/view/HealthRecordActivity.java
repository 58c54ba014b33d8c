/*
 * Shows one family member's health record screen. initData reads a member query type from the
 * launching intent and asks HealthRecordPresenter for the logged-in user's record, which comes
 * back through healthRecordInfo. Rendering splits on age in whole years: under 7 shows the baby
 * layout with growth values, a growth chart and a guardian-service purchase check, while 7 or more
 * shows adult body, blood sugar and blood pressure values. The stored healthRecord is shared by
 * onClick and the chart radio group, and both do nothing until a record has arrived. Reloads come
 * from picking another member (request code 1) or from an EventBus string event, while returning
 * from the purchase page only rechecks purchase status.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.databinding.PediatricActivityHealthRecordBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.bean.BloodPressureDetail;
import cn.taltelor.haoyi.newnative.diabetes.view.BaseInfoRecordActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.BloodPressureRecordActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.BloodSugarRecordActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.RecordScaleActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.GrowthRecordChatDetail;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HistoryDataDetail;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Purchase;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Report;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.HealthRecordContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.HealthRecordPresenter;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康档案
 */
public class HealthRecordActivity extends MyBaseActivity<PediatricActivityHealthRecordBinding,
        HealthRecordPresenter> implements OnChartValueSelectedListener, View.OnClickListener,
        HealthRecordContract.View, RadioGroup.OnCheckedChangeListener {
    /**
     * Last record delivered by the presenter. It is null until the first callback and becomes null
     * again if a callback delivers null, which makes onClick and onCheckedChanged return early.
     */
    private HealthRecord healthRecord;
    /**
     * Member picked in MyBabyListActivity. Once set, event-driven refreshes load by its id instead
     * of repeating the logged-in user query.
     */
    BabyInfo chooseBaby;
    FamilyMemberUtil familyMemberUtil = new FamilyMemberUtil();
    private boolean gotoBuypackagesPurcha; //true 表示点击了守护服务 返回后需要刷新   false表示不是通过守护服务跳转过来的
    /**
     * Stays null when the intent has no extra or an empty one; it is passed unchanged to the
     * presenter and to the member list screen.
     */
    private String memberQueryType;
    /**
     * Stores the query type under FamilyMemberUtil.MEMBERQUERYTYPE, the same key initData reads
     * back.
     */
    public static void startAction(Context context, String memberQueryType) {
        Intent intent = new Intent(context, HealthRecordActivity.class);
        intent.putExtra(FamilyMemberUtil.MEMBERQUERYTYPE, memberQueryType);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.pediatric_activity_health_record;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void attachPresenterView() {
        // The presenter is created fresh and given this activity as its view, so results return
        // through the HealthRecordContract.View methods below.
        mPresenter = new HealthRecordPresenter();
        mPresenter.attachView(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("健康档案");
        setRightText("切换家庭成员", true);
        // Every view registered here shares onClick, which dispatches on the view id; the right
        // title text is the member switch.
        vBinding.titleLinearLayout.rightTextView.setOnClickListener(this);
        vBinding.allGrowthLinearLayout.setOnClickListener(this);
        vBinding.portraitImageView.setOnClickListener(this);
        vBinding.editBabyLinearLayout.setOnClickListener(this);
        vBinding.editGrowthTextView.setOnClickListener(this);
        vBinding.hwhRadioGroup.setOnCheckedChangeListener(this);
        vBinding.uploadZiliaoLinearLayout.setOnClickListener(this);
        vBinding.casesLinearLayout.setOnClickListener(this);
        vBinding.prescriptionLinearLayout.setOnClickListener(this);
        vBinding.physicalLinearLayout.setOnClickListener(this);
        vBinding.inspectionLinearLayout.setOnClickListener(this);
        vBinding.addillnessLinearLayout.setOnClickListener(this);
        vBinding.pastHistoryLinearLayout.setOnClickListener(this);
        vBinding.familyHistoryLinearLayout.setOnClickListener(this);
        vBinding.allergyHistoryLinearLayout.setOnClickListener(this);
        vBinding.shouhuImageView.setOnClickListener(this);
        vBinding.shouhuingImageView.setOnClickListener(this);
        vBinding.llBasicInfo.setOnClickListener(this);
        vBinding.layoutBasicInfo.setOnClickListener(this);
        vBinding.llBloodSugar.setOnClickListener(this);
        vBinding.layoutBloodSugar.setOnClickListener(this);
        vBinding.layoutPressure.setOnClickListener(this);
        vBinding.llBloodPressure.setOnClickListener(this);

        // Sizes the info block from the screen width through DisplayUtil.zoomByWidthScale with the
        // fixed arguments 375 and 105.
        DisplayUtil.zoomByWidthScale(vBinding.baobaoziliaoLinearLayout, DisplayUtil.getScreenWidth(mContext), 375, 105);

        // Chart styling is set once here; setCharData later only fills in data.
        familyMemberUtil.initLineChart(vBinding.chart);

        // Registration lets onEventMainThread receive string events on the main thread.
        EventBus.getDefault().register(mContext);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String tempmemberQueryType = intent.getStringExtra(FamilyMemberUtil.MEMBERQUERYTYPE);
        // An absent or empty extra keeps the current memberQueryType, so a repeated initData call
        // from the event handler does not clear it.
        if (!TextUtils.isEmpty(tempmemberQueryType)) {
            memberQueryType = tempmemberQueryType;
        }

        // No request is made when no user is cached; the screen then stays without a record and
        // ignores clicks.
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user != null) {
            mPresenter.memberComplete(user.getId(), memberQueryType);
        }
    }

    private void packagesPurchased() {
        // The guardian service applies only under age 7. For adults or a missing record no request
        // is made, and the adult branch has already hidden both icons.
        if (healthRecord == null || healthRecord.getCurrentAgeYear() >= 7) {
            return;
        }

        // The callback shows exactly one of the two icons: purchased shows the in-service icon,
        // while any other status or a null result shows the buy icon. The Integer status is not
        // consulted.
        BaseInterfaceManager.packagesPurchased(mContext, new BaseListener<Integer, Purchase>() {
            @Override
            public void onCallBack(Integer status, Purchase obj) {
                if (obj != null && "PURCHASED".equals(obj.getPurchaseStatus())) { //已购买
                    vBinding.shouhuImageView.setVisibility(View.GONE);
                    vBinding.shouhuingImageView.setVisibility(View.VISIBLE);
                } else { //未购买
                    vBinding.shouhuImageView.setVisibility(View.VISIBLE);
                    vBinding.shouhuingImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventName) {
        // Only this event name triggers a reload; any other string event is ignored.
        if ("health_record_change_event".equals(eventName)) {
            // A reload keeps the same source as before: the chosen member by id if one was picked,
            // otherwise the original user query through initData.
            if (chooseBaby != null) {
                mPresenter.memberCompleteById(chooseBaby.getId());
            } else {
                initData();
            }
        }
    }

    /**
     * Chart selection callbacks and reportList are required by the implemented interfaces but do
     * nothing here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void reportList(List<Report> list, int totalCount, int totalPage) {

    }

    @Override
    public void onClick(View view) {
        // All clicks, including the member switch, are ignored until a record has arrived.
        if (healthRecord == null) return;
        switch (view.getId()) {
            case R.id.ll_basicInfo: //登记台秤记录
                // The third argument is true when the member is under 7, the same age split used
                // by healthRecordInfo.
                BaseInfoRecordActivity.Companion.start(mContext, healthRecord.getId(), healthRecord.getCurrentAgeYear() < 7);
                break;
            case R.id.layout_basicInfo: //查看体重身高体脂数据
                RecordScaleActivity.Companion.start(mContext, healthRecord.getId(), healthRecord.getCurrentAgeYear() < 7, RecordScaleActivity.TYPE_BASE_INFO, RecordScaleActivity.STATE_CREATE, "");
                break;
            case R.id.ll_blood_sugar: //登记血糖监测记录
                BloodSugarRecordActivity.Companion.start(mContext, healthRecord.getId());
                break;
            case R.id.layout_bloodSugar: //查看血糖数据
                RecordScaleActivity.Companion.start(mContext, healthRecord.getId(), healthRecord.getCurrentAgeYear() < 7, RecordScaleActivity.TYPE_BlOOD_SUGAR, RecordScaleActivity.STATE_CREATE, "");
                break;
            case R.id.ll_blood_pressure: //登记血压监测
                BloodPressureRecordActivity.Companion.start(mContext, healthRecord.getId());
                break;
            case R.id.layout_pressure: //查看血压数据
                // The blood pressure view always passes false for the age flag, whatever the age.
                RecordScaleActivity.Companion.start(mContext, healthRecord.getId(), false, RecordScaleActivity.TYPE_BlOOD_PRESSURE, RecordScaleActivity.STATE_CREATE, "");
                break;
            case R.id.right_TextView: //切换家庭成员
                // Request code 1 is the only one onActivityResult handles.
                MyBabyListActivity.startActionForResult(mContext, memberQueryType, 1);
                break;
            case R.id.shouhu_ImageView: //守护
                // Set before leaving so that onResume rechecks the purchase when the user comes
                // back.
                gotoBuypackagesPurcha = true;
                FamilyMemberUtil.goToBuyPurchasedWebWithShare(mContext);
                break;
            case R.id.shouhuing_ImageView: //守护中
                finish();
                break;
            case R.id.allGrowth_LinearLayout: //成长记录
                GrowRecordListActivity.startAction(mContext, healthRecord.getId(), healthRecord.getName());
                break;
            case R.id.editGrowth_TextView: //添加生长记录
                AddGrowRecordActivity.startAction(mContext, healthRecord.getId(), null);
                break;
            case R.id.uploadZiliao_LinearLayout: //上传资料
                EditReportActivity.startAction(mContext, healthRecord.getId());
                break;
            case R.id.cases_LinearLayout: //病历
                ReportListActivity.startAction(mContext, healthRecord.getId(), "CASES");
                break;
            case R.id.prescription_LinearLayout: //处方
                ReportListActivity.startAction(mContext, healthRecord.getId(), "PRESCRIPTION");
                break;
            case R.id.physical_LinearLayout: //体检
                ReportListActivity.startAction(mContext, healthRecord.getId(), "PHYSICAL");
                break;
            case R.id.inspection_LinearLayout: //检验
                ReportListActivity.startAction(mContext, healthRecord.getId(), "INSPECTION");
                break;
            case R.id.addillness_LinearLayout: //疾病史
            // All four history rows open the same screen.
            case R.id.pastHistory_LinearLayout:
            case R.id.familyHistory_LinearLayout:
            case R.id.allergyHistory_LinearLayout:
                // Passes the record's own HistoryDataDetail, which may be null; the empty default
                // built in healthRecordInfo is local and is not stored on the record.
                IllnessHistoryActivity.startAction(mContext, healthRecord.getId(), healthRecord.getHistoryDataDetail());
                break;
            case R.id.portrait_ImageView: //头像
            case R.id.editBaby_LinearLayout: //修改宝宝信息
                BasicInfoActivity.startAction(mContext, healthRecord.getId());
                break;
        }
    }

    @Override
    public void showFailed(String desc) {
        // Any presenter failure shows its message and closes the screen.
        ToastUitl.showShort(desc);
        finish();
    }

    @Override
    public void healthRecordInfo(HealthRecord healthRecord) {
        // The record is stored before the null check, so a null record also disables clicks and
        // chart switching.
        this.healthRecord = healthRecord;
        if (healthRecord == null) return;
        // Age 7 is the boundary: for example age 6 shows the baby view and age 7 the adult view.
        // onClick and packagesPurchased use the same split.
        if (healthRecord.getCurrentAgeYear() >= 7) { //成年人
            vBinding.babyBottomView.setVisibility(View.GONE);
            vBinding.adultBottomView.setVisibility(View.VISIBLE);
            vBinding.shouhuImageView.setVisibility(View.GONE);
            vBinding.shouhuingImageView.setVisibility(View.GONE);
            Map<String, String> map = healthRecord.getGrowthRecordDetail();
            // A missing map becomes an empty one, so every field goes through getliangGangText
            // with null instead of throwing.
            if (map == null) map = new HashMap<>();
            vBinding.layoutHeightAdult.setValue(FamilyMemberUtil.getliangGangText(map.get("height")));
            vBinding.layoutWeightAdult.setValue(FamilyMemberUtil.getliangGangText(map.get("weight")));
            vBinding.layoutBmiAdult.setValue(FamilyMemberUtil.getliangGangText(map.get("bmi")));
            vBinding.layoutWaistCircumference.setValue(FamilyMemberUtil.getliangGangText(map.get("waistline")));
            // This map is raw, and its values are read through String casts.
            Map bloodGlucoseDetailMap = healthRecord.getBloodGlucoseDetail();
            if (bloodGlucoseDetailMap == null) bloodGlucoseDetailMap = new HashMap<>();
            vBinding.layoutBeforeDinner.setValue(FamilyMemberUtil.getliangGangText((String) bloodGlucoseDetailMap.get("recordValue")));
            // The title is shown with a fixed "/mmol/L" suffix after getliangGangText.
            vBinding.layoutBeforeDinner.setDownValue(FamilyMemberUtil.getliangGangText((String) bloodGlucoseDetailMap.get("recordTitle")) + "/mmol/L");
            // The record date is reformatted from dateFormatYMDHMS to dateFormatYMD2 before
            // display.
            String recordTimeSugar = TimeUtil.getStringByFormat((String) bloodGlucoseDetailMap.get("recordDate"), TimeUtil.dateFormatYMDHMS, TimeUtil.dateFormatYMD2);
            vBinding.layoutRecordTimeBloodSugar.setValue(FamilyMemberUtil.getliangGangText(recordTimeSugar));
            BloodPressureDetail bloodPressureDetail = healthRecord.getBloodPressureDetail();
            // With at least one entry, the time is filled and entries are matched by exact title,
            // and rows with no matching entry keep whatever they showed before. Otherwise all four
            // rows show "--".
            if (bloodPressureDetail != null && bloodPressureDetail.getBloodPressureDetails().size() > 0) {
                String recordTime = TimeUtil.getStringByFormat(bloodPressureDetail.getRecordDate(),
                        TimeUtil.dateFormatYMDHMS, TimeUtil.dateFormatYMD2);
                vBinding.layoutRecordTimePressure.setValue(FamilyMemberUtil.getliangGangText(recordTime));
                List<BloodPressureDetail.BloodPressureDetailInfo> bloodPressureDetailInfoList = bloodPressureDetail.getBloodPressureDetails();
                // If several entries share a title, the last one in the list wins.
                for (BloodPressureDetail.BloodPressureDetailInfo bloodPressureDetailInfo : bloodPressureDetailInfoList) {
                    if ("收缩压(高压)".equals(bloodPressureDetailInfo.getRecordTitle())) {
                        vBinding.layoutSystolicPressure.setValue(FamilyMemberUtil.getliangGangText(bloodPressureDetailInfo.getRecordValue()));
                    }
                    if ("舒张压(低压)".equals(bloodPressureDetailInfo.getRecordTitle())) {
                        vBinding.layoutDiastolicPressure.setValue(FamilyMemberUtil.getliangGangText(bloodPressureDetailInfo.getRecordValue()));
                    }
                    if ("心率".equals(bloodPressureDetailInfo.getRecordTitle())) {
                        vBinding.layoutHeartRate.setValue(FamilyMemberUtil.getliangGangText(bloodPressureDetailInfo.getRecordValue()));
                    }

                }
            } else {
                vBinding.layoutRecordTimePressure.setValue("--");
                vBinding.layoutSystolicPressure.setValue("--");
                vBinding.layoutDiastolicPressure.setValue("--");
                vBinding.layoutHeartRate.setValue("--");
            }
        } else {
            vBinding.babyBottomView.setVisibility(View.VISIBLE);
            vBinding.adultBottomView.setVisibility(View.GONE);
            // The purchase check runs on every baby render and updates the icons asynchronously.
            packagesPurchased();//是否购买了守护服务
            Map<String, String> map = healthRecord.getGrowthRecordDetail();
            if (map == null) map = new HashMap<>();
            vBinding.heightTextView.setText(FamilyMemberUtil.getliangGangText(map.get("height")));
            vBinding.weightTextView.setText(FamilyMemberUtil.getliangGangText(map.get("weight")));
            vBinding.bmiTextView.setText(FamilyMemberUtil.getliangGangText(map.get("bmi")));
            vBinding.headCircumferenceTextView.setText(FamilyMemberUtil.getliangGangText(map.get("headCircumference")));
            GrowthRecordChatDetail growthRecordChatDetail = healthRecord.getGrowthRecordChatDetail();
            // The first render always draws height data as type 1, whichever radio button is
            // checked. onCheckedChanged switches among types 1, 2 and 3.
            String[] ds = growthRecordChatDetail != null ? growthRecordChatDetail.getHeightChatData() : null;
            familyMemberUtil.setCharData(vBinding.chart, ds, 1, healthRecord.getSex());
        }
        // With no portrait, a default drawable is chosen by age and sex: under 7 with sex 1 gets
        // baby, any other sex gets baby_girl, and adults get icon_user_head. A non-empty portrait
        // is loaded as a circle.
        if (TextUtils.isEmpty(healthRecord.getPortrait())) {
            if (healthRecord.getCurrentAgeYear() < 7) { //小孩
                ImageLoaderUtil.display(mContext, vBinding.portraitImageView,
                        healthRecord.getSex() == 1 ? R.drawable.baby : R.drawable.baby_girl);
            } else { //成年人
                ImageLoaderUtil.display(mContext, vBinding.portraitImageView,
                        R.drawable.icon_user_head);
            }
        } else {
            ImageLoaderUtil.displayCircle(mContext, vBinding.portraitImageView,
                    healthRecord.getPortrait());
        }
        vBinding.nameTextView.setText(FormatUtil.checkValue(healthRecord.getName()));
        vBinding.currentAgeTextView.setText(FormatUtil.checkValue(healthRecord.getCurrentAge()));
        //完善度
        String integrityStr = healthRecord.getIntegrity();
        vBinding.integrityTextView.setText(FormatUtil.checkValue(integrityStr));
        // Integrity text such as "85%" loses its percent sign and becomes progress 85. Empty text
        // skips the update, and unparsable text is caught, so the ring keeps its previous
        // progress.
        try {
            if (!TextUtils.isEmpty(integrityStr)) {
                int i = Integer.parseInt(integrityStr.replace("%", ""));
                vBinding.integrityProgressRing.setProgress(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each count defaults to 0 through recordCount, so a missing key shows "0份".
        Map<String, Integer> healthDataDetail = healthRecord.getHealthDataDetail();
        vBinding.casesRecordCountTextView.setText(recordCount(healthDataDetail, "casesRecordCount") + "份");
        vBinding.prescriptionRecordCountTextView.setText(recordCount(healthDataDetail, "prescriptionRecordCount") + "份");
        vBinding.physicalRecordCountTextView.setText(recordCount(healthDataDetail, "physicalRecordCount") + "份");
        vBinding.inspectionRecordCountTextView.setText(recordCount(healthDataDetail, "inspectionRecordCount") + "份");
        HistoryDataDetail historyDataDetail = healthRecord.getHistoryDataDetail();
        // A null history is replaced by an empty one so the three lists below still render.
        if (historyDataDetail == null) historyDataDetail = new HistoryDataDetail();
        List<String> pastHistory = historyDataDetail.getPastHistory();
        // The list is copied so that appending the supplement never modifies the record's own
        // list. For example, past ["A"] plus supplement "B" gives ["A", "B"] for
        // FormatUtil.listToString.
        pastHistory = pastHistory == null ? new ArrayList<>() : new ArrayList<>(pastHistory);
        if (!TextUtils.isEmpty(historyDataDetail.getPastHistorySupplement())) {
            pastHistory.add(historyDataDetail.getPastHistorySupplement());
        }
        vBinding.pastHistoryTextView.setText(FormatUtil.listToString(pastHistory));
        List<String> familyHistory = historyDataDetail.getFamilyHistory();
        // The same copy-then-append rule applies to family history.
        familyHistory = familyHistory == null ? new ArrayList<>() : new ArrayList<>(familyHistory);
        if (!TextUtils.isEmpty(historyDataDetail.getFamilyHistorySupplement())) {
            familyHistory.add(historyDataDetail.getFamilyHistorySupplement());
        }
        vBinding.familyHistoryTextView.setText(FormatUtil.listToString(familyHistory));
        List<String> allergyHistory = historyDataDetail.getAllergyHistory();
        // The same copy-then-append rule applies to allergy history.
        allergyHistory = allergyHistory == null ? new ArrayList<>() : new ArrayList<>(allergyHistory);
        if (!TextUtils.isEmpty(historyDataDetail.getAllergyHistorySupplement())) {
            allergyHistory.add(historyDataDetail.getAllergyHistorySupplement());
        }
        vBinding.allergyHistoryTextView.setText(FormatUtil.listToString(allergyHistory));
    }

    /**
     * The count under key, 0 when the map or the key is missing.
     */
    private static int recordCount(Map<String, Integer> healthDataDetail, String key) {
        Integer count = healthDataDetail == null ? null : healthDataDetail.get(key);
        // Checking count for null also covers a key mapped to null, which would otherwise fail on
        // unboxing.
        return count == null ? 0 : count;
    }

    @Override
    public void loadingFinish() {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Switching tabs before a record has arrived leaves the chart as initialised.
        if (healthRecord == null) return;
        // An id that matches none of the three buttons leaves the chart unchanged.
        String[] ds = null;
        // Each button reads from the stored record with its type code: 1 for height, 2 for weight,
        // 3 for head. A missing chart detail passes null to setCharData.
        if (id == R.id.height_RadioButton) {
            GrowthRecordChatDetail growthRecordChatDetail = healthRecord.getGrowthRecordChatDetail();
            ds = growthRecordChatDetail != null ? growthRecordChatDetail.getHeightChatData() : null;
            familyMemberUtil.setCharData(vBinding.chart, ds, 1, healthRecord.getSex());
        } else if (id == R.id.weight_RadioButton) {
            GrowthRecordChatDetail growthRecordChatDetail = healthRecord.getGrowthRecordChatDetail();
            ds = growthRecordChatDetail != null ? growthRecordChatDetail.getWeightChatData() : null;
            familyMemberUtil.setCharData(vBinding.chart, ds, 2, healthRecord.getSex());
        } else if (id == R.id.head_RadioButton) {
            GrowthRecordChatDetail growthRecordChatDetail = healthRecord.getGrowthRecordChatDetail();
            ds = growthRecordChatDetail != null ? growthRecordChatDetail.getHeadChatData() : null;
            familyMemberUtil.setCharData(vBinding.chart, ds, 3, healthRecord.getSex());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The purchase is rechecked only on the first resume after leaving for the purchase page.
        if (gotoBuypackagesPurcha) {
            packagesPurchased();
        }
        // The flag is cleared on every resume, so later resumes skip the purchase request.
        gotoBuypackagesPurcha = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 1 is handled; a cancelled pick keeps the current
        // record.
        if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            chooseBaby = data.getParcelableExtra("memberInfo");
            // A result without a member sets chooseBaby to null, so later event reloads fall back
            // to initData.
            if (chooseBaby == null) return;
            // The chosen member's record comes back through healthRecordInfo, which redraws the
            // whole screen.
            mPresenter.memberCompleteById(chooseBaby.getId());
        }
    }
}
