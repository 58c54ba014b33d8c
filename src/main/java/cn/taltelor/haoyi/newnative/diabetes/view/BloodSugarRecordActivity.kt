/*
 * Shows one member's blood sugar records as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen or an add screen from it. initData reads the member id from the launching
 * intent, calls autoRefresh to request page 1 through the refresh listener set in initView, and
 * registers for EventBus. The presenter replies through setBloodSugarRecList or showFailed, which
 * replace or extend the adapter's data and stop the refresh layout's indicators. The listeners and
 * showFailed share the page counter, and a "health_record_change_event" string posted on the bus
 * reloads the list from page 1.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.databinding.ActivityBaseInfoRecordBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthInfo
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodSugarRecordContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.BloodSugarRecordPresenter
import cn.taltelor.haoyi.newnative.manager.AppConstant

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 血糖记录
 */
public class BloodSugarRecordActivity : MyBaseActivity<ActivityBaseInfoRecordBinding, BloodSugarRecordPresenter>(), BloodSugarRecordContract.View, View.OnClickListener {

    companion object {
        private const val MEMBER_ID = "memberId"
        /**
         * With the default id, an empty string is put in the extra, so memberId becomes "" rather
         * than null and requests still go out with it.
         */
        fun start(context: Context, id: String = "") {
            val intent = Intent()
            intent.putExtra(MEMBER_ID, id)
            intent.setClass(context, BloodSugarRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Null until initData reads the extra; while it is null, refresh, load-more and the add button
     * do nothing.
     */
    private var memberId: String? = null

    lateinit var list: MutableList<HealthData>

    lateinit var mAdapter: BaseQuickAdapter<HealthData, BaseViewHolder>

    /**
     * 1-based number of the page last requested; the refresh listener, the load-more listener and
     * showFailed all change it.
     */
    var page = 1
    var pageSize = AppConstant.PAGESIZE

    override fun attachPresenterView() {
        mPresenter = BloodSugarRecordPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("血糖记录")
        list = ArrayList()

        mAdapter = object : BaseQuickAdapter<HealthData, BaseViewHolder>(R.layout.item_blood_sugar_record, list) {
            override fun convert(holder: BaseViewHolder, item: HealthData) {
                holder.setText(R.id.tv_time, "时间：${item.recordTime}")
                holder.setText(R.id.tv_dataSourceDesc, "数据来源：${item.dataSourceDesc}")

                // Only the first detail entry is shown per record; an empty detailList yields null
                // and the detail fields are left unset.
                val healthInfo: HealthInfo? = item.detailList.getOrNull(0)
                if (healthInfo != null) {
                    holder.setText(R.id.tv_value, healthInfo.indexValue)
                    holder.setText(R.id.tv_indicateDesc, healthInfo.indicateDesc)
                    holder.setText(R.id.tv_time_point, healthInfo.indexName)

                    val color: Int
                    val bg: Int
                    // Only the exact strings "LOW" and "HEIGHT" get their own colour and
                    // background; any other value gets the normal style.
                    when (healthInfo.indicate) {
                        "LOW" -> {
                            color = R.color.blood_sugar_low
                            bg = R.drawable.fillet40
                        }
                        "HEIGHT" -> {
                            color = R.color.blood_sugar_height
                            bg = R.drawable.fillet39
                        }
                        else -> {
                            color = R.color.blood_sugar_normal
                            bg = R.drawable.fillet38
                        }
                    }

                    holder.setTextColorRes(R.id.tv_indicateDesc, color)
                    holder.setBackgroundResource(R.id.tv_indicateDesc, bg)
                }
            }
        }

        // Opens the detail screen with the id of the record at the clicked position in the
        // adapter's data.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            BloodSugarDetailActivity.start(mContext, (adapter.data[position] as HealthData).id)
        }
        vBinding.recyclerView.layoutManager = LinearLayoutManager(this@BloodSugarRecordActivity)
        vBinding.recyclerView.adapter = mAdapter

        vBinding.tvAdd.setOnClickListener(this)
        vBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes setBloodSugarRecList replace the adapter's contents instead of
            // appending to them.
            page = 1
            memberId?.let { memberId -> mPresenter.getBloodSugarRecList(memberId, page, pageSize) }
        }
        vBinding.refreshLayout.setOnLoadMoreListener {
            // page is advanced before the request; showFailed rolls it back if the load-more fails.
            page++
            memberId?.let { memberId -> mPresenter.getBloodSugarRecList(memberId, page, pageSize) }
        }
    }

    override fun initData() {
        memberId = intent.getStringExtra(MEMBER_ID)
        vBinding.refreshLayout.autoRefresh()
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int = 0

    override fun useViewBinding(): Boolean = true

    override fun onClick(v: View) {
        when (v.id) {
            //添加血糖记录
            R.id.tv_add -> {
                // Opens RecordScaleActivity in blood sugar and create mode for this member.
                memberId?.let { memberId -> RecordScaleActivity.start(mContext, memberId, false, RecordScaleActivity.TYPE_BlOOD_SUGAR, RecordScaleActivity.STATE_CREATE) }
            }
        }
    }

    /**
     * Page 1 replaces the adapter's contents and ends the refresh animation; any other page
     * appends. Load-more is then closed once the adapter holds at least total items. For example,
     * with 20 items loaded and total 20 it finishes with no more data, but with 20 items and total
     * 35 it stays open.
     */
    override fun setBloodSugarRecList(list: List<HealthData>, curpage: Int, total: Int) {
        if (list != null) {
            //刷新
            if (curpage == 1) {
                mAdapter.setList(list)
                vBinding.refreshLayout.finishRefresh()
            } else {
                mAdapter.addData(list)
            }

            if (mAdapter.itemCount >= total) {
                vBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                vBinding.refreshLayout.finishLoadMore()
            }
        } else {
            //没数据了
            vBinding.refreshLayout.finishRefresh()
            vBinding.refreshLayout.finishLoadMore(false)
        }

        // The empty view is set only when no item is left after the update, for example when page
        // 1 returns an empty list.
        if (mAdapter.itemCount == 0) {
            mAdapter.setEmptyView(R.layout.base_empty_view)
        }
    }

    override fun loadingFinish() {}
    override fun showFailed(message: String?) {
        // Both indicators are stopped on failure, and a failed load-more returns page to the last loaded one.
        if (page > 1) page--
        vBinding.refreshLayout.finishRefresh()
        vBinding.refreshLayout.finishLoadMore(false)
        ToastUitl.showLong(message)
    }

    /**
     * This must run on the main thread because it touches the refresh layout. Any other string
     * posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        if ("health_record_change_event" == event) {
            vBinding.refreshLayout.autoRefresh()
        }
    }
}
