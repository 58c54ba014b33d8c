/*
 * Activity screen for adding a new child growth record or editing an existing one, using height,
 * weight and head circumference values set on three scale views plus a record date. Opening it
 * with a grow id switches it to edit mode: it asks the presenter for that record's detail and
 * fills the form when growthDetail delivers it. Save checks the fields, converts the date, asks
 * for confirmation and then calls add or update depending on whether a record was loaded. The
 * presenter's success callback posts two change events and closes the screen.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.PediatricActivityAddGrowRecordBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView;
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.GrowthContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.GrowthPresenter;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.PickerViewUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @function: 孩子成长发育-添加/编辑
 */
public class AddGrowRecordActivity extends MyBaseActivity<PediatricActivityAddGrowRecordBinding, GrowthPresenter> implements View.OnClickListener, GrowthContract.View {

    /**
     * Intent extra keys shared by both startAction overloads and initData; the names must match or
     * initData reads null.
     */
    private static  String CHILDID = "childId";
    private static  String GROWID = "growId";
    String childId;
    private GrowthData growthInfo;

    /**
     * Opens the screen in add mode: with no grow id extra, initData only sets the add title.
     */
    public static void startAction(Context mContext, String childId) {
        Intent toActivity = new Intent(mContext, AddGrowRecordActivity.class);
        toActivity.putExtra(CHILDID, childId);
        mContext.startActivity(toActivity);
    }

