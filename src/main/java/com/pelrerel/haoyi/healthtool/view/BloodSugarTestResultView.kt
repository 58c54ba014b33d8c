/*
 * Shows a blood-sugar evaluation made of five scale composites for index results and a
 * RecyclerView of suggestions. fillResults sends each EvaluationIndexResult to the composite
 * matching its evaluationCode. It then hands the suggestion list to a BaseQuickAdapter, whose
 * convert fills each row with a name and HTML-formatted text. The views are wired once in init, so
 * fillResults can be called repeatedly, and values from earlier calls stay until they are
 * replaced.
 */
package com.pelrerel.haoyi.healthtool.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelrerel.haoyi.healthtool.R
import com.pelrerel.haoyi.healthtool.bean.EvaluatingSuggestion
import com.pelrerel.haoyi.healthtool.bean.EvaluationIndexResult

class BloodSugarTestResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val sdbgLayout: TestToolResultScaleComposite
    private val ppgeLayout: TestToolResultScaleComposite
    private val lageLayout: TestToolResultScaleComposite
    private val mfbgLayout: TestToolResultScaleComposite
    private val apbg2hLayout: TestToolResultScaleComposite
    private val adviseRecyclerView: RecyclerView
    private val adviseAdapter: BaseQuickAdapter<EvaluatingSuggestion, BaseViewHolder>

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_testtool_bloodsugar_result, this)
        sdbgLayout = view.findViewById(R.id.layout_result_sdbg)
        ppgeLayout = view.findViewById(R.id.layout_result_ppge)
        lageLayout = view.findViewById(R.id.layout_result_lage)
        mfbgLayout = view.findViewById(R.id.layout_result_mfbg)
        apbg2hLayout = view.findViewById(R.id.layout_result_apbg2h)
        adviseRecyclerView = view.findViewById(R.id.recycler_advise)

        // LinearLayoutManager with only a context lays the suggestions out as a vertical list.
        adviseRecyclerView.layoutManager = LinearLayoutManager(context)
        adviseAdapter = object : BaseQuickAdapter<EvaluatingSuggestion, BaseViewHolder>(R.layout.item_testtool_advise) {
            // Runs for each bound row. The suggestion is parsed as HTML in legacy mode, so tags in
            // the text render as styling instead of raw markup.
            override fun convert(holder: BaseViewHolder, item: EvaluatingSuggestion) {
                holder.getView<TextView>(R.id.title).text = item.evaluationName
                holder.getView<TextView>(R.id.content).text = Html.fromHtml(item.suggestion, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        adviseRecyclerView.adapter = adviseAdapter
    }

    /**
     * A null index list is skipped, and codes other than these five are ignored. If a code
     * repeats, the later item overwrites the earlier one in the same composite. Composites with no
     * matching item keep what they showed before.
     */
    fun fillResults(indexsResult: List<EvaluationIndexResult>?, advises: List<EvaluatingSuggestion>?) {

        indexsResult?.let {
            for (item in it) {
                item.evaluationCode?.let {
                    when (it) {
                        "SDBG" -> {
                            sdbgLayout.setValues(item)
                        }
                        "PPGE" -> {
                            ppgeLayout.setValues(item)
                        }
                        "LAGE" -> {
                            lageLayout.setValues(item)
                        }
                        "MFBG" -> {
                            mfbgLayout.setValues(item)
                        }
                        "APBG2H" -> {
                            apbg2hLayout.setValues(item)
                        }

                    }
                }
            }
        }
        // The advice list is replaced only when it is non-empty, so passing null or an empty list
        // leaves the suggestions from the previous call on screen.
        advises?.let {
            if (it.isNotEmpty()) {
                adviseAdapter.setList(it)
            }
        }
    }

    /**
     * Builds three suggestions with fixed headings and the same body text. setList then replaces
     * whatever rows the adapter was showing with these three.
     */
    private fun fillTempleData() {
        val data = ArrayList<EvaluatingSuggestion>()
        val meal = EvaluatingSuggestion()
        val meal2 = EvaluatingSuggestion()
        val meal3 = EvaluatingSuggestion()
        meal.evaluationName = "餐前建议"
        meal2.evaluationName = "饭后建议"
        meal3.evaluationName = "睡前建议"
        meal.suggestion ="造成超重或肥胖（BMI>28）的原因有多种，例如： " +
                "摄入热量过多或/和运动不足，肥胖可能是代谢性疾 病最早的表现，也是导致高血压、糖尿病患者发生 " +
                "心血管疾病的独立危险因素，需要引起您的重视。 请与您的家庭医生联系沟通，寻找可能的原因，针 对原因制定合理的处理计划"
        meal2.suggestion ="造成超重或肥胖（BMI>28）的原因有多种，例如： " +
                "摄入热量过多或/和运动不足，肥胖可能是代谢性疾 病最早的表现，也是导致高血压、糖尿病患者发生 " +
                "心血管疾病的独立危险因素，需要引起您的重视。 请与您的家庭医生联系沟通，寻找可能的原因，针 对原因制定合理的处理计划"
        meal3.suggestion ="造成超重或肥胖（BMI>28）的原因有多种，例如： " +
                "摄入热量过多或/和运动不足，肥胖可能是代谢性疾 病最早的表现，也是导致高血压、糖尿病患者发生 " +
                "心血管疾病的独立危险因素，需要引起您的重视。 请与您的家庭医生联系沟通，寻找可能的原因，针 对原因制定合理的处理计划"
        data.add(meal)
        data.add(meal2)
        data.add(meal3)

        adviseAdapter.setList(data);
    }
}
