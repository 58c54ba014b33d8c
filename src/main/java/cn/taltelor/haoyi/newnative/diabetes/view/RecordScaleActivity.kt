/*
 * Screen for entering one health record for a family member, chosen by the type extra: body
 * measurements (height, weight, and head or waist circumference), blood pressure with heart rate,
 * or blood sugar with a time-of-day slot. initView reads the intent extras and sets up to three
 * CommonScaleView rulers with ranges and starting values taken from SPUtils or fixed defaults. It
 * also wires each ruler to copy its value into a text view. Saving reads those text views, stores
 * the values back into SPUtils as the next starting points, and passes them to
 * RecordScalePresenter. The presenter reports back through the contract callbacks, where success
 * posts an EventBus string and closes the screen.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.taltelor.baselibrary.utils.FormatUtil
import cn.taltelor.baselibrary.utils.SPUtils
import cn.taltelor.baselibrary.utils.TimeUtil
import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.commons.DateUtils
import cn.taltelor.haoyi.databinding.ActivityRecordScaleBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthMonitoringIndexOption
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleType
import cn.taltelor.haoyi.newnative.diabetes.contract.RecordScaleContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.RecordScalePresenter
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView
import cn.taltelor.haoyi.newnative.utils.DialogUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * 记录基本信息、血压、血糖
 */
class RecordScaleActivity : MyBaseActivity<ActivityRecordScaleBinding, RecordScalePresenter>(),RecordScaleContract.View, View.OnClickListener {
    var recordId: String? = null
    var memberId: String? = null
    //是否是婴儿
    var isBaby = false
    /**
     * One of the TYPE_ constants, or -1 when the extra is absent; with -1 no branch of initView
     * sets up the rulers and the save button does nothing.
     */
    var type : Int? = null
    /**
     * One of the STATE_ constants, or -1 when absent; -1 takes the else branch in initView and
     * hides delete, the same as create.
     */
    var state : Int? = null
    /**
     * Only startActionBloodPressureTool supplies this; when non-empty it replaces the current time
     * shown in tvTime.
     */
    var date : String? = null
    /**
     * Time-of-day slots for blood sugar, stored by setTimePointOption; null until the presenter
     * has delivered them.
     */
    var options : List<HealthMonitoringIndexOption>? = null
    /**
     * indexCode of the slot picked in popTimePoint; a blood sugar save is refused while this is
     * null or empty.
     */
    var currentOptionCode : String? = null

