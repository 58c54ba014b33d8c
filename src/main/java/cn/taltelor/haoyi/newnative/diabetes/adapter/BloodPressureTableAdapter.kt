/*
 * Renders one dated row of the blood pressure form table with alternating backgrounds, the date
 * part of recordTime, and systolic, diastolic and heart rate values with units. Depending on what
 * compare_date2 returns for today's date and the record time, a row with no systolic value swaps
 * its value block for an add-record block; otherwise the values show. Each value's text color
 * comes from its own indicate flag via BloodPressureHelper.
 */
package cn.taltelor.haoyi.newnative.diabetes.adapter

import androidx.core.content.res.ResourcesCompat
import cn.taltelor.baselibrary.utils.TimeUtil
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.newnative.diabetes.helper.BloodPressureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelrerel.haoyi.healthtool.bean.BloodPressureFormDetail

class BloodPressureTableAdapter(data: MutableList<BloodPressureFormDetail>? = null) :
        BaseQuickAdapter<BloodPressureFormDetail, BaseViewHolder>(R.layout.item_blood_pressure_table, data) {

    override fun convert(helper: BaseViewHolder, item: BloodPressureFormDetail) {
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
        // Keeps the text before the first space, which is the date part when recordTime holds a
        // date followed by a time.
        helper.setText(R.id.tv_date, item.recordTime.split(" ")[0])
        // Null or empty values show as empty text instead of a bare unit; other values get mmHg
        // appended, or 次/分钟 for heart rate.
        helper.setText(R.id.tv_high_pressure, if (item.highPressureValue.isNullOrEmpty()) "" else item.highPressureValue + "mmHg")
        helper.setText(R.id.tv_low_pressure, if (item.lowPressureValue.isNullOrEmpty()) "" else item.lowPressureValue + "mmHg")
        helper.setText(R.id.tv_heart_rate, if (item.heartRateValue.isNullOrEmpty()) "" else item.heartRateValue + "次/分钟")

        val currentDate = TimeUtil.getCurrentDate("yyyy-MM-dd") //当前日期
        // The add-record block can appear only when compare_date2 returns 1; for any other result
        // the values layout is shown and the add block hidden.
        if (TimeUtil.compare_date2(currentDate, item.recordTime) == 1) {
            if (item.highPressureValue.isNullOrEmpty()) { //高压无值，隐藏ll_value布局并显示添加图标，否则显示ll_value布局及各指标布局
                // The empty row is forced back to white, overriding the alternating color set
                // above.
                helper.setBackgroundColor(
                        R.id.item_table,
                        ResourcesCompat.getColor(context.resources, R.color.white, null)
                )
                helper.setGone(R.id.ll_value, true)
                helper.setGone(R.id.ll_add_record, false)
            } else {
                helper.setGone(R.id.ll_value, false)
                helper.setGone(R.id.ll_add_record, true)
            }
        } else {
            helper.setGone(R.id.ll_value, false)
            helper.setGone(R.id.ll_add_record, true)
        }

        //判断正常指标显示颜色
        helper.setTextColorRes(R.id.tv_high_pressure, BloodPressureHelper.getTableIndicateColor(item.highPressureIndicate))
        helper.setTextColorRes(R.id.tv_low_pressure, BloodPressureHelper.getTableIndicateColor(item.lowPressureIndicate))
        helper.setTextColorRes(R.id.tv_heart_rate, BloodPressureHelper.getTableIndicateColor(item.heatRateIndicate))
    }

}
