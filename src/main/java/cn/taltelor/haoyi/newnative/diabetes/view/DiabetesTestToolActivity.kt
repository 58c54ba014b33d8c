/*
 * Lets the user record blood-sugar readings and a waist size for one adult family member, have
 * them evaluated, and view the result. initView reads the member, record and doctor ids from the
 * intent. initData then picks which load the presenter makes, and the presenter answers through
 * showTestResult. showTestResult fills the form and switches the screen between an editable mode
 * and a read-only result mode. familyMemberId, recordId and doctorId are shared across the clicks,
 * the member-picker result and the presenter callbacks, and each of them feeds the requests sent
 * by saveDraft and the evaluate button.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.view.drawToBitmap
import cn.taltelor.haoyi.newnative.diabetes.DiabetesConstants
import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.activity.WebViewActivity
import cn.taltelor.haoyi.databinding.ActivityDiabetesTesttoolBloodsugarBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.DiabetesTestResult
import cn.taltelor.haoyi.newnative.diabetes.bean.DiabetesUserData
import cn.taltelor.haoyi.newnative.diabetes.contract.DiabetesTestToolContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.DiabetesTestToolPresenter
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity
import cn.taltelor.haoyi.newnative.utils.DialogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import java.text.SimpleDateFormat
import java.util.Date

class DiabetesTestToolActivity : MyBaseActivity<ActivityDiabetesTesttoolBloodsugarBinding, DiabetesTestToolPresenter>(),
        DiabetesTestToolContract.View, View.OnClickListener {

    /**
     * An empty value means no member is chosen yet; checkFamilyId and initData test for empty to
     * decide when to prompt for a member.
     */
    private var familyMemberId: String = ""
    /**
     * Sent as the id with every draft save and evaluation. It takes the id of a loaded result, and
     * it is cleared on retest and on a member change so the next save is not tied to the earlier
     * record.
     */
    private var recordId: String = ""
    /**
     * Used only as the extra argument to evaluateBloodSugar.
     */
    private var doctorId : String = ""

    /**
     * The presenter is created and attached here, so mPresenter can be used in initData and in the
     * click handlers.
     */
    override fun attachPresenterView() {
        mPresenter = DiabetesTestToolPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        vBinding.tvChangeMember.setOnClickListener(this)
        vBinding.fallback.setOnClickListener(this)
        vBinding.btnSaveDraft.setOnClickListener(this)
        vBinding.btnSaveTest.setOnClickListener(this)
        vBinding.btnRetest.setOnClickListener(this)
        vBinding.btnSaveResult.setOnClickListener(this)
        vBinding.btnAskDoctor.setOnClickListener(this)
        vBinding.tvReference.setOnClickListener(this)
        // A member passed in the intent fills the header right away; the waist starts empty
        // because the extra does not supply one.
        intent.getParcelableExtra<BabyInfo>("memberInfo")?.let { familyInfo ->
            familyMemberId = familyInfo.id;
            setUserInfo(
                name = familyInfo.name,
                age = familyInfo.currentAge,
                sex = familyInfo.sex,
                waistLine = ""
            )
        }
        // Missing extras become empty strings, so the isNotEmpty checks in initData can choose
        // between the loads.
        recordId = intent.getStringExtra("record_id") ?: ""
        doctorId = intent.getStringExtra("doctor_id") ?: ""
    }

    /**
     * Loads in priority order: the record id first, then the member id, otherwise ask the user to
     * pick a member. If both ids are present, only the record is fetched.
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

    /**
     * The confirm button opens the adult member list for a result with
     * REQUEST_CODE_DIABETES_TESTTOOL. The pick then returns through onActivityResult.
     */
    private fun showMemberSelect() {
        DialogUtil.showCustomDialog(
                R.layout.dialog_select_member,
                object : DialogUtil.MyDialogLifecycleCallback<CustomDialog, View>() {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val save = v.findViewById<TextView>(R.id.save)
                        v.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog.dismiss() }
                        save.setOnClickListener {
                            MyBabyListActivity.startActionForResult(mContext, "ADULT", DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL)
                            dialog.dismiss()
                        }
                    }
                }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fallback -> {
                // A draft is saved on back only while the editing bottom bar is shown, meaning
                // SAVED mode or after a retest. In SUBMITTED mode that bar is gone, so leaving
                // saves nothing.
                if (vBinding.layoutRecordBottom.visibility == View.VISIBLE) {
                    saveDraft()
                }
                finish()
            }
            R.id.tv_change_member -> {
                //  开始成员选择
                MyBabyListActivity.startActionForResult(this, "ADULT", DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL)
            }
            R.id.btn_save_draft -> {
                saveDraft()
            }
            R.id.btn_save_test -> {
                // Checks run in this order: member, then waist, then records. The first failure
                // stops the submit, and a missing member opens the selection dialog.
                if (!checkFamilyId())
                    return
                if (!checkUserInfoNotEmpty())
                    return
                if (!vBinding.layoutRecords.checkNotEmpty())
                    return
                // Built from the same fields as saveDraft, and also sends doctorId so the
                // presenter can evaluate instead of only storing.
                val testData = DiabetesUserData().apply {
                    this.familyMemberId = this@DiabetesTestToolActivity.familyMemberId
                    this.id = recordId
                    this.diabetesTimeSlotDetails = vBinding.layoutRecords.getRecords()
                    this.patientWaistline = vBinding.etUserinfoWaist.text?.toString() ?: ""
                }
                mPresenter.evaluateBloodSugar(testData,doctorId)
            }
            R.id.btn_retest -> {
                // Returns to the same layout as the SAVED branch of showTestResult. It also
                // empties the records and waist and drops recordId, so the next submit is a fresh
                // test.
                vBinding.layoutRecords.isEnabled = true
                vBinding.etUserinfoWaist.isEnabled = true
                vBinding.layoutRecordBottom.visibility = View.VISIBLE
                vBinding.tvChangeMember.visibility = View.VISIBLE
                vBinding.btnRetest.visibility = View.GONE
                vBinding.layoutResults.visibility = View.GONE
                vBinding.layoutResultBottom.visibility = View.GONE
                vBinding.layoutRecords.clearRecords()
                vBinding.etUserinfoWaist.setText("")
                recordId = ""
            }
            R.id.btn_save_result -> {
                //  保存当前结果截图到相册
                val screenShot = vBinding.layoutMain.drawToBitmap()
                val title = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(Date())
                MediaStore.Images.Media.insertImage(mContext.contentResolver, screenShot, title, "")
                DialogUtil.showSingleDialog(this, "图片保存成功，请到相册查看")
            }
            R.id.btn_ask_doctor -> {
                //  问医生
                WebViewActivity.start(this,
                    "https://doctor.clinic-app.example/h5/pagesA/theme/pediatric/doctor?type=ENDOCRINOLOGY",
                    "医生列表"
                )
            }
            R.id.tv_reference -> {
                //  参考来源
                WebViewActivity.start(this,
                    "https://doctor.clinic-app.example/h5/pagesA/healthy/health_information_detail?hid=1386882622490484737",
                    "参考来源"
                )
            }
        }
    }

    private fun saveDraft() {
        val testData = DiabetesUserData().apply {
            this.familyMemberId = this@DiabetesTestToolActivity.familyMemberId
            this.id = recordId
            this.diabetesTimeSlotDetails = vBinding.layoutRecords.getRecords()
            this.patientWaistline = vBinding.etUserinfoWaist.text?.toString() ?: ""
        }
        mPresenter.saveDraft(testData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves the current member and records unchanged.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL && null != data) {
            // Switching member clears the entered records, forgets the old record, shows the new
            // header with an empty waist, and then fetches that member's latest result.
            data.getParcelableExtra<BabyInfo>("memberInfo")?.let { babyInfo ->
                vBinding.layoutRecords.clearRecords()
                familyMemberId = babyInfo.id
                recordId = ""
                setUserInfo(babyInfo.name, babyInfo.currentAge, babyInfo.sex, "")
                mPresenter.getTestResultByFamilyId(familyMemberId)
            }
        }
    }

    override fun useViewBinding(): Boolean = true


    /**
     * A null result changes nothing. Otherwise recordId is adopted, so later saves update this
     * record.
     */
    override fun showTestResult(data: DiabetesTestResult?) {
        data?.let {
            recordId = data.id
            // The member id is overwritten only when the result carries one, so a result without
            // it keeps the member already chosen.
            if (!data.familyMemberId.isNullOrEmpty()) {
                familyMemberId = data.familyMemberId
            }
            setUserInfo(data.patientName, data.patientAge, data.patientGender, data.patientWaistline)
            vBinding.layoutRecords.fillRecords(data.diabetesTimeSlotDetails)
            vBinding.layoutResults.fillResults(data.evaluationIndexResultData, data.evaluatingSuggestionsData)
            // Any formStatus other than these two fills the data but leaves the current visibility
            // and enabled states as they are.
            when (data.formStatus) {
                "SAVED" -> {  // 保存状态
                    // SAVED counts as a draft: inputs stay editable, the draft and submit bar
                    // shows, and the results area stays hidden.
                    vBinding.layoutRecords.isEnabled = true
                    vBinding.etUserinfoWaist.isEnabled = true
                    vBinding.layoutRecordBottom.visibility = View.VISIBLE
                    vBinding.tvChangeMember.visibility = View.VISIBLE
                    vBinding.layoutResults.visibility = View.GONE
                    vBinding.layoutResultBottom.visibility = View.GONE
                    vBinding.btnRetest.visibility = View.GONE
                }
                "SUBMITTED" -> {
                    // SUBMITTED locks the inputs, hides member switching and the draft bar, and
                    // shows the results with the save, ask-doctor and retest actions.
                    vBinding.layoutRecords.isEnabled = false
                    vBinding.etUserinfoWaist.isEnabled = false
                    vBinding.tvChangeMember.visibility = View.GONE
                    vBinding.layoutRecordBottom.visibility = View.GONE
                    vBinding.layoutResults.visibility = View.VISIBLE
                    vBinding.layoutResultBottom.visibility = View.VISIBLE
                    vBinding.btnRetest.visibility = View.VISIBLE
                    // Scrolls back to the top so the filled results are seen from the start.
                    vBinding.scrollView.smoothScrollTo(0, 0)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_diabetes_testtool_bloodsugar

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun loadingFinish() {
        TODO("Not yet implemented")
    }

    override fun showFailed(message: String?) {
        TODO("Not yet implemented")
    }

    private fun setUserInfo(name: String?, age: String?, sex: Int?, waistLine: String?) {
        vBinding.tvUserinfoName.text = name
        vBinding.tvUserinfoAge.text = age
        // Only 1 shows the male label; any other value, null included, shows the female label.
        vBinding.tvUserinfoSex.text = if (sex == 1) "男" else "女"
        vBinding.etUserinfoWaist.setText(waistLine)
    }

    private fun checkUserInfoNotEmpty(): Boolean {
        // Passes only when the waist field has text; otherwise a toast is shown and the submit
        // stops.
        if (null != vBinding.etUserinfoWaist && !vBinding.etUserinfoWaist.text.isNullOrEmpty())
            return true
        ToastUitl.showShort("腰围不能为空!")
        return false
    }

    /**
     * Returns false and opens the member dialog when no member is set. The submit in onClick then
     * stops here.
     */
    private fun checkFamilyId(): Boolean {
        if (familyMemberId.isEmpty()) {
            showMemberSelect()
            return false
        }
        return true
    }
}
