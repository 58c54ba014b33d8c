/*
 * Runs a form where the user picks a family member, enters height, weight, systolic and
 * cholesterol values and smoking and diabetes answers, then asks the presenter to evaluate them.
 * The presenter is created in attachPresenterView before initData uses it. initData picks what to
 * load: a record id, then a family member id, and otherwise it prompts for a member.
 * showTestResult fills the form from returned data and switches between an editable mode and a
 * read-only result mode. BMI is derived live from height and weight through the TextWatcher
 * callbacks. familyMemberId is shared state, set from the intent, the member picker or loaded
 * results, and checked before any evaluation.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.view.drawToBitmap

import cn.taltelor.haoyi.newnative.diabetes.DiabetesConstants
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.activity.WebViewActivity
import cn.taltelor.haoyi.databinding.ActivityDiabetesTesttoolAngiocarpyBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.AngiocarpyTestData
import cn.taltelor.haoyi.newnative.diabetes.contract.AngiocarpyTestToolContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.AngiocarpyTestToolPresenter
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity
import cn.taltelor.haoyi.newnative.utils.DialogUtil

import com.kongzue.dialogx.dialogs.CustomDialog

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 心血管检查工具
 */
class AngiocarpyTestToolActivity :
    MyBaseActivity<ActivityDiabetesTesttoolAngiocarpyBinding, AngiocarpyTestToolPresenter>(),
    AngiocarpyTestToolContract.View, View.OnClickListener, TextWatcher {
    /**
     * An empty value means no member is chosen yet, and checkFamilyId then blocks evaluation.
     */
    private var familyMemberId = ""
    /**
     * When this is non-empty, initData loads by record and ignores familyMemberId.
     */
    private var recordId = ""
    /**
     * Taken from the "doctor_id" extra, defaulting to empty when absent.
     */
    private var doctorId = ""

    /**
     * Must run before initData, which calls mPresenter directly.
     */
    override fun attachPresenterView() {
        mPresenter = AngiocarpyTestToolPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        vBinding.tvChangeMember.setOnClickListener(this)
        vBinding.fallback.setOnClickListener(this)
        vBinding.btnTest.setOnClickListener(this)
        vBinding.btnRetest.setOnClickListener(this)
        vBinding.btnSaveResult.setOnClickListener(this)
        vBinding.btnAskDoctor.setOnClickListener(this)
        vBinding.tvReference.setOnClickListener(this)
        // One watcher serves both fields, so editing either height or weight recomputes BMI.
        vBinding.inputHeight.addTextChangedListener(this)
        vBinding.inputWeight.addTextChangedListener(this)

        // Without a "memberInfo" extra, familyMemberId stays empty and initData may fall through
        // to the member prompt.
        val memberInfo = intent.getParcelableExtra<BabyInfo>("memberInfo")
        if (memberInfo != null) {
            familyMemberId = memberInfo.id
            setUserInfo(memberInfo.name, memberInfo.currentAge, memberInfo.sex)
        }
        recordId = intent.getStringExtra("record_id") ?: ""
        doctorId = intent.getStringExtra("doctor_id") ?: ""
        // BMI is derived in onTextChanged, so it is never typed by hand.
        vBinding.inputBmi.isEnabled = false
    }

    /**
     * Priority order: a record id first, then a family member id, and only if both are empty the
     * selection dialog.
     */
    override fun initData() {
        if (recordId.isNullOrEmpty()) {
            if (familyMemberId.isNullOrEmpty()) {
                showMemberSelect()
            } else {
                mPresenter.getTestResultByFamilyId(familyMemberId)
            }
        } else {
            mPresenter.getTestResultByRecordId(recordId)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.fallback -> {
                finish()
            }
            R.id.tv_change_member -> {
                // The chosen member comes back through onActivityResult under the same request
                // code.
                MyBabyListActivity.startActionForResult(this, "ADULT", DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL)
            }
            R.id.btn_test -> {
                // Short-circuit order means a missing member shows the selection dialog and the
                // input check is skipped.
                if (checkFamilyId() && checkInput()) {
                    val requestData = AngiocarpyTestData().apply {
                        this.familyMemberId = this@AngiocarpyTestToolActivity.familyMemberId
                        patientHeight = vBinding.inputHeight.getInputValue()
                        patientWeight = vBinding.inputWeight.getInputValue()
                        patientBmi = vBinding.inputBmi.getInputValue()
                        patientSystolic = vBinding.inputShousuoya.getInputValue()
                        patientTotalCholesterol = vBinding.inputDangucun.getInputValue()
                        // True only when the "is" button is checked, so an unanswered group is
                        // sent as false.
                        patientSmoking = vBinding.inputSmokeSelectable.checkedRadioButtonId == vBinding.inputSmokeSelectableIs.id
                        patientDiabetes = vBinding.inputDiabetesSelectable.checkedRadioButtonId == vBinding.inputDiabetesSelectableIs.id
                    }
                    mPresenter.evaluateAngiocarpy(requestData)
                }
            }
            // Returns the screen to the same editable state as the non-submitted branch of
            // showTestResult, with all values cleared.
            R.id.btn_retest -> {
                setInputsEnabled(true)
                clearInputsValue()
                vBinding.tvChangeMember.visibility = View.VISIBLE
                vBinding.btnTest.visibility = View.VISIBLE
                vBinding.btnRetest.visibility = View.GONE
                vBinding.layoutResult.visibility = View.GONE
                vBinding.layoutResultBottom.visibility = View.GONE
            }
            R.id.btn_save_result -> {
                //保存当前视图为图片，可在相册中预览
                val bitmap = vBinding.layoutMain.drawToBitmap()
                // The image title is the current local time, so saves made in the same second
                // share a title.
                MediaStore.Images.Media.insertImage(mContext.contentResolver, bitmap, SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(Date()), "")
                DialogUtil.showSingleDialog(this, "图片保存成功，请到相册查看")
            }
            R.id.btn_ask_doctor -> {
                WebViewActivity.start(this,"https://doctor.clinic.example/h5/pagesA/theme/pediatric/doctor?type=CARDIOVASCULAR", "医生列表")
            }
            R.id.tv_reference -> {
                WebViewActivity.start(this, "https://doctor.clinic.example/h5/pagesA/healthy/health_information_detail?hid=1386882622490484737", "参考来源")
            }
        }
    }

    /**
     * inputBmi is left out because initView keeps it permanently disabled.
     */
    private fun setInputsEnabled(isEnable: Boolean) {
        vBinding.inputHeight.isEnabled = isEnable
        vBinding.inputWeight.isEnabled = isEnable
        vBinding.inputShousuoya.isEnabled = isEnable
        vBinding.inputDangucun.isEnabled = isEnable
        vBinding.inputSmokeSelectableIs.isEnabled = isEnable
        vBinding.inputSmokeSelectableIsnot.isEnabled = isEnable
        vBinding.inputDiabetesSelectableIs.isEnabled = isEnable
        vBinding.inputDiabetesSelectableIsnot.isEnabled = isEnable
    }

    /**
     * Unchecking both radio buttons leaves each group with no answer, which btn_test then reads as
     * false.
     */
    private fun clearInputsValue() {
        vBinding.inputHeight.clearInputValue()
        vBinding.inputWeight.clearInputValue()
        vBinding.inputBmi.clearInputValue()
        vBinding.inputShousuoya.clearInputValue()
        vBinding.inputDangucun.clearInputValue()
        vBinding.inputSmokeSelectableIs.setChecked(false)
        vBinding.inputSmokeSelectableIsnot.setChecked(false)
        vBinding.inputDiabetesSelectableIs.setChecked(false)
        vBinding.inputDiabetesSelectableIsnot.setChecked(false)
    }

    override fun useViewBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_diabetes_testtool_angiocarpy
    }

    override fun loadingFinish() {
    }

    override fun showFailed(message: String?) {
    }

    /**
     * Cancelled picks or other request codes keep the current member and form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL -> {
                    val memberInfo = data?.getParcelableExtra<BabyInfo>("memberInfo")
                    if (memberInfo != null) {
                        familyMemberId = memberInfo.id
                        setUserInfo(memberInfo.name, memberInfo.currentAge, memberInfo.sex)
                        // Loads the new member's results, and showTestResult then overwrites the
                        // form.
                        mPresenter.getTestResultByFamilyId(familyMemberId)
                    }
                }
            }
        }
    }

    /**
     * Only sex == 1 shows "男". Any other value, including null, shows "女".
     */
    private fun setUserInfo(name: String?, age: String?, sex: Int?) {
        vBinding.tvUserinfoName.text = name
        vBinding.tvUserinfoAge.text = age
        vBinding.tvUserinfoSex.text = if (sex == 1) "男" else "女"
    }

    /**
     * BMI is checked as well, and it only fills in once height and weight both parse.
     */
    private fun checkInput(): Boolean {
        return vBinding.inputHeight.isInputNotEmpty() &&
                vBinding.inputWeight.isInputNotEmpty() &&
                vBinding.inputBmi.isInputNotEmpty() &&
                vBinding.inputShousuoya.isInputNotEmpty() &&
                vBinding.inputDangucun.isInputNotEmpty()
    }

    /**
     * Returns false and opens the selection dialog as a side effect, so callers need no prompt of
     * their own.
     */
    private fun checkFamilyId(): Boolean {
        if (familyMemberId.isNullOrEmpty()) {
            showMemberSelect()
            return false
        }
        return true
    }

    /**
     * Cancel only dismisses. Save opens the member list for a result, then dismisses.
     */
    private fun showMemberSelect() {
        DialogUtil.showCustomDialog(R.layout.dialog_select_member, object :
            DialogUtil.MyDialogLifecycleCallback<CustomDialog, View>() {
            override fun onBind(dialog: CustomDialog, v: View) {
                val tvSubmit = v.findViewById<TextView>(R.id.save)
                v.findViewById<TextView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dialog.dismiss()
                    }
                })
                tvSubmit.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        MyBabyListActivity.startActionForResult(mContext, "ADULT", DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL)
                        dialog.dismiss()
                    }
                })
            }
        })
    }

    /**
     * A null result leaves the screen as it is.
     */
    override fun showTestResult(data: AngiocarpyTestData?) {
        if (data == null) {
            return
        }
        // A missing id in the result keeps whichever member was already selected.
        if (!data.familyMemberId.isNullOrEmpty()) {
            familyMemberId = data.familyMemberId!!
        }
        setUserInfo(data.patientName, data.patientAge, data.patientGender)
        vBinding.inputWeight.setInputValue(data.patientWeight)
        vBinding.inputHeight.setInputValue(data.patientHeight)
        vBinding.inputBmi.setInputValue(data.patientBmi)
        vBinding.inputShousuoya.setInputValue(data.patientSystolic)
        vBinding.inputDangucun.setInputValue(data.patientTotalCholesterol)
        // A null answer leaves both radio buttons in their current state rather than clearing
        // them.
        if (data.patientSmoking != null) {
            vBinding.inputSmokeSelectableIs.isChecked = data.patientSmoking == true
            vBinding.inputSmokeSelectableIsnot.isChecked = data.patientSmoking == false
        }
        if (data.patientDiabetes != null) {
            vBinding.inputDiabetesSelectableIs.isChecked = data.patientDiabetes == true
            vBinding.inputDiabetesSelectableIsnot.isChecked = data.patientDiabetes == false
        }

        // These defaults stay in place when the result carries no cardiovascularFormResultData.
        vBinding.tvRiskLevel.text = "无"
        vBinding.tvAdvice.text = "无"
        if (data.cardiovascularFormResultData != null) {
            vBinding.tvRiskLevel.text = data.cardiovascularFormResultData!!.subjectNameDesc
            data.cardiovascularFormResultData!!.subjectName?.let {
                // Only LOW, MIDDLE and HIGH recolour the text. Any other value keeps the previous
                // colour.
                when(it) {
                    "LOW" -> { vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_blue)) }
                    "MIDDLE" -> { vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_orange)) }
                    "HIGH" -> { vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_red)) }
                }
            }
            data.cardiovascularFormResultData!!.suggestion?.let {
                // The suggestion is rendered as HTML, so markup in it formats the advice text.
                vBinding.tvAdvice.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            }
        }

        // A submitted form becomes read-only with results shown. Any other status, including null,
        // stays editable with results hidden.
        if (data.formStatus == "SUBMITTED") {
            setInputsEnabled(false)
            vBinding.tvChangeMember.visibility = View.GONE
            vBinding.btnTest.visibility = View.GONE
            vBinding.btnRetest.visibility = View.VISIBLE
            vBinding.layoutResult.visibility = View.VISIBLE
            vBinding.layoutResultBottom.visibility = View.VISIBLE
            // Scrolls to the top so the newly shown result area starts in view.
            vBinding.scrollView.smoothScrollTo(0, 0)
        } else {
            setInputsEnabled(true)
            vBinding.tvChangeMember.visibility = View.VISIBLE
            vBinding.btnTest.visibility = View.VISIBLE
            vBinding.btnRetest.visibility = View.GONE
            vBinding.layoutResult.visibility = View.GONE
            vBinding.layoutResultBottom.visibility = View.GONE
        }
    }

    /**
     * BMI is weight divided by the square of height/100. For example, height 170 and weight 65
     * give 1.7, then 2.89, then 65/2.89 ≈ 22.491, which is formatted as "22.49". "#.##" drops
     * trailing zeros, so 22.50 shows as "22.5".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val height = vBinding.inputHeight.getInputValue()
        val weight = vBinding.inputWeight.getInputValue()
        try {
            // Runs only when both fields hold text. Otherwise the old BMI stays until both are
            // filled again.
            if (!height.isNullOrEmpty() && !weight.isNullOrEmpty()) {
                val heightDouble = height.toDouble() / 100
                val decimalFormat = DecimalFormat("#.##")
                val bmi = decimalFormat.format(weight.toDouble() / (heightDouble * heightDouble))
                vBinding.inputBmi.setInputValue(bmi)
            }
        } catch (e: Exception) { }
    }

    /**
     * Required by TextWatcher. All recalculation happens in onTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