    /**
     * Opens the screen in edit mode; the grow id makes initData show the delete button and request
     * the record detail.
     */
    public static void startAction(Context mContext, String childId, String growId) {
        Intent toActivity = new Intent(mContext, AddGrowRecordActivity.class);
        toActivity.putExtra(CHILDID, childId);
        toActivity.putExtra(GROWID, growId);
        mContext.startActivity(toActivity);
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void attachPresenterView() {
        // The presenter is attached to this activity so that its results come back through the
        // view callbacks further down.
        mPresenter = new GrowthPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pediatric_activity_add_grow_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        vBinding.clTime.setOnClickListener(this);
        vBinding.btnSave.setOnClickListener(this);
        vBinding.ScaleView1.setMinIndex(10);
        vBinding.ScaleView2.setMinIndex(10);
        vBinding.ScaleView3.setMinIndex(10);
        // Each scale listener writes its current value into its text view, so the text views, not
        // the scales, hold what checkcValidity reads and sends.
        vBinding.ScaleView1.setOnScaleChangeListener(new CommonScaleView.OnScaleChangeListener() {
            @Override
            public void OnChange(double value) {
                vBinding.tvHeight.setText(Double.toString(value));
            }
        });
        vBinding.ScaleView2.setOnScaleChangeListener(new CommonScaleView.OnScaleChangeListener() {
            @Override
            public void OnChange(double value) {
                vBinding.tvWeight.setText(Double.toString(value));
            }
        });
        vBinding.ScaleView3.setOnScaleChangeListener(new CommonScaleView.OnScaleChangeListener() {
            @Override
            public void OnChange(double value) {
                vBinding.tvHeadCircumference.setText(Double.toString(value));
            }
        });
    }

    @Override
    public void initData() {
        childId = getIntent().getStringExtra(CHILDID);
        String growId = getIntent().getStringExtra(GROWID);

        // The date defaults to today in the Chinese year-month-day format; in edit mode setData
        // overwrites it once the detail arrives.
        vBinding.tvTime.setText(TimeUtil.getStringByFormat(new Date(), TimeUtil.dateFormatYMDofChinese));
        // A null or empty grow id means add mode.
        if (TextUtils.isEmpty(growId)){
            setTitle("记录基本信息");
        }else{
            setTitle("编辑记录");
            vBinding.btnDelete.setVisibility(View.VISIBLE);
            vBinding.btnDelete.setOnClickListener(this);
            // The detail is fetched asynchronously, and growthInfo stays null until growthDetail
            // runs.
            mPresenter.growthDetail(growId);
        }
    }

    private void setData(GrowthData growthInfo) {
        if (growthInfo == null) return;
        vBinding.tvHeight.setText(FormatUtil.checkValue(growthInfo.getHeight()));
        vBinding.tvWeight.setText(FormatUtil.checkValue(growthInfo.getWeight()));
        vBinding.tvHeadCircumference.setText(FormatUtil.checkValue(growthInfo.getHeadCircumference()));
        // The stored year-month-day date is shown in the Chinese format, the same format
        // checkcValidity parses back when saving.
        vBinding.tvTime.setText(TimeUtil.getStringByFormat(growthInfo.getRecordDate(), TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMDofChinese));

        // The scales are moved to the loaded values so dragging continues from them; each value
        // goes through FormatUtil.checkValue, just as the text fields do.
        vBinding.ScaleView1.setNowIndex(Double.parseDouble(FormatUtil.checkValue(growthInfo.getHeight())));
        vBinding.ScaleView2.setNowIndex(Double.parseDouble(FormatUtil.checkValue(growthInfo.getWeight())));
        vBinding.ScaleView3.setNowIndex(Double.parseDouble(FormatUtil.checkValue(growthInfo.getHeadCircumference())));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_delete) {
            // Delete does nothing until the detail has loaded, because the record id comes from
            // growthInfo.
            if (growthInfo == null) return;
            DialogUtil.showDoubleDialogCallBack("确定删除吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                @Override
                public void onCallBack(Integer result1, String result2) {
                    // Only a result of 1 from the confirm dialog deletes; any other result leaves
                    // the record in place.
                    if (result1 == 1) {
                        mPresenter.deleteGrowth(growthInfo.getId());
                    }
                }
            });

        } else if (id == R.id.btn_save) {
            checkcValidity();
        } else if (id == R.id.cl_time) {
            // The date is locked once a loaded record has one, while in add mode the picker always
            // opens.
            if (growthInfo != null && !TextUtils.isEmpty(growthInfo.getRecordDate())) {
                ToastUitl.showShort("不可修改");
                return;
            }
            PickerViewUtil.showYMDtime(mContext, new PickerViewUtil.MyOnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date result) {
                    vBinding.tvTime.setText(TimeUtil.getStringByFormat(result, TimeUtil.dateFormatYMDofChinese));
                }
            });
        }
    }

    /**
     * Checks height, weight, head circumference and date in that order, stopping at the first
     * empty one and showing that field's hint as the prompt.
     */
    private void checkcValidity() {
        String height = vBinding.tvHeight.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {
            ToastUitl.showShort(vBinding.tvHeight.getHint().toString().trim());
            return;
        }
        String weight = vBinding.tvWeight.getText().toString().trim();
        if (TextUtils.isEmpty(weight)) {
            ToastUitl.showShort(vBinding.tvWeight.getHint().toString().trim());
            return;
        }
        String headCircumference = vBinding.tvHeadCircumference.getText().toString().trim();
        if (TextUtils.isEmpty(headCircumference)) {
            ToastUitl.showShort(vBinding.tvHeadCircumference.getHint().toString().trim());
            return;
        }
        String time = vBinding.tvTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUitl.showShort(vBinding.tvTime.getHint().toString().trim());
            return;
        }
        // Converts the displayed Chinese date into the year-month-day hour-minute-second format
        // that is passed to the presenter.
        String finalRecordDate = TimeUtil.getStringByFormat(time, TimeUtil.dateFormatYMDofChinese, TimeUtil.dateFormatYMDHMS);
        DialogUtil.showDoubleDialogCallBack("确定保存吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
            @Override
            public void onCallBack(Integer result1, String result2) {
                if (result1 == 1) {
                    // A null growthInfo means add; otherwise the update uses the loaded record's
                    // id.
                    if (growthInfo == null) {
                        mPresenter.addGrowth(childId, height, weight, headCircumference, finalRecordDate);
                    } else {
                        mPresenter.updateGrowth(growthInfo.getId(), childId, height, weight, headCircumference, finalRecordDate);
                    }
                }
            }
        });
    }

    /**
     * Posts two string events so that subscribers listening for those keys can refresh, then
     * closes the screen.
     */
    @Override
    public void updateResule(GrowthData result) {
        EventBus.getDefault().post("growth_change_event");
        EventBus.getDefault().post("health_record_change_event");
        finish();
    }

    /**
     * This list callback from the shared contract is left empty on this screen.
     */
    @Override
    public void growthList(List<GrowthData> result, int pageIndex, int pageSize) {

    }

    /**
     * Stores the loaded record so that save, delete and the date lock switch to edit behaviour,
     * then fills the form.
     */
    @Override
    public void growthDetail(GrowthData result) {
        growthInfo = result;
        setData(result);
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void showFailed(String message) {
        // Presenter failures are shown in a single-button dialog, and the screen stays open so the
        // user can try again.
        DialogUtil.showSingleDialog(this, message);
    }
}
