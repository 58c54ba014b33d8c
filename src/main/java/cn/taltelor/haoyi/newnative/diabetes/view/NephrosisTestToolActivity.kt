/*
 * Drives a screen that collects two lab values for a chosen family member, sends them to the
 * presenter for evaluation, and shows the returned risk level and advice. initView reads the
 * member, record id and doctor id from the launching intent. initData then either loads a stored
 * result by record, loads a result for the member, or asks the user to pick a member. The
 * presenter calls back into showTestResult, which fills the inputs and switches between an
 * editable form and a read-only result view based on formStatus. Member changes come back through
 * onActivityResult, which reloads results for the new member.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.view.drawToBitmap
import cn.taltelor.haoyi.newnative.diabetes.DiabetesConstants
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.activity.WebViewActivity
import cn.taltelor.haoyi.databinding.ActivityDiabetesTesttoolNephrosisBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.NephrosisTestData
import cn.taltelor.haoyi.newnative.diabetes.contract.NephrosisTestToolContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.NephrosisTestToolPresenter
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity
import cn.taltelor.haoyi.newnative.utils.DialogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * desc : 糖尿病肾病测试工具
 */

class NephrosisTestToolActivity :
    MyBaseActivity<ActivityDiabetesTesttoolNephrosisBinding, NephrosisTestToolPresenter>(),
    NephrosisTestToolContract.View, View.OnClickListener {

    /**
     * Creates the presenter and registers this activity as its view, which is how showTestResult
     * receives lookup and evaluation results.
     */
    override fun attachPresenterView() {
        mPresenter = NephrosisTestToolPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Routes every clickable view to onClick and seeds the ids from the intent; a missing extra
     * leaves the id as an empty string, which the later checks treat as not provided.
     */
    override fun initView(savedInstanceState: Bundle?) {
        vBinding.tvChangeMember.setOnClickListener(this)
        vBinding.fallback.setOnClickListener(this)
        vBinding.btnTest.setOnClickListener(this)
        vBinding.btnRetest.setOnClickListener(this)
        vBinding.btnSaveResult.setOnClickListener(this)
        vBinding.btnAskDoctor.setOnClickListener(this)
        vBinding.tvReference.setOnClickListener(this)

        // A BabyInfo under "memberInfo" preselects the member; without it familyMemberId stays
        // empty until one is picked.
        intent.getParcelableExtra<BabyInfo>("memberInfo")?.let {
            familyMemberId = it.id
            setUserInfo(it.name, it.currentAge, it.sex)
        }

        recordId = intent.getStringExtra("record_id") ?: ""
        doctorId = intent.getStringExtra("doctor_id") ?: ""
    }

    /**
     * A non-empty recordId takes precedence, so when both ids are set only the record lookup runs;
     * with neither set, no request is made and the member dialog opens instead.
     */
    override fun initData() {
        if (recordId.isNotEmpty()) {
            mPresenter.getTestResultByRecordId(recordId)
        } else if (familyMemberId.isNotEmpty()) {
            mPresenter.getTestResultByFamilyId(familyMemberId)
        } else {
            showMemberSelect()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fallback -> {
                finish()
            }

            R.id.tv_change_member -> {
                // The request code passed here is the only one onActivityResult reacts to.
                MyBabyListActivity.startActionForResult(this, "ADULT", DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL)
            }

            R.id.btn_test -> {
                // checkFamilyId runs first and short-circuits, so with no member the selector
                // dialog opens and the input fields are not checked.
                if (checkFamilyId() && checkInput()) {
                    // Builds the request from the current field values; doctorUserId is an empty
                    // string when the intent carried no doctor id.
                    val inputData = NephrosisTestData()
                        .apply {
                            doctorUserId = doctorId
                            familyMemberId = this@NephrosisTestToolActivity.familyMemberId
                            serumCreatinine = vBinding.layoutXuejigan.getInputValue()
                            urineProtein = vBinding.layoutNiaodanbai.getInputValue()
                        }
                    mPresenter.evaluateNephrosis(inputData)
                }
            }

            // Puts the screen back into its editable state, using the same visibility set as the
            // non-submitted branch of showTestResult, and also clears both inputs.
            R.id.btn_ask_doctor_again -> {
                vBinding.layoutXuejigan.isEnabled = true
                vBinding.layoutNiaodanbai.isEnabled = true
                vBinding.tvChangeMember.visibility = View.VISIBLE
                vBinding.btnTest.visibility = View.VISIBLE
                vBinding.btnRetest.visibility = View.GONE
                vBinding.layoutResult.visibility = View.GONE
                vBinding.layoutResultBottom.visibility = View.GONE
                vBinding.layoutXuejigan.clearInputValue()
                vBinding.layoutNiaodanbai.clearInputValue()
            }

            // Renders layoutMain into a bitmap and inserts it into the device image store, titled
            // with the current timestamp.
            R.id.btn_save_result -> {
                MediaStore.Images.Media.insertImage(
                    mContext.contentResolver,
                    vBinding.layoutMain.drawToBitmap(),
                    SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(Date()), ""
                )
                DialogUtil.showSingleDialog(this, "图片保存成功，请到相册查看")
            }

            R.id.btn_ask_doctor -> {
                WebViewActivity.start(
                    this,
                    "https://doctor.health-app.example/h5/pagesA/theme/pediatric/doctor?type=NEPHROLOGY",
                    "医生列表"
                )
            }

            R.id.tv_reference -> {
                WebViewActivity.start(
                    this,
                    "https://doctor.health-app.example/h5/pagesA/healthy/health_information_detail?hid=1386882622490484737",
                    "参考来源"
                )
            }
        }
    }

    /**
     * Only RESULT_OK with the test-tool request code is handled, so a cancelled pick keeps the
     * previous member and the values already shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL) {
                data?.getParcelableExtra<BabyInfo>("memberInfo")?.let {
                    familyMemberId = it.id
                    setUserInfo(it.name, it.currentAge, it.sex)
                    // The reload replaces the inputs and result through showTestResult for the
                    // newly chosen member.
                    mPresenter.getTestResultByFamilyId(familyMemberId)
                }
            }
        }
    }

    /**
     * An empty string means "not set" for all three ids; every check on them uses emptiness rather
     * than null.
     */
    private var familyMemberId: String = ""
    private var recordId: String = ""
    private var doctorId: String = ""

    /**
     * Any sex value other than 1, including null, shows the second label.
     */
    private fun setUserInfo(name: String?, age: String?, sex: Int?) {
        vBinding.tvUserinfoName.text = name
        vBinding.tvUserinfoAge.text = age
        vBinding.tvUserinfoSex.text = if (sex != null && sex == 1) "男" else "女"
    }

    private fun checkInput(): Boolean {
        return vBinding.layoutXuejigan.isInputNotEmpty() && vBinding.layoutNiaodanbai.isInputNotEmpty()
    }

    /**
     * When no member is selected, this also opens the selector dialog before returning false.
     */
    private fun checkFamilyId(): Boolean {
        if (familyMemberId.isEmpty()) {
            showMemberSelect()
            return false
        }
        return true
    }

    /**
     * Confirm launches the same member list as tv_change_member and closes the dialog, so the
     * choice arrives through onActivityResult; cancel only closes the dialog.
     */
    private fun showMemberSelect() {
        DialogUtil.showCustomDialog(
            R.layout.dialog_select_member,
            object : DialogUtil.MyDialogLifecycleCallback<CustomDialog, View>() {
                override fun onBind(dialog: CustomDialog, view: View) {
                    val tvConfirm = view.findViewById<TextView>(R.id.save)
                    view.findViewById<TextView>(R.id.cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                    tvConfirm.setOnClickListener {
                        MyBabyListActivity.startActionForResult(mContext, "ADULT", DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL)
                        dialog.dismiss()
                    }
                }
            })
    }

    /**
     * A null result changes nothing. Only a non-empty familyMemberId from the result replaces the
     * local one, so a lookup by record can supply the member used by a later evaluation.
     */
    override fun showTestResult(data: NephrosisTestData?) {
        data?.let {
            if (!it.familyMemberId.isNullOrEmpty()) familyMemberId = it.familyMemberId
            setUserInfo(it.patientName, it.patientAge, it.patientGender)

            vBinding.layoutXuejigan.setInputValue(it.serumCreatinine)
            vBinding.layoutNiaodanbai.setInputValue(it.urineProtein)

            // The defaults are set first so that a result without suggestions does not keep the
            // text from an earlier result.
            vBinding.tvRiskLevel.text = "无"
            vBinding.tvAdvice.text = "无"
            it.nephropathySuggestions?.let { data ->
                vBinding.tvRiskLevel.text = data.subjectNameDesc
                // A subjectName outside these six values leaves the text color as it was.
                when (data.subjectName) {
                    "MIDDLE" -> vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_blue))
                    "NORISK" -> vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_green))
                    "OVERLY" -> vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_darkorange))
                    "SEVERE" -> vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_darkenorange))
                    "HIGH" -> vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_orange))
                    "RENALFAILURE" -> vBinding.tvRiskLevel.setTextColor(getColor(R.color.level_color_red))
                }
                // The suggestion is parsed as HTML, so markup in it is rendered rather than shown
                // as text.
                data.suggestion?.let { suggestion ->
                    vBinding.tvAdvice.text = Html.fromHtml(suggestion, Html.FROM_HTML_MODE_LEGACY)
                }
            }

            // Only "SUBMITTED" locks the inputs and shows the result sections; any other status,
            // including null, shows the editable form with the results hidden.
            if (it.formStatus != null && it.formStatus == "SUBMITTED") {
                vBinding.layoutXuejigan.isEnabled = false
                vBinding.layoutNiaodanbai.isEnabled = false
                vBinding.tvChangeMember.visibility = View.GONE
                vBinding.btnTest.visibility = View.GONE
                vBinding.btnRetest.visibility = View.VISIBLE
                vBinding.layoutResult.visibility = View.VISIBLE
                vBinding.layoutResultBottom.visibility = View.VISIBLE
                // Scrolls back to the top so the result is seen from its start.
                vBinding.scrollView.smoothScrollTo(0, 0)
            } else {
                vBinding.layoutXuejigan.isEnabled = true
                vBinding.layoutNiaodanbai.isEnabled = true
                vBinding.tvChangeMember.visibility = View.VISIBLE
                vBinding.btnTest.visibility = View.VISIBLE
                vBinding.btnRetest.visibility = View.GONE
                vBinding.layoutResult.visibility = View.GONE
                vBinding.layoutResultBottom.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_diabetes_testtool_nephrosis
    }

    /**
     * Both callbacks are empty, so load completion and failures produce no visible change on this
     * screen.
     */
    override fun loadingFinish() {
    }

    override fun showFailed(message: String?) {
    }

    override fun useViewBinding(): Boolean {
        return true
    }
}
