/*
 * Shows the details of one blood sugar record. initData reads the record id from the "id" extra
 * and asks the presenter for it, and the answer arrives in setBloodSugarData. That method fills in
 * the data source, the time point and the value, and uses the first detail entry's indicate field
 * to pick a text color and a level for the indicator image. The "know" button closes the screen,
 * and failures are shown as a toast.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.core.content.res.ResourcesCompat

import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.databinding.ActivityBloodSugarDetailBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodSugarDetailContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.BloodSugarDetailPresenter

class BloodSugarDetailActivity :
    MyBaseActivity<ActivityBloodSugarDetailBinding, BloodSugarDetailPresenter>(),
    BloodSugarDetailContract.View, View.OnClickListener {
    private var recordId: String? = null

    companion object {
        /**
         * Extra key shared by start and initData.
         */
        private const val RECORD_ID = "id"
        /**
         * Drawable levels set on the blood sugar indicator image, one for each indicate value. The
         * normal level is also the default.
         */
        private const val BLOOD_SUGAR_HEIGHT = 100
        private const val BLOOD_SUGAR_LOW = 1
        private const val BLOOD_SUGAR_NORMAL = 44

        fun start(context: Context, recordId: String = "") {
            val intent = Intent()
            intent.putExtra(RECORD_ID, recordId)
            intent.setClass(context, BloodSugarDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun attachPresenterView() {
        mPresenter = BloodSugarDetailPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("记录详情")
        vBinding.tvKnow.setOnClickListener(this)
    }

    override fun initData() {
        recordId = intent.getStringExtra(RECORD_ID)
        // With no id in the intent, nothing is requested and the views keep their layout defaults.
        recordId?.let {
            mPresenter.getBloodSugarDetail(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_know -> {
                finish()
            }
        }
    }

    /**
     * Only the first detail entry is shown. An empty detailList shows nothing.
     */
    override fun setBloodSugarData(bloodSugarData: HealthData?) {
        if (bloodSugarData != null) {
            vBinding.tvDataSourceDesc.text = "数据来源：${bloodSugarData.dataSourceDesc}"
            val info = bloodSugarData.detailList.getOrNull(0)
            if (info != null) {
                // Defaults apply when indicate is null or matches none of the three strings: the
                // hint color with the normal level.
                var colorId = R.color.hint_text
                var level = BLOOD_SUGAR_NORMAL
                // For example, "HEIGHT" gives the blood_sugar_height color and level 100, and
                // "LOW" gives blood_sugar_low and level 1.
                when (info.indicate) {
                    "LOW" -> {
                        colorId = R.color.blood_sugar_low
                        level = BLOOD_SUGAR_LOW
                    }
                    "NORMAL" -> {
                        colorId = R.color.blood_sugar_normal
                        level = BLOOD_SUGAR_NORMAL
                    }
                    "HEIGHT" -> {
                        colorId = R.color.blood_sugar_height
                        level = BLOOD_SUGAR_HEIGHT
                    }
                }
                // Changing the drawable's level lets the image's level-aware drawable choose what
                // it draws.
                vBinding.ivBloodsugarLevel.drawable.level = level
                vBinding.tvTimePoint.text = info.indexName
                vBinding.tvBloodsugarValue.text = info.indexValue
                vBinding.tvBloodsugarWarning.setTextColor(
                    ResourcesCompat.getColor(
                        resources, colorId, null
                    )
                )
                vBinding.tvBloodsugarWarning.text = "血糖${info.indicateDesc}"
                // Warning context is rendered as HTML-styled text. A null or empty context shows a
                // fixed placeholder string instead.
                vBinding.tvAbnormalWarning.text =
                    if (info.abnormalWarning?.context.isNullOrEmpty()) "无" else Html.fromHtml(
                        info.abnormalWarning?.context
                    )
            }
        }
    }

    override fun loadingFinish() {
        TODO("Not yet implemented")
    }

    override fun showFailed(message: String?) {
        // The message is passed to the toast as is, even when it is null.
        ToastUitl.showLong(message)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun useViewBinding(): Boolean {
        return true
    }
}
