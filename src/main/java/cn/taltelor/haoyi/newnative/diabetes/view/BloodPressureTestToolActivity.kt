/*
 * Shows a blood-pressure assessment screen for one family member, with height, weight and BMI. It
 * loads a test form, lets the user edit height and weight while the BMI field updates live, and
 * submits the form for evaluation. Loading goes through the presenter, which answers through
 * showTestResult or showFailed. showTestResult fills the three tables (readings, results, advice)
 * and switches the screen between an editable SAVED state and a read-only SUBMITTED state.
 * familyMemberId and recordId are the shared state: they come from the launching intent, change
 * when a member is picked in onActivityResult, and are cleared or replaced by retest and by each
 * loaded form. Actions that need a member call checkFamilyId first, and an EventBus string event
 * reloads the current member's form.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.taltelor.haoyi.newnative.diabetes.DiabetesConstants
import cn.taltelor.baselibrary.utils.TimeUtil
import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.activity.WebViewActivity
import cn.taltelor.haoyi.databinding.ActivityBpTestToolBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.adapter.BloodPressureAdviseAdapter
import cn.taltelor.haoyi.newnative.diabetes.adapter.BloodPressureResultTableAdapter
import cn.taltelor.haoyi.newnative.diabetes.adapter.BloodPressureTableAdapter
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodPressureTestToolContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.BloodPressureTestToolPresenter
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity
import cn.taltelor.haoyi.newnative.utils.DialogUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.pelrerel.haoyi.healthtool.bean.BloodPressureFormDetail
import com.pelrerel.haoyi.healthtool.bean.BloodPressureToolTestData

import java.text.DecimalFormat

import kotlin.math.pow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 身高体重血压测评
* */
class BloodPressureTestToolActivity :
    MyBaseActivity<ActivityBpTestToolBinding, BloodPressureTestToolPresenter>(),
    BloodPressureTestToolContract.View, View.OnClickListener, TextWatcher {
    /**
     * Table of per-day readings; its rows are sent as they are when the evaluation is submitted.
     */
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var adapter: BloodPressureTableAdapter
    /**
     * Result and advice tables both live inside the layout_bp_results include, which
     * showTestResult hides or shows as a whole.
     */
    private lateinit var mResultRecyclerView: RecyclerView
    private lateinit var mResultAdapter: BloodPressureResultTableAdapter
    private lateinit var mAdviseRecyclerView: RecyclerView
    private lateinit var mAdviseAdapter: BloodPressureAdviseAdapter
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Creates the presenter and binds this view to it, so that it can answer through
     * showTestResult and showFailed; initData and the event handler use mPresenter and need this
     * done first.
     */
    override fun attachPresenterView() {
        mPresenter = BloodPressureTestToolPresenter()
        mPresenter.attachView(this)
    }

    override fun useViewBinding(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        vBinding.monthTextView.text = TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDofChinese)
        adapter = BloodPressureTableAdapter(arrayListOf())
        // Only clicks on ll_add_record inside a row reach the child-click listener below; other
        // child views in the row are not registered.
        adapter.addChildClickViewIds(R.id.ll_add_record)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.ll_add_record) {
                    // The row is cast to BloodPressureFormDetail, so the adapter's data must hold
                    // only that type.
                    val item = adapter.data[position] as BloodPressureFormDetail
                    // The record time is the row's recordTime plus a space and the current clock
                    // time, so a new reading is dated to that row's day at the moment of the tap.
                    RecordScaleActivity.startActionBloodPressureTool(
                        this@BloodPressureTestToolActivity,
                        familyMemberId,
                        item.recordTime + " " + TimeUtil.getCurrentDate(TimeUtil.dateFormatHMS)
                    )
                }
            }
        })
        // Both tables use includes that share the id recyclerView_table, so each lookup starts
        // from its include's root to get the right list.
        mRecyclerView = findViewById<View>(R.id.layout_bp_table).findViewById(R.id.recyclerView_table)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter

        // 结果表格
        mResultAdapter =
            BloodPressureResultTableAdapter(arrayListOf())
        mResultRecyclerView = findViewById<View>(R.id.layout_bp_results).findViewById(R.id.recyclerView_table)
        mResultRecyclerView.layoutManager = LinearLayoutManager(this)
        mResultRecyclerView.adapter = mResultAdapter

        // 建议表格
        mAdviseAdapter =
            BloodPressureAdviseAdapter(arrayListOf())
        mAdviseRecyclerView = findViewById<View>(R.id.layout_bp_results).findViewById(R.id.recycler_advise)
        mAdviseRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdviseRecyclerView.adapter = mAdviseAdapter
        // Height and weight share this activity as watcher, so editing either one recomputes BMI
        // in onTextChanged.
        vBinding.etUserinfoHeight.addTextChangedListener(this)
        vBinding.etUserinfoWeight.addTextChangedListener(this)
        vBinding.tvChangeMember.setOnClickListener(this)
        vBinding.btnAskDoctor.setOnClickListener(this)
        vBinding.ivLastDate.setOnClickListener(this)
        vBinding.ivNextDate.setOnClickListener(this)
        findViewById<TextView>(R.id.btn_add_record).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_retest).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_bp_test).setOnClickListener(this)
        // A member passed by start() becomes the current member right away, and height and weight
        // start empty until the form loads.
        if (intent.getParcelableExtra<BabyInfo?>("memberInfo") != null) {
            val memberInfo = intent.getParcelableExtra<BabyInfo?>("memberInfo")
            familyMemberId = memberInfo!!.id
            setUserInfo(
                memberInfo.name,
                memberInfo.currentAge,
                memberInfo.sex,
                "",
                ""
            )
        }
        // Missing extras become empty strings, which initData and the submission treat as "no
        // record" and "no doctor".
        recordId = intent.getStringExtra("record_id") ?: ""
        doctorId = intent.getStringExtra("doctor_id") ?: ""
    }

    /**
     * These start empty when the activity is built; initView fills them from the intent before
     * initData reads them.
     */
    private var familyMemberId = ""
    private var recordId = ""
    private var doctorId = ""

    /**
     * Picks the source in this order: a given record id first, then the member's latest form, and
     * otherwise asks the user to choose a member. For example, launched with both a member and a
     * record id, only the record is loaded.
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
     * Gate for actions that need a member: with no member set it opens the picker dialog and
     * returns false, so the caller does nothing.
     */
    private fun checkFamilyId(): Boolean {
        return if (this.familyMemberId.isEmpty()) {
            showMemberSelect()
            false
        } else {
            true
        }
    }

    /**
     * Cancel only closes the dialog; save opens the adult member list for a result, and the choice
     * comes back through onActivityResult with REQUEST_CODE_DIABETES_TESTTOOL.
     */
    private fun showMemberSelect() {
        DialogUtil.showCustomDialog(
            R.layout.dialog_select_member,
            object : DialogUtil.MyDialogLifecycleCallback<CustomDialog, View>() {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val save = v.findViewById<TextView>(R.id.save)
                    val cancel = v.findViewById<TextView>(R.id.cancel)
                    cancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    save.setOnClickListener {
                        MyBabyListActivity.startActionForResult(
                            this@BloodPressureTestToolActivity.mContext,
                            "ADULT",
                            DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL
                        )
                        dialog.dismiss()
                    }
                }
            })
    }

    /**
     * Nothing happens when loading ends.
     */
    override fun loadingFinish() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            //新增记录
            R.id.btn_add_record -> {
                if (checkFamilyId()) {
                    RecordScaleActivity.start(mContext, familyMemberId, false, RecordScaleActivity.TYPE_BlOOD_PRESSURE, RecordScaleActivity.STATE_CREATE)
                }
            }
            //重新测试
            R.id.btn_retest -> {
                // Clearing recordId means the next submission is sent without the old record id;
                // the view changes below mirror the SAVED branch of showTestResult.
                recordId = ""
                vBinding.etUserinfoHeight.isEnabled = true
                vBinding.etUserinfoWeight.isEnabled = true
                vBinding.tvChangeMember.visibility = View.VISIBLE
                vBinding.btnAskDoctor.visibility = View.GONE
                vBinding.layoutBpResults.visibility = View.GONE
                vBinding.btnBpTest.visibility = View.VISIBLE
                vBinding.btnRetest.visibility = View.GONE
                findViewById<TextView>(R.id.btn_add_record).visibility = View.VISIBLE
                // Scrolls back to the top so the now editable height and weight fields are in
                // view.
                vBinding.scrollView.smoothScrollTo(0, 0)

            }

            //医生指导
            R.id.btn_ask_doctor -> {
                WebViewActivity.start(
                    this,
                    "https://doctor.clinic.example/h5/pagesA/index/doctorList",
                    "医生列表"
                )
            }

            //上一个月
            R.id.iv_last_date -> {
                if (checkFamilyId()) {
                    BloodPressureCalendarActivity.start(this, familyMemberId)
                }
            }

            //下一个月
            R.id.iv_next_date -> {
                if (checkFamilyId()) {
                    BloodPressureCalendarActivity.start(this, familyMemberId)
                }
            }

            //更换成员
            R.id.tv_change_member -> {
                MyBabyListActivity.startActionForResult(
                    this,
                    "ADULT",
                    DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL
                )
            }

            //血压评测按钮
            R.id.btn_bp_test -> {
                // Submission needs a member and a yes in the confirm dialog; only callback type 1
                // goes on to bloodPressureEvaluation, and any other type does nothing.
                if (checkFamilyId()) {
                    DialogUtil.showDoubleDialogCallBack(
                        "确定提交测评吗",
                        object : DialogUtil.MyDialogActionCallback<Int, String>() {
                            override fun onCallBack(type: Int?, data: String?) {
                                when (type) {
                                    1 -> {
                                        bloodPressureEvaluation()
                                    }
                                }
                            }

                        }

                    )
                }
            }
        }
    }

    /**
     * Checks member, then height, then weight, and the first empty one stops with a toast. BMI may
     * be empty and is sent as it is, with the current table rows, recordId and doctorId.
     */
    fun bloodPressureEvaluation() {
        val height = vBinding.etUserinfoHeight.text?.toString() ?: ""
        val weight = vBinding.etUserinfoWeight.text?.toString() ?: ""
        val bmi = findViewById<EditText>(R.id.et_bmi).text?.toString() ?: ""

        if (familyMemberId.isEmpty()) {
            ToastUitl.showShort("请选择家庭成员")
            return
        }
        if (height.isEmpty()) {
            ToastUitl.showShort("身高不能为空！")
            return
        }
        if (weight.isEmpty()) {
            ToastUitl.showShort("体重不能为空")
            return
        }
        mPresenter.bloodPressureEvaluation(
            familyMemberId,
            height,
            weight,
            bmi,
            adapter.data,
            recordId,
            doctorId
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return with the member-picker request code is handled; a result
        // without memberInfo changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                DiabetesConstants.REQUEST_CODE_DIABETES_TESTTOOL -> {
                    data?.getParcelableExtra<BabyInfo?>("memberInfo")?.let {
                        // Old fields and tables are cleared before the new id is set, so the last
                        // member's data isn't shown while the new member's form loads.
                        clearRecords()
                        familyMemberId = it.id
                        setUserInfo(
                            name = it.name,
                            age = it.currentAge,
                            sex = it.sex,
                            height = "",
                            weight = ""
                        )
                        mPresenter.getTestResultByFamilyId(familyMemberId)
                    }
                }
            }
        }
    }

    /**
     * Fills the header from member data; any sex value other than 1, null included, shows as
     * female.
     */
    private fun setUserInfo(
        name: String?,
        age: String?,
        sex: Int?,
        height: String,
        weight: String
    ) {
        vBinding.tvUserinfoName.text = name
        vBinding.tvUserinfoAge.text = age
        vBinding.tvUserinfoSex.text = if (sex == 1) "男" else "女"
        vBinding.etUserinfoHeight.setText(height)
        vBinding.etUserinfoWeight.setText(weight)
        // Recomputes BMI from the fields just set; with empty height and weight, bmi is null and
        // the BMI field ends up empty.
        onTextChanged("", 0, 0, 1)
    }

    /**
     * A null result changes nothing. Otherwise its id becomes recordId, so a later submission
     * refers to this form.
     */
    override fun showTestResult(data: BloodPressureToolTestData?) {
        if (data == null) return
        this.recordId = data.id
        // Only SAVED and SUBMITTED change the buttons and the editable fields; any other status
        // leaves them as they were.
        when (data?.formStatus ?: "def") {
            "SAVED" -> {
                vBinding.etUserinfoHeight.isEnabled = true
                vBinding.etUserinfoWeight.isEnabled = true
                vBinding.tvChangeMember.visibility = View.VISIBLE
                vBinding.btnAskDoctor.visibility = View.GONE
                vBinding.layoutBpResults.visibility = View.GONE
                vBinding.btnBpTest.visibility = View.VISIBLE
                vBinding.btnRetest.visibility = View.GONE
                findViewById<TextView>(R.id.btn_add_record).visibility = View.VISIBLE
            }

            "SUBMITTED" -> {
                vBinding.etUserinfoHeight.isEnabled = false
                vBinding.etUserinfoWeight.isEnabled = false
                vBinding.tvChangeMember.visibility = View.GONE
                vBinding.btnAskDoctor.visibility = View.VISIBLE
                vBinding.layoutBpResults.visibility = View.VISIBLE
                vBinding.btnBpTest.visibility = View.GONE
                vBinding.btnRetest.visibility = View.VISIBLE
                findViewById<TextView>(R.id.btn_add_record).visibility = View.GONE
            }
        }
        // With no results and no advice, the results block stays hidden even for a SUBMITTED form.
        if (data?.bloodPressureEvaluatingResults.isNullOrEmpty() && data?.bloodPressureSuggestions.isNullOrEmpty()) {
            vBinding.layoutBpResults.visibility = View.GONE
        }
        data?.patientName?.let {
            vBinding.tvUserinfoName.text = it
        }
        data?.patientAge.let {
            vBinding.tvUserinfoAge.text = it.toString()
        }
        data?.patientGender.let {
            vBinding.tvUserinfoSex.text = if (it == 1) "男" else "女"
        }
        // Server height, weight and BMI overwrite a field only when it is empty or the shown name
        // differs from the record's patient name, so values already typed for the same patient are
        // kept.
        if (vBinding.etUserinfoHeight.text.isNullOrEmpty() || vBinding.tvUserinfoName.text != data?.patientName) {
            vBinding.etUserinfoHeight.setText(data?.patientHeight)
        }
        if (vBinding.etUserinfoWeight.text.isNullOrEmpty() || vBinding.tvUserinfoName.text != data?.patientName) {
            vBinding.etUserinfoWeight.setText(data?.patientWeight)
        }
        if (vBinding.etBmi.text.isNullOrEmpty() || vBinding.tvUserinfoName.text != data?.patientName) {
            vBinding.etBmi.setText(data?.patientBmi)
        }
        // A null list leaves that table as it was, while an empty list clears it.
        data?.bloodPressureFormDetails?.let {
            adapter.setList(it)
        }
        data?.bloodPressureEvaluatingResults?.let {
            mResultAdapter.setList(it)
        }

        data?.bloodPressureSuggestions?.let {
            mAdviseAdapter.setList(it)
        }
    }

    /**
     * Empties the inputs and all three tables; called before switching to another member.
     */
    private fun clearRecords() {
        vBinding.etUserinfoHeight.setText("")
        vBinding.etUserinfoWeight.setText("")
        vBinding.etBmi.setText("")
        adapter.setList(arrayListOf())
        mResultAdapter.setList(arrayListOf())
        mAdviseAdapter.setList(arrayListOf())

    }

    /**
     * Shows the presenter's failure message as a long toast.
     */
    override fun showFailed(message: String?) {
        ToastUitl.showLong(message)
    }

    /**
     * Unused: BMI is recomputed only in onTextChanged.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Ignores its arguments and reads both fields, so any change, or the direct call from
     * setUserInfo, gives the same result. BMI is weight in kg divided by the square of height in
     * metres: 170 and 65 give 65 / 1.7² ≈ 22.49, shown as "22.5" by the "0.#" pattern. If either
     * field is not a number, BMI is null and the field is cleared.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val height = vBinding.etUserinfoHeight.text?.toString() ?: ""
        val weight = vBinding.etUserinfoWeight.text?.toString() ?: ""
        val bmi: Double? = if (height.toDoubleOrNull() == null) {
            null
        } else if (weight.toDoubleOrNull() == null) {
            null
        } else {
            weight.toDouble() / (height.toDouble() / 100).pow(2.0)
        }
        val format = bmi?.let { DecimalFormat("0.#").format(it) }
        findViewById<EditText>(R.id.et_bmi).setText(format)
    }

    /**
     * Receives every String posted on the default EventBus on the main thread; only
     * health_record_change_event reloads the current member's form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        if ("health_record_change_event" == event) {
            mPresenter.getTestResultByFamilyId(familyMemberId)
        }
    }

    companion object {
        /**
         * Launches this screen for a member; empty recordId and doctorId match the defaults that
         * initView uses when the extras are missing.
         */
        fun start(
            context: Context,
            familyMemberInfo: BabyInfo,
            recordId: String = "",
            doctorId: String = "",
        ) {
            val intent = Intent()
            intent.putExtra("memberInfo", familyMemberInfo)
            intent.putExtra("doctor_id", doctorId)
            intent.putExtra("record_id", recordId)
            intent.setClass(context, BloodPressureTestToolActivity::class.java)
            context.startActivity(intent)
        }

    }
}
