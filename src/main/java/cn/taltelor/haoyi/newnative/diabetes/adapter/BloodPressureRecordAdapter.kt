/*
 * Fills one blood pressure record row from a HealthData item by setting the record time and the
 * data source label directly, then routing each detail entry by its index code to the systolic,
 * diastolic or heart rate fields. For each matched entry, the value text is set and its indicate
 * flag goes to BloodPressureHelper twice, once for a color and once for an icon. The indicator
 * view is visible only when that color differs from the normal color resource.
 */
package cn.taltelor.haoyi.newnative.diabetes.adapter

import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleType
import cn.taltelor.haoyi.newnative.diabetes.helper.BloodPressureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BloodPressureRecordAdapter(data: MutableList<HealthData>? = null) : BaseQuickAdapter<HealthData, BaseViewHolder>(R.layout.item_blood_pressure_record, data) {
    override fun convert(holder: BaseViewHolder, item: HealthData) {
        holder.setText(R.id.tv_time, item.recordTime)
        holder.setText(R.id.tv_dataSourceDesc, "数据来源：${item.dataSourceDesc}")

        // A null detail list skips all value binding. Entries whose code matches none of the three
        // types are ignored, and a later entry with the same code overwrites an earlier one.
        item.detailList?.forEach {
            when (it.indexCode) {
                ScaleType.HIGH_PRESSURE.value -> {
                    holder.setText(R.id.tv_high_pressure, it.indexValue)
                    holder.setVisible(R.id.tv_high_indicate, BloodPressureHelper.getIndicateColor(it.indicate) != R.color.blood_sugar_normal) //正常判断标识隐藏，否则显示
                    holder.setTextColorRes(R.id.tv_high_indicate, BloodPressureHelper.getIndicateColor(it.indicate))
                    holder.setText(R.id.tv_high_indicate, BloodPressureHelper.getIndicateIcon(it.indicate))
                }
                ScaleType.LOW_PRESSURE.value -> {
                    holder.setText(R.id.tv_low_pressure, it.indexValue)
                    holder.setVisible(R.id.tv_low_indicate, BloodPressureHelper.getIndicateColor(it.indicate) != R.color.blood_sugar_normal)
                    holder.setTextColorRes(R.id.tv_low_indicate, BloodPressureHelper.getIndicateColor(it.indicate))
                    holder.setText(R.id.tv_low_indicate, BloodPressureHelper.getIndicateIcon(it.indicate))
                }
                ScaleType.HEART_RATE.value -> {
                    holder.setText(R.id.tv_heart, it.indexValue)
                    holder.setVisible(R.id.tv_heart_indicate, BloodPressureHelper.getIndicateColor(it.indicate) != R.color.blood_sugar_normal)
                    holder.setTextColorRes(R.id.tv_heart_indicate, BloodPressureHelper.getIndicateColor(it.indicate))
                    holder.setText(R.id.tv_heart_indicate, BloodPressureHelper.getIndicateIcon(it.indicate))
                }
            }
        }
    }
}
