/*
 * Shows the details of one blood pressure record. start() launches the screen with a record id in
 * the intent, and initData reads that id and asks the presenter for the record. The presenter then
 * calls back setBloodSugarData with the data or showFailed with a message. setBloodSugarData fills
 * the systolic, diastolic and heart rate views by matching each detail item's indexCode against
 * ScaleType values, and it hands the items that carry warning text to the list adapter. initView
 * creates the lateinit list and mAdapter, so it must run before any data arrives.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.databinding.ActivityBloodPressureDetailBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthInfo
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleType
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodSugarDetailContract
import cn.taltelor.haoyi.newnative.diabetes.helper.BloodPressureHelper
import cn.taltelor.haoyi.newnative.diabetes.presenter.BloodPressureDetailPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Implements the blood sugar detail contract's View, so the presenter reaches this screen only
 * through setBloodSugarData, loadingFinish and showFailed.
 */
class BloodPressureDetailActivity :
    MyBaseActivity<ActivityBloodPressureDetailBinding, BloodPressureDetailPresenter>(),
    BloodSugarDetailContract.View, View.OnClickListener {

    /**
     * Built in initView on top of list; setBloodSugarData replaces its contents through setList
     * instead of changing list directly.
     */
    lateinit var mAdapter: BaseQuickAdapter<HealthInfo, BaseViewHolder>
    lateinit var list: MutableList<HealthInfo>
    /**
     * Stays null when the intent has no extra under RECORD_ID, and then no request is sent.
     */
    private var recordId: String? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun useViewBinding(): Boolean = true

    override fun attachPresenterView() {
        mPresenter = BloodPressureDetailPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("记录详情")
        vBinding.tvKnow.setOnClickListener(this)
        list = mutableListOf()
        // Each row joins the item's indexName with a fixed suffix as its title and renders the
        // warning context as HTML, so markup sent by the server is formatted rather than shown as
        // text.
        mAdapter = object : BaseQuickAdapter<HealthInfo, BaseViewHolder>(R.layout.item_abnormal_warning, list) {
            override fun convert(holder: BaseViewHolder, item: HealthInfo) {
                holder.setText(R.id.tv_title, "${item.indexName}建议")
                val abnormalWarning = item.abnormalWarning
                holder.setText(
                    R.id.tv_abnormalWarning,
                    Html.fromHtml(
                        abnormalWarning?.context
                    )
                )
            }
        }
        vBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        vBinding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        // start() always puts this extra, so a screen opened with the default argument gets an
        // empty string rather than null, and it still requests the detail with that empty id.
        recordId = intent.getStringExtra(RECORD_ID)
        recordId?.let {
            mPresenter.getBloodPressureDetail(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_know -> {
                finish()
            }
        }
    }

    override fun setBloodSugarData(data: HealthData?) {
        data?.let { healthData ->
            vBinding.tvDataSourceDesc.text = "数据来源：${healthData.dataSourceDesc}"
            val result = healthData.detailList?.filter { !it.abnormalWarning?.context.isNullOrBlank() }
            healthData.detailList?.forEach {
                // Only the systolic item sets the header, meaning the level drawable and the
                // coloured warning line; the diastolic and heart rate items set only their own
                // value and indicator.
                if (it.indexCode == ScaleType.HIGH_PRESSURE.value) {
                    vBinding.ivBloodsugarLevel.drawable.level =
                        BloodPressureHelper.getLevel(it.indicate)
                    vBinding.tvBloodsugarWarning.text = "收缩压${it.indicateDesc}"
                    vBinding.tvBloodsugarWarning.setTextColor(
                        ResourcesCompat.getColor(resources,
                            BloodPressureHelper.getIndicateColor(it.indicate), null))

                    vBinding.tvHighPressure.text = it.indexValue
                    // The helper's colour for indicate decides both whether the indicator shows
                    // and its tint, and the indicator is hidden only when that colour is
                    // blood_sugar_normal.
                    vBinding.tvHighIndicate.visibility =
                        if (BloodPressureHelper.getIndicateColor(it.indicate) != R.color.blood_sugar_normal) View.VISIBLE else View.GONE
                    vBinding.tvHighIndicate.setTextColor(
                        ResourcesCompat.getColor(resources,
                            BloodPressureHelper.getIndicateColor(it.indicate), null))
                    vBinding.tvHighIndicate.text = BloodPressureHelper.getIndicateIcon(it.indicate)

                } else if (it.indexCode == ScaleType.LOW_PRESSURE.value) {
                    vBinding.tvLowPressure.text = it.indexValue   //舒张压
                    vBinding.tvLowIndicate.visibility =
                        if (BloodPressureHelper.getIndicateColor(it.indicate) != R.color.blood_sugar_normal) View.VISIBLE else View.GONE
                    vBinding.tvLowIndicate.setTextColor(
                        ResourcesCompat.getColor(resources,
                            BloodPressureHelper.getIndicateColor(it.indicate), null))
                    vBinding.tvLowIndicate.text = BloodPressureHelper.getIndicateIcon(it.indicate)
                } else if (it.indexCode == ScaleType.HEART_RATE.value) {
                    vBinding.tvHeart.text = it.indexValue
                    vBinding.tvHeartIndicate.visibility =
                        if (BloodPressureHelper.getIndicateColor(it.indicate) != R.color.blood_sugar_normal) View.VISIBLE else View.GONE
                    vBinding.tvHeartIndicate.setTextColor(
                        ResourcesCompat.getColor(resources,
                            BloodPressureHelper.getIndicateColor(it.indicate), null))
                    vBinding.tvHeartIndicate.text = BloodPressureHelper.getIndicateIcon(it.indicate)
                }
            }
            // The check uses isNullOrEmpty, so an item whose warning text is only blank spaces
            // still gets a row in the list.
            val warningList = healthData.detailList?.filter { !it.abnormalWarning?.context.isNullOrEmpty() }
            mAdapter.setList(warningList)
            // The section is set to INVISIBLE, so it keeps its space. Nothing here makes it
            // visible again, so a later call that does have warnings leaves it hidden.
            if (warningList.isNullOrEmpty()) {
                vBinding.llAbnormalWarning.visibility = View.INVISIBLE
            }

        }
    }

    override fun loadingFinish() {
        TODO("Not yet implemented")
    }

    override fun showFailed(message: String?) {
        ToastUitl.showLong(message)
    }

    companion object {
        private const val RECORD_ID = "id"
        /**
         * The default empty recordId still reaches initData as a non-null id.
         */
        fun start(context: Context, recordId: String = "") {
            val intent = Intent()
            intent.putExtra(RECORD_ID, recordId)
            intent.setClass(context, BloodPressureDetailActivity::class.java)
            context.startActivity(intent)
        }
    }
}
