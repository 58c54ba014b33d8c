/*
 * Renders one row of the blood pressure result table. Rows alternate white and light grey
 * backgrounds by adapter position. The name, mean, standard deviation and coefficient are shown as
 * text. The mean is colored by a level computed here from fixed thresholds for the row's
 * evaluation code, and that level string is mapped to a color by
 * BloodPressureHelper.getTableIndicateColor.
 */
package cn.taltelor.haoyi.newnative.diabetes.adapter

import androidx.core.content.res.ResourcesCompat
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleType
import cn.taltelor.haoyi.newnative.diabetes.helper.BloodPressureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelrerel.haoyi.healthtool.bean.BloodPressureEvaluatingResult

/**
 *desc:血压结果表格
 */
class BloodPressureResultTableAdapter(data: MutableList<BloodPressureEvaluatingResult>? = null) :
        BaseQuickAdapter<BloodPressureEvaluatingResult, BaseViewHolder>(R.layout.item_blood_pressure_table_result, data) {

    override fun convert(helper: BaseViewHolder, item: BloodPressureEvaluatingResult) {

        // 根据位置切换显示颜色
        if (helper.adapterPosition % 2 == 0) {
            helper.setBackgroundColor(
                    R.id.item_table,
                    ResourcesCompat.getColor(context.resources, R.color.white, null)
            )
        } else {
            helper.setBackgroundColor(
                    R.id.item_table,
                    ResourcesCompat.getColor(context.resources, R.color.bg_f7, null)
            )
        }


        helper.setText(R.id.tv_type, item.evaluationName)
        helper.setText(R.id.tv_mean, item.averageValue)
        // Null or blank standard deviation and coefficient values show the placeholder 无 instead
        // of empty text.
        helper.setText(R.id.tv_sd, if (item.standardDeviationValue.isNullOrBlank()) "无" else item.standardDeviationValue)
        helper.setText(R.id.tv_cv, if (item.coefficientValue.isNullOrBlank()) "无" else item.coefficientValue)
        // Starts at NORMAL, which also covers rows whose evaluation code matches none of the three
        // types.
        var indicate = "NORMAL"
        when {
            //收缩压
            item.evaluationCode == ScaleType.HIGH_PRESSURE.value -> {
                when {
                    item.averageValue.toDouble() > 139 -> indicate = "HEIGHT"
                    item.averageValue.toDouble() < 110 -> indicate = "LOW"
                    else -> indicate = "NORMAL"
                }
            }
            //舒张压
            item.evaluationCode == ScaleType.LOW_PRESSURE.value -> {
                when {
                    // A diastolic mean above 89 is high and one below 60 is low, so 90 gives
                    // HEIGHT and 60 stays NORMAL.
                    item.averageValue.toDouble() > 89 -> indicate = "HEIGHT"
                    item.averageValue.toDouble() < 60 -> indicate = "LOW"
                    else -> indicate = "NORMAL"
                }
            }
            //心率
            item.evaluationCode == ScaleType.HEART_RATE.value -> {
                when {
                    // Heart rate uses >=, so a mean of exactly 75 already counts as HEIGHT, unlike
                    // the strict checks above.
                    item.averageValue.toDouble() >= 75 -> indicate = "HEIGHT"
                    item.averageValue.toDouble() < 50 -> indicate = "LOW"
                    else -> indicate = "NORMAL"
                }
            }
        }

        helper.setTextColorRes(R.id.tv_mean, BloodPressureHelper.getTableIndicateColor(indicate))
    }
}
