/*
 * Lets the user view and edit a child's past, family and allergy history, each as a set of
 * selectable labels plus a free-text supplement. startAction puts the child id, and optionally an
 * existing HistoryDataDetail, into the intent. initData reads both back, and setData pre-selects
 * labels and fills the text fields. The title bar's save text asks for confirmation, then save
 * gathers the selected label texts and trimmed supplements and passes them to
 * HealthRecordPresenter. On success healthRecordInfo posts a change event string over EventBus and
 * closes the screen; on failure showFailed shows a dialog.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.PediatricActivityIllnessHistoryBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HistoryDataDetail;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Report;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.HealthRecordContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.HealthRecordPresenter;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IllnessHistoryActivity extends MyBaseActivity<PediatricActivityIllnessHistoryBinding, HealthRecordPresenter> implements View.OnClickListener, HealthRecordContract.View {

    /**
     * Intent extra key for the child id; startAction and initData must use the same key or childId
     * comes back null.
     */
    private static String CHILDID = "childId";

    /**
     * 病史数据详情
     */
    private static String HISTORYDATADETAIL = "historyDataDetail";

    /**
     * Stays null when the screen is opened with the two-argument startAction, and setData then
     * leaves the form blank.
     */
    HistoryDataDetail historyDataDetail;

    //孩子Id
    String childId;

    /**
     * Opens an empty form: no history extra is added, so getParcelableExtra in initData returns
     * null.
     */
    public static void startAction(Context context, String childId) {
        Intent intent = new Intent(context, IllnessHistoryActivity.class);
        intent.putExtra(CHILDID, childId);
        context.startActivity(intent);
    }

    /**
     * The detail is read back with getParcelableExtra, so HistoryDataDetail must travel as a
     * Parcelable extra.
     */
    public static void startAction(Context context, String childId, HistoryDataDetail historyDataDetail) {
        Intent intent = new Intent(context, IllnessHistoryActivity.class);
        intent.putExtra(CHILDID, childId);
        intent.putExtra(HISTORYDATADETAIL, historyDataDetail);
        context.startActivity(intent);
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void attachPresenterView() {
        /**
         * 连接视图和逻辑层的桥梁
         */
        mPresenter = new HealthRecordPresenter();
        // save() calls mPresenter directly, so it must be created and attached here before any
        // save can run.
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setTitle("疾病史");

        setRightText("保存", true);
        // Clicks on the right text reach onClick, which only reacts when the clicked view's id is
        // R.id.right_TextView.
        vBinding.titleLinearLayout.rightTextView.setOnClickListener(this);

    }

    @Override
    public void initData() {

        // May be null or empty if the extra is missing; save() then returns without sending
        // anything.
        childId = getIntent().getStringExtra(CHILDID);

        historyDataDetail = getIntent().getParcelableExtra(HISTORYDATADETAIL);

        setData(historyDataDetail);

    }

    /**
     * 将病史情况显示到界面上
     *
     * @param historyDataDetail
     */
    private void setData(HistoryDataDetail historyDataDetail) {
        if (historyDataDetail == null) {
            return;
        }

        // Labels are only pre-selected when the saved list is non-empty, but each supplement field
        // is always written, using FormatUtil.checkValue on the saved text.
        if (FormatUtil.isNotEmpty(historyDataDetail.getPastHistory())) {
            vBinding.pastHistoryStackLabel.setSelectMode(true, historyDataDetail.getPastHistory());
        }
        vBinding.pastHistoryEditText.setText(FormatUtil.checkValue(historyDataDetail.getPastHistorySupplement()));

        if (FormatUtil.isNotEmpty(historyDataDetail.getFamilyHistory())) {
            vBinding.familyHistoryStackLabel.setSelectMode(true, historyDataDetail.getFamilyHistory());
        }
        vBinding.familyHistoryEditText.setText(FormatUtil.checkValue(historyDataDetail.getFamilyHistorySupplement()));

        if (FormatUtil.isNotEmpty(historyDataDetail.getAllergyHistory())) {
            vBinding.allergyHistoryStackLabel.setSelectMode(true, historyDataDetail.getAllergyHistory());
        }
        vBinding.allergyHistoryEditText.setText(FormatUtil.checkValue(historyDataDetail.getAllergyHistorySupplement()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_TextView) {
            // Saving happens only when the dialog callback reports 1; any other value leaves the
            // form unsaved and open.
            DialogUtil.showDoubleDialogCallBack("确定保存吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                @Override
                public void onCallBack(Integer aLong, String s) {
                    if (aLong == 1) {
                        save();
                    }
                }
            });
        }
    }

    private void save() {
        // Without a child id there is nothing to update, so the save is dropped silently.
        if (TextUtils.isEmpty(childId)) {
            return;
        }

        //获取到病历列表
        List<String> pastHistoryList = vBinding.pastHistoryStackLabel.getLabels();

        List<String> pastHistorySelectList = new ArrayList<>();

        // getSelectIndexList holds positions into getLabels, and each position is turned into its
        // label text. For example, labels [A, B, C] with selection [2, 0] give [C, A], in
        // selection order.
        for (int i = 0; i < vBinding.pastHistoryStackLabel.getSelectIndexList().size(); i++) {
            pastHistorySelectList.add(pastHistoryList.get(vBinding.pastHistoryStackLabel.getSelectIndexList().get(i)));
        }

        // Trimmed, so a field holding only spaces is sent as an empty string.
        String pastHistorySupplement = vBinding.pastHistoryEditText.getText().toString().trim();

        //获取到病历列表
        List<String> familyHistoryList = vBinding.familyHistoryStackLabel.getLabels();

        List<String> familyHistorySelectList = new ArrayList<>();

        for (int i = 0; i < vBinding.familyHistoryStackLabel.getSelectIndexList().size(); i++) {
            familyHistorySelectList.add(familyHistoryList.get(vBinding.familyHistoryStackLabel.getSelectIndexList().get(i)));
        }

        String familyHistorySupplement = vBinding.familyHistoryEditText.getText().toString().trim();

        //获取到病历列表
        List<String> allergyHistoryList = vBinding.allergyHistoryStackLabel.getLabels();

        List<String> allergyHistorySelectList = new ArrayList<>();

        for (int i = 0; i < vBinding.allergyHistoryStackLabel.getSelectIndexList().size(); i++) {
            allergyHistorySelectList.add(allergyHistoryList.get(vBinding.allergyHistoryStackLabel.getSelectIndexList().get(i)));
        }

        String allergyHistorySupplement = vBinding.allergyHistoryEditText.getText().toString().trim();

        // The argument order is fixed: past, family, then allergy, each as a selected list
        // followed by its supplement.
        mPresenter.upDateIllness(childId, pastHistorySelectList, pastHistorySupplement, familyHistorySelectList, familyHistorySupplement, allergyHistorySelectList, allergyHistorySupplement);

    }


    @Override
    public void healthRecordInfo(HealthRecord bean) {
        // Listeners compare this exact string, so renaming it silently stops other screens from
        // reloading their health record.
        EventBus.getDefault().post("health_record_change_event");
        finish();
    }

    @Override
    public void showFailed(String e) {
        // mContext is cast to Activity because the dialog helper takes an Activity.
        DialogUtil.showSingleDialog((Activity) mContext, e);
    }

    @Override
    public void reportList(List<Report> data, int currentPage, int totalPage) {

    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pediatric_activity_illness_history;
    }

}
