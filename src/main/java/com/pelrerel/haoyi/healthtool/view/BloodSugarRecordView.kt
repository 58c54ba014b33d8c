/*
 * Hosts eight blood-sugar input composites inflated from one layout and moves DiabetesRecordData
 * in and out of them. fillRecords sends each incoming record to the composite whose time slot
 * matches its diabetesRecordType. getRecords reads all eight back in a fixed order. clearRecords
 * and setEnabled apply one action to every composite. checkNotEmpty validates six of the slots
 * before a caller uses the records, and shows a toast for the first empty one it finds.
 */
package com.pelrerel.haoyi.healthtool.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import com.pelrerel.haoyi.healthtool.R
import com.pelrerel.haoyi.healthtool.bean.DiabetesRecordData

class BloodSugarRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These eight fields are assigned once in init from the inflated layout, so the layout must
     * contain all eight ids for the methods below to work.
     */
    private val inputMorningLayout: TestToolInputComposite
    private val inputBeforeBreakfastLayout: TestToolInputComposite
    private val inputAfterBreakfastLayout: TestToolInputComposite
    private val inputBeforeLunchLayout: TestToolInputComposite
    private val inputAfterLunchLayout: TestToolInputComposite
    private val inputBeforeSupperLayout: TestToolInputComposite
    private val inputAfterSupperLayout: TestToolInputComposite
    private val inputBeforeSleepLayout: TestToolInputComposite

    init {
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the findViewById calls search those children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_testtool_bloodsugar_input, this)
        inputMorningLayout = view.findViewById(R.id.layout_input_morning)
        inputBeforeBreakfastLayout = view.findViewById(R.id.layout_input_beforebreakfast)
        inputAfterBreakfastLayout = view.findViewById(R.id.layout_input_afterbreakfast)
        inputBeforeLunchLayout = view.findViewById(R.id.layout_input_beforelunch)
        inputAfterLunchLayout = view.findViewById(R.id.layout_input_afterlunch)
        inputBeforeSupperLayout = view.findViewById(R.id.layout_input_beforesupper)
        inputAfterSupperLayout = view.findViewById(R.id.layout_input_aftersupper)
        inputBeforeSleepLayout = view.findViewById(R.id.layout_input_beforesleep)
    }

    /**
     * A null list does nothing, and records with a null or unlisted type are skipped. Composites
     * not named in the list keep their earlier values, so call clearRecords first to reset them.
     * When two records share a type, the later one wins: two BEFORE_LUNCH items leave the second
     * item's values in the before-lunch composite.
     */
    fun fillRecords(data: List<DiabetesRecordData>?) {
        data?.let {
            for (item in it) {
                item.diabetesRecordType?.let {
                    when (it) {
                        "BEFORE_BREAKFAST" -> {
                            inputBeforeBreakfastLayout.setValues(item)
                        }
                        "AFTER_BREAKFAST_2_HOURS" -> {
                            inputAfterBreakfastLayout.setValues(item)
                        }
                        "BEFORE_LUNCH" -> {
                            inputBeforeLunchLayout.setValues(item)
                        }
                        "AFTER_LUNCH_2_HOURS" -> {
                            inputAfterLunchLayout.setValues(item)
                        }
                        "BEFORE_DINNER" -> {
                            inputBeforeSupperLayout.setValues(item)
                        }
                        "AFTER_DINNER_2_HOURS" -> {
                            inputAfterSupperLayout.setValues(item)
                        }
                        "BEFORE_SLEEP" -> {
                            inputBeforeSleepLayout.setValues(item)
                        }
                        "AM_0300" -> {
                            inputMorningLayout.setValues(item)
                        }
                    }
                }
            }
        }
    }

    fun clearRecords() {
        inputMorningLayout.clearValues()
        inputBeforeBreakfastLayout.clearValues()
        inputAfterBreakfastLayout.clearValues()
        inputBeforeLunchLayout.clearValues()
        inputAfterLunchLayout.clearValues()
        inputBeforeSupperLayout.clearValues()
        inputAfterSupperLayout.clearValues()
        inputBeforeSleepLayout.clearValues()
    }

    /**
     * Always returns eight entries in slot order, starting with the AM_0300 composite, then before
     * and after breakfast, lunch and dinner, and finally before sleep. Entries with empty values
     * are included too.
     */
    fun getRecords(): ArrayList<DiabetesRecordData> {
        val data = ArrayList<DiabetesRecordData>()
        data.add(inputMorningLayout.getRecordData())
        data.add(inputBeforeBreakfastLayout.getRecordData())
        data.add(inputAfterBreakfastLayout.getRecordData())
        data.add(inputBeforeLunchLayout.getRecordData())
        data.add(inputAfterLunchLayout.getRecordData())
        data.add(inputBeforeSupperLayout.getRecordData())
        data.add(inputAfterSupperLayout.getRecordData())
        data.add(inputBeforeSleepLayout.getRecordData())
        return data
    }

    /**
     * Forwards the flag to every composite so all eight inputs lock or unlock together.
     */
    override fun setEnabled(enabled: Boolean) {
        inputMorningLayout.isEnabled = enabled
        inputBeforeBreakfastLayout.isEnabled = enabled
        inputAfterBreakfastLayout.isEnabled = enabled
        inputBeforeLunchLayout.isEnabled = enabled
        inputAfterLunchLayout.isEnabled = enabled
        inputBeforeSupperLayout.isEnabled = enabled
        inputAfterSupperLayout.isEnabled = enabled
        inputBeforeSleepLayout.isEnabled = enabled
    }

    /**
     * Only the six meal slots are required, so the AM_0300 and before-sleep inputs may stay empty.
     * The && chain stops at the first empty slot, so at most one toast appears: if before-lunch
     * and after-dinner are both empty, only before-lunch is reported.
     */
    fun checkNotEmpty(): Boolean {
        return (checkItemNotEmpty(inputBeforeBreakfastLayout)
                && checkItemNotEmpty(inputAfterBreakfastLayout)
                && checkItemNotEmpty(inputBeforeLunchLayout)
                && checkItemNotEmpty(inputAfterLunchLayout)
                && checkItemNotEmpty(inputBeforeSupperLayout)
                && checkItemNotEmpty(inputAfterSupperLayout))
    }

    private fun checkItemNotEmpty(inputView: TestToolInputComposite): Boolean {
        // TextUtils.isEmpty treats both null and "" as empty. The toast text joins the slot's
        // diabetesRecordDesc with a fixed message.
        if (TextUtils.isEmpty(inputView.getRecordData().diabetesRecordValue)) {
            Toast.makeText(context, inputView.getRecordData().diabetesRecordDesc + "血糖值不能为空", Toast.LENGTH_SHORT).show()
            return false
        }
        return true;
    }
}
