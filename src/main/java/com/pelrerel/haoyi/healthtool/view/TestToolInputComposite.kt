/*
 * Shows a labeled row that records one blood-sugar reading. Tapping the value opens a dialog with
 * a scale, and saving copies the scale reading and the current time into a DiabetesRecordData and
 * onto the row's text views. The record starts out with the description and type taken from the
 * layout attributes. setValues swaps in an outside record, and clearValues empties its value and
 * time. getRecordData returns the same object the dialog writes to, so callers read it after the
 * user saves.
 */
package com.pelrerel.haoyi.healthtool.view

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.taltelor.haoyi.newnative.diabetes.weight.CommonScaleView
import com.pelrerel.haoyi.healthtool.R
import com.pelrerel.haoyi.healthtool.bean.DiabetesRecordData
import java.text.SimpleDateFormat
import java.util.Date

class TestToolInputComposite : FrameLayout {

    private val valueView: TextView
    private val middleView: TextView
    private val leftText: String?
    private val middleText: String?
    private val value: String?
    private val tag: String?
    private val leftView: TextView
    private val requiredIconView: TextView

    private val showRequiredIcon: Boolean
    /**
     * Held by reference: after setValues it is the caller's object, and every later save or clear
     * changes that object directly.
     */
    private var recordData: DiabetesRecordData = DiabetesRecordData()
    fun getRecordData(): DiabetesRecordData = recordData

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TestToolInputComposite)
        leftText = typeArray.getString(R.styleable.TestToolInputComposite_leftText)
        middleText = typeArray.getString(R.styleable.TestToolInputComposite_middleText)
        value = typeArray.getString(R.styleable.TestToolInputComposite_value)
        tag = typeArray.getString(R.styleable.TestToolInputComposite_tag)
        // The required marker is shown unless the layout sets showRequiredIcon to false; when
        // hidden it is INVISIBLE, so the row keeps its spacing.
        showRequiredIcon = typeArray.getBoolean(R.styleable.TestToolInputComposite_showRequiredIcon, true)
        typeArray.recycle()

        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.view_testtool_input_composite, this)
        leftView = root.findViewById(R.id.leftText)
        middleView = root.findViewById(R.id.middleText)
        requiredIconView = root.findViewById(R.id.leftIcon)
        valueView = root.findViewById(R.id.value)
        leftView.text = leftText
        middleView.text = middleText
        valueView.text = value
        requiredIconView.visibility = if (showRequiredIcon) View.VISIBLE else View.INVISIBLE

        // 设置描述和类型
        recordData.diabetesRecordDesc = leftText
        // note 利用tag设置的是血糖类型，所以要记得在布局中设置tag，否则为空字符串
        recordData.diabetesRecordType = tag ?: ""

        valueView.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            val dialog = builder.create()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_testtool_input_bloodsugar, null)
            val tvValue = dialogView.findViewById<TextView>(R.id.scaleValue)
            val tvCancel = dialogView.findViewById<TextView>(R.id.cancel)
            tvCancel.setOnClickListener { dialog.dismiss() }
            // Reset on each tap, so every dialog starts empty; if the scale never reports a change
            // before save, an empty string is stored and the row shows just the unit.
            var scaleValue = ""

            dialogView.findViewById<CommonScaleView>(R.id.scale)
                .setOnScaleChangeListener(object : CommonScaleView.OnScaleChangeListener {
                    override fun OnChange(selectValue: Double) {
                        scaleValue = selectValue.toString()
                        tvValue.text = scaleValue
                    }
                })

            dialogView.findViewById<TextView>(R.id.save)
                .setOnClickListener {

                    recordData.diabetesRecordValue = scaleValue
                    valueView.text = "$scaleValue" + "mmol/L"

                    val date = Date()
                    val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // The record keeps the full date and time, while the row shows only the date;
                    // setValues later gets that date back by cutting the stored time at its first
                    // space.
                    recordData.diabetesRecordTime = timeFormat.format(date)
                    middleView.text = dateFormat.format(date)
                    dialog.dismiss()
                }
            dialog.setView(dialogView)
            dialog.show()
        }
    }

    fun setValues(data: DiabetesRecordData) {
        recordData = data
        // A null or empty stored value clears the text instead of showing the bare unit.
        valueView.text = if (data.diabetesRecordValue.isNullOrEmpty()) "" else "${data.diabetesRecordValue}" + "mmol/L"

        try {
            // substringBefore with an empty fallback: a time containing a space gives the part
            // before it, one without a space gives an empty string, and null leaves the text null.
            middleView.text = data.diabetesRecordTime?.substringBefore(" ", "")
        } catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Description and type are left untouched; only the reading and its time are cleared from the
     * record and from the row.
     */
    fun clearValues() {
        valueView.text = ""
        middleView.text = ""
        recordData.diabetesRecordValue = null
        recordData.diabetesRecordTime = null
    }

    /**
     * Only the value view is toggled, which is what blocks opening the input dialog.
     */
    override fun setEnabled(enabled: Boolean) {
        valueView.isEnabled = enabled
    }
}
