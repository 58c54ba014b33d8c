/*
 * Binds each blood pressure suggestion to one list row, showing its evaluation name as the title
 * and its suggestion text as the value.
 */
package cn.taltelor.haoyi.newnative.diabetes.adapter

import android.text.Html
import cn.taltelor.haoyi.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelrerel.haoyi.healthtool.bean.BloodPressureSuggestion

class BloodPressureAdviseAdapter(data: MutableList<BloodPressureSuggestion>? = null) :
        BaseQuickAdapter<BloodPressureSuggestion, BaseViewHolder>(R.layout.item_blood_pressure_advise, data) {

    override fun convert(helper: BaseViewHolder, item: BloodPressureSuggestion) {
        helper.setText(R.id.tv_title, item.evaluationName)
        // The suggestion is parsed as HTML, so any markup in it renders as styled text instead of
        // showing literally.
        helper.setText(R.id.tv_value, Html.fromHtml(item.suggestion))
    }
}