    override fun attachPresenterView() {
        mPresenter = RecordScalePresenter()
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun useViewBinding(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        memberId = intent?.getStringExtra("familyMemberId")
        recordId = intent?.getStringExtra("recordId")
        type  = intent?.getIntExtra("type",-1)
        state  = intent?.getIntExtra("state",-1)
        isBaby = intent.getBooleanExtra("isBaby", false)
        date = intent?.getStringExtra("date")
        //time
        vBinding.tvTime.text = if (!date.isNullOrEmpty()) date else TimeUtil.getCurrentTime()
        vBinding.tvTimePoint.text = "请选择时间段"
        if (type == TYPE_BASE_INFO) {
            setTitle("记录基本信息")
            vBinding.tvItem1.text = "身高"
            vBinding.tvItem2.text = "体重"
            vBinding.tvItem3.text = if (isBaby) "头围" else "腰围"
            vBinding.tvUnit1.text = "cm"
            vBinding.tvUnit2.text = "kg"
            vBinding.tvUnit3.text = "cm"
            // A stored 0f is treated as nothing saved. For example, the first visit starts height
            // at 170 cm, but after a save of 168.5 the next visit starts at 168.5.
            val scaleHeight = if (SPUtils.getSharedFloatData(SCALE_HEIGHT) == 0f) 170.0 else SPUtils.getSharedFloatData(SCALE_HEIGHT).toDouble()
            vBinding.ScaleView1.minIndex = 10.0
            vBinding.ScaleView1.maxIndex = 250.0
            vBinding.ScaleView1.nowIndex = scaleHeight
            val scaleWeight = if (SPUtils.getSharedFloatData(SCALE_WEIGHT) == 0f) 65.0 else SPUtils.getSharedFloatData(
                SCALE_WEIGHT).toDouble()
            vBinding.ScaleView2.minIndex = 1.0
            vBinding.ScaleView2.maxIndex = 200.0
            vBinding.ScaleView2.nowIndex = scaleWeight
            // SCALE_WAISTLINE holds whichever circumference was saved last: head for babies and
            // waist otherwise. Both cases therefore share one starting value.
            val scaleWaistline = if (SPUtils.getSharedFloatData(SCALE_WAISTLINE) == 0f) 70.0 else SPUtils.getSharedFloatData(
                SCALE_WAISTLINE).toDouble()
            vBinding.ScaleView3.minIndex = 10.0
            vBinding.ScaleView3.maxIndex = 250.0
            vBinding.ScaleView3.nowIndex = scaleWaistline
        }else if (type == TYPE_BlOOD_PRESSURE){
            setTitle("记录血压")
            vBinding.tvItem1.text = "收缩压（高压）"
            vBinding.tvItem2.text = "舒张压（低压）"
            vBinding.tvItem3.text = "心率"
            vBinding.tvUnit1.text = "mmHg"
            vBinding.tvUnit2.text="mmHg"
            vBinding.tvUnit3.text = "次/分钟"
            // Blood pressure starting values are keyed by ScaleType values rather than the SCALE_
            // constants, with defaults of 110, 60 and 60 when nothing is stored.
            val scaleHigh = if (SPUtils.getSharedFloatData(ScaleType.HIGH_PRESSURE.value) == 0f) 110.0 else SPUtils.getSharedFloatData(
                ScaleType.HIGH_PRESSURE.value).toDouble()
            vBinding.ScaleView1.minIndex = 10.0
            vBinding.ScaleView1.maxIndex = 300.0
            vBinding.ScaleView1.nowIndex = scaleHigh
            val scaleLow = if (SPUtils.getSharedFloatData(ScaleType.LOW_PRESSURE.value) == 0f) 60.0 else SPUtils.getSharedFloatData(
                ScaleType.LOW_PRESSURE.value).toDouble()
            vBinding.ScaleView2.minIndex = 10.0
            vBinding.ScaleView2.maxIndex = 300.0
            vBinding.ScaleView2.nowIndex = scaleLow
            val scaleHeart = if (SPUtils.getSharedFloatData(ScaleType.HEART_RATE.value) == 0f) 60.0 else SPUtils.getSharedFloatData(
                ScaleType.HEART_RATE.value).toDouble()
            vBinding.ScaleView3.minIndex = 10.0
            vBinding.ScaleView3.maxIndex = 300.0
            vBinding.ScaleView3.nowIndex = scaleHeart
        }else if (type == TYPE_BlOOD_SUGAR){
            setTitle("记录血糖")
            vBinding.tvItem1.text = "血糖"
            vBinding.tvUnit1.text="mmol/L"
            //显示时间段
            vBinding.clTimePoint.visibility = View.VISIBLE
            vBinding.llType2.visibility = View.GONE
            vBinding.llType3.visibility = View.GONE
            vBinding.ScaleView1.scaleRatio = 10f
            vBinding.ScaleView1.minIndex = 2.0
            vBinding.ScaleView1.maxIndex = 40.0
            vBinding.ScaleView1.nowIndex = 4.0
        }
        // Only STATE_UPDATE shows the delete button. For base info it also requests the existing
        // record by recordId, and setRecord then overwrites the date and ruler positions.
        when(state){
            STATE_CREATE ->{
                vBinding.btnDelete.visibility = View.GONE
            }
            STATE_UPDATE ->{
                vBinding.btnDelete.visibility = View.VISIBLE
                if (recordId != null && type ==TYPE_BASE_INFO){
                    mPresenter.getGrowthInfo(recordId!!)
                }
            }
            else ->{
                vBinding.btnDelete.visibility = View.GONE
            }
        }
        // Each listener copies its ruler value into a text view, and the save methods read these
        // texts, not the rulers. Blood pressure values are truncated to whole numbers, so 120.7
        // shows as 120; other types keep the Double text, such as 65.5.
        vBinding.ScaleView1.setOnScaleChangeListener(object :
            CommonScaleView.OnScaleChangeListener {
            override fun OnChange(index: Double) {
                if (type == TYPE_BlOOD_PRESSURE){
                    vBinding.tvValue1.text = index.toInt().toString()
                }else{
                    vBinding.tvValue1.text = index.toString()
                }

            }
        })
        vBinding.ScaleView2.setOnScaleChangeListener(object :
            CommonScaleView.OnScaleChangeListener {
            override fun OnChange(index: Double) {
                if (type == TYPE_BlOOD_PRESSURE){
                    vBinding.tvValue2.text = index.toInt().toString()
                }else {
                    vBinding.tvValue2.text = index.toString()
                }
            }
        })
        vBinding.ScaleView3.setOnScaleChangeListener(object :
            CommonScaleView.OnScaleChangeListener {
            override fun OnChange(index: Double) {
                if (type == TYPE_BlOOD_PRESSURE){
                    vBinding.tvValue3.text = index.toInt().toString()
                }else {
                    vBinding.tvValue3.text = index.toString()
                }

            }
        })

        vBinding.clTime.setOnClickListener(this)
        vBinding.clTimePoint.setOnClickListener(this)
        vBinding.btnSave.setOnClickListener(this)
        vBinding.btnDelete.setOnClickListener(this)
    }

    override fun initData() {
        // Fetching the slot list up front means popTimePoint usually has options by the time the
        // user taps the slot row.
        mPresenter.getTimePointOptions()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.cl_time->{
                // The date is locked when editing base info, and also in fill state, where the
                // caller supplied it.
                if (type == TYPE_BASE_INFO && state == STATE_UPDATE){
                    //修改基本信息不可修改日期
                    return
                }

                if (state == STATE_FILL){
                    return
                }
                // The picker enables year through minute but not seconds, so the save methods
                // append ":00". The upper range limit is the current moment, so future times
                // cannot be picked.
                val pvTime = TimePickerBuilder(
                    this@RecordScaleActivity,
                    object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, v: View) {
                            val dateS = DateUtils.dateToString(date)
                            vBinding.tvTime.text = dateS
                        }
                    })
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(true)
                    .setDividerColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.line,
                            null
                        )
                    )
                    .setContentTextSize(16)
                    .setTitleSize(15)
                    .setDecorView(null)
                    .setRangDate(
                        null,
                        Calendar.getInstance()
                    )
                    .setSubmitText("确定")
                    .setCancelText("取消").build()
                pvTime.show()
            }
            R.id.cl_time_point->{
                popTimePoint()
            }
            R.id.btn_save->{
                // Each type asks for confirmation first, and only a callback type of 1 proceeds.
                // Inside these callbacks the parameter named type shadows the activity's type
                // field.
                if (type == TYPE_BASE_INFO){
                    DialogUtil.showDoubleDialogCallBack(
                        "确定保存吗",
                        object :
                            DialogUtil.MyDialogActionCallback<Int?, String?>() {
                            override fun onCallBack(
                                type: Int?,
                                data: String?
                            ) {
                                if (type != null && type == 1) {
                                    saveBaseInfo()
                                }
                            }
                        })
                }else if (type == TYPE_BlOOD_PRESSURE){
                    DialogUtil.showDoubleDialogCallBack(
                        "确定保存吗",
                        object : DialogUtil.MyDialogActionCallback<Int?, String?>() {
                            override fun onCallBack(
                                type: Int?,
                                data: String?
                            ) {
                                if (type != null && type == 1) {
                                    saveBloodPressure()
                                }
                            }
                        })
                }else if (type == TYPE_BlOOD_SUGAR){
                    // Blood sugar checks the slot before opening the dialog, which is what lets
                    // saveBloodSugar use currentOptionCode!!.
                    if (currentOptionCode.isNullOrEmpty()){
                        ToastUitl.showShort("请选择时间段")
                    }else {
                        DialogUtil.showDoubleDialogCallBack(
                            "确定保存吗",
                            object : DialogUtil.MyDialogActionCallback<Int?, String?>() {
                                override fun onCallBack(
                                    type: Int?,
                                    data: String?
                                ) {
                                    if (type != null && type == 1) {
                                        saveBloodSugar()
                                    }
                                }
                            })
                    }
                }
            }
            R.id.btn_delete->{
                // Only base info has a delete path; for other types the delete button does
                // nothing. With a null recordId the confirmation does nothing either.
                if (type == TYPE_BASE_INFO){
                    DialogUtil.showDoubleDialogCallBack(
                        "确定删除吗",
                        object :
                            DialogUtil.MyDialogActionCallback<Int?, String?>() {
                            override fun onCallBack(
                                type: Int?,
                                data: String?
                            ) {
                                if (type != null && type == 1) {
                                    if (recordId != null)
                                        mPresenter.deleteGrowthInfo(recordId!!)
                                }
                            }
                        })
                }
            }
        }
    }

    private fun popTimePoint(){
        if (FormatUtil.isNotEmpty(options)){
            // Preselects the slot whose indexName matches the current label. While the label still
            // shows the prompt text, nothing matches and index 0 stays preselected.
            var i = 0
            options?.forEachIndexed { index, healthMonitoringIndexOption ->
                if (healthMonitoringIndexOption.indexName == vBinding.tvTimePoint.text.toString()){
                    i = index
                }
            }
            val pvOptions = OptionsPickerBuilder(
                mContext,
                OnOptionsSelectListener { optionsNum, option2, options2, v ->
                    //返回的分别是三个级别的选中位置
                    options?.let {
                        // Label and code are updated together from the same option, so the text
                        // shown always names the code that will be saved.
                        vBinding.tvTimePoint.text = it[optionsNum].indexName
                        currentOptionCode = it[optionsNum].indexCode
                    }
                })
                .setSelectOptions(i)
                .build<HealthMonitoringIndexOption>()
            pvOptions.setPicker(options)
            pvOptions.show()
        }else{
            // With no slots loaded, this only requests them again. The picker opens on a later
            // tap, once setTimePointOption has stored them.
            mPresenter.getTimePointOptions()
        }
    }

    fun saveBaseInfo(){
        val bean = GrowthData()
        if (memberId != null) bean.memberId = memberId!!
        // In fill state the time text is sent exactly as shown. Otherwise ":00" is appended to the
        // minute-precision text.
        if (state == STATE_FILL){
            bean.recordDate = "${vBinding.tvTime.text}"

        }else {
            bean.recordDate = "${vBinding.tvTime.text}:00"
        }
        bean.height = vBinding.tvValue1.text.toString()
        bean.weight = vBinding.tvValue2.text.toString()
        // The third ruler feeds only one field, chosen by isBaby, and the other is sent as an
        // empty string.
        bean.headCircumference = if (isBaby) vBinding.tvValue3.text.toString() else ""
        bean.waistline = if (!isBaby) vBinding.tvValue3.text.toString() else ""
        // Values are stored as starting points before the presenter call, so they are kept even if
        // the save later fails.
        SPUtils.setSharedFloatData(SCALE_HEIGHT, bean.height.toFloat())
        SPUtils.setSharedFloatData(SCALE_WEIGHT, bean.weight.toFloat())
        SPUtils.setSharedFloatData(
            SCALE_WAISTLINE,
            if (isBaby) bean.headCircumference.toFloat() else bean.waistline.toFloat()
        )
        // A blank recordId creates a new record. start defaults recordId to "", so callers that
        // omit it take this path.
        if (recordId.isNullOrBlank()) {
            mPresenter.saveGrowthInfo(bean)
        } else {
            mPresenter.updateGrowthInfo(recordId!!, bean)
        }
    }

    fun saveBloodSugar(){
        val measureTime = "${vBinding.tvTime.text}:00"
        val bloodSugar = vBinding.tvValue1.text.toString()
        // With a null memberId nothing is sent, and no message is shown.
        if (memberId != null) {
            mPresenter.saveBloodSugar(memberId!!, measureTime, currentOptionCode!!, bloodSugar)
        }
    }

    fun saveBloodPressure(){
        val measureTime = "${vBinding.tvTime.text}:00"
        // tvValue1 is scale 1, labelled systolic (high) pressure; it is also stored under
        // HIGH_PRESSURE below, keeping the saved default on the same scale.
        val systolicPressure = vBinding.tvValue1.text.toString()
        // tvValue2 is scale 2, labelled diastolic (low) pressure, stored under LOW_PRESSURE.
        val diastolicPressure = vBinding.tvValue2.text.toString()
        val heartRate = vBinding.tvValue3.text.toString()
        SPUtils.setSharedFloatData(ScaleType.HIGH_PRESSURE.value, systolicPressure.toFloat())
        SPUtils.setSharedFloatData(ScaleType.LOW_PRESSURE.value, diastolicPressure.toFloat())
        SPUtils.setSharedFloatData(ScaleType.HEART_RATE.value, heartRate.toFloat())
        if (memberId != null) {
            mPresenter.saveBloodPressure(memberId!!, measureTime, systolicPressure, diastolicPressure, heartRate)
        }
    }
    override fun saveSuccess() {
        ToastUitl.show("保存成功", 1)
        // Other screens can react to this plain string event. The same string is posted after a
        // delete.
        EventBus.getDefault().post("health_record_change_event")
        finish()
    }

    override fun deleteSuccess() {
        ToastUitl.show("删除成功", 1)
        EventBus.getDefault().post("health_record_change_event")
        finish()
    }

    override fun loadingFinish() {

    }

    /**
     * Only the first 16 characters of recordDate are shown, which saveBaseInfo extends with ":00"
     * on the next save.
     */
    override fun setRecord(item: GrowthData) {
        vBinding.tvTime.text = item.recordDate?.substring(0,16)
        vBinding.ScaleView1.nowIndex = item.height.toDouble()
        vBinding.ScaleView2.nowIndex = item.weight.toDouble()
        // A non-empty, non-zero headCircumference wins; otherwise waistline is used. For example,
        // head "0" with waist "80" puts ruler 3 at 80, labelled 腰围, while head "45" with waist ""
        // gives 45, labelled 头围.
        vBinding.ScaleView3.nowIndex =
            if (TextUtils.isEmpty(item.headCircumference) || item.headCircumference.toDouble() == 0.0) item.waistline.toDouble() else item.headCircumference.toDouble()
        vBinding.tvItem3.text =
            if (TextUtils.isEmpty(item.waistline) || item.waistline.toDouble() == 0.0) "头围" else "腰围"
    }

    override fun setTimePointOption(allTimePoint: List<HealthMonitoringIndexOption>) {
        // The list is stored without being shown, and the picker reads it on the next
        // popTimePoint.
        options = allTimePoint
    }

    override fun showFailed(message: String) {
        ToastUitl.showLong(message)
    }

    companion object {
        /**
         * No date extra is put here, so tvTime starts at the current time. The recordId default of
         * "" makes a base info save create a new record.
         */
        fun start(
            context: Context,
            familyMemberId: String,
            isBaby: Boolean = false,
            type : Int = TYPE_BASE_INFO,
            state : Int = STATE_CREATE,
            recordId : String = ""
        ) {
            val intent = Intent()
            intent.putExtra("familyMemberId", familyMemberId)
            intent.putExtra("isBaby",isBaby)
            intent.putExtra("type",type)
            intent.putExtra("state",state)
            intent.putExtra("recordId",recordId)
            intent.setClass(context, RecordScaleActivity::class.java)
            context.startActivity(intent)
        }

        fun startActionBloodPressureTool(
            context: Context,
            familyMemberId: String,
            date : String
        ) {
            val intent = Intent()
            intent.putExtra("familyMemberId", familyMemberId)
            intent.putExtra("isBaby",false)
            // Opens blood pressure in fill state with a fixed date, so the time cannot be changed.
            intent.putExtra("type",TYPE_BlOOD_PRESSURE)
            intent.putExtra("state",STATE_FILL)
            intent.putExtra("recordId","")
            intent.putExtra("date",date)
            intent.setClass(context, RecordScaleActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * SPUtils keys for the base info starting values; blood pressure uses ScaleType values as
         * its keys instead.
         */
        const val SCALE_HEIGHT = " SCALE_HEIGHT"
        const val SCALE_WEIGHT = "SCALE_WEIGHT"
        const val SCALE_WAISTLINE= "SCALE_WAISTLINE"
        //记录基本信息
        const val TYPE_BASE_INFO = 1
        //记录血压
        const val TYPE_BlOOD_PRESSURE = 2
        //记录血糖
        const val TYPE_BlOOD_SUGAR = 3
        //新增状态
        const val STATE_CREATE = 1
        //更新状态
        const val STATE_UPDATE = 2
        //填写状态
        const val STATE_FILL = 3
    }
}
