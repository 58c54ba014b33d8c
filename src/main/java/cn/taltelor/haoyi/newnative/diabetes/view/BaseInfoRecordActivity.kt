/*
 * Shows a paged list of one member's growth records and opens the record editor either to update a
 * tapped row or to create a new one. initData reads the member id and isBaby flag from the intent
 * and starts a refresh. The refresh and load-more listeners set in initView ask the presenter for
 * a page, and the presenter answers through setGrowthList or showFailed. The page counter is
 * shared by those listeners and callbacks, and a matching EventBus string reloads the list from
 * the first page.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.databinding.ActivityBaseInfoRecordBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData
import cn.taltelor.haoyi.newnative.diabetes.contract.BaseInfoRecordContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.BaseInfoRecordPresenter
import cn.taltelor.haoyi.newnative.manager.AppConstant

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseInfoRecordActivity : MyBaseActivity<ActivityBaseInfoRecordBinding,BaseInfoRecordPresenter>(),BaseInfoRecordContract.View,View.OnClickListener{
    companion object {

        private val MEMBER_ID = "memberId"

        fun start(context: Context, id: String ="", isBaby: Boolean = false) {
            val intent = Intent()
            intent.putExtra(MEMBER_ID, id)
            intent.putExtra("isBaby",isBaby)
            intent.setClass(context, BaseInfoRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
    private var memberId: String? = null
    lateinit var list: MutableList<GrowthData>
    var isBaby = false
    override fun attachPresenterView() {
        mPresenter=BaseInfoRecordPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("基本信息列表")
        list= mutableListOf<GrowthData>()
        mAdapter =object : BaseQuickAdapter<GrowthData, BaseViewHolder>(R.layout.item_base_info_record,list){
            override fun convert(holder: BaseViewHolder, item: GrowthData) {
                holder.setText(R.id.tv_time, item.recordDate)
                holder.setText(R.id.tv_age, item.currentAge)
                holder.setText(R.id.tv_height, item.height)
                holder.setText(R.id.tv_weight, item.weight)
                // The label is head circumference only when that field is non-empty and parses to
                // a nonzero number, so "0" or an empty value shows the waistline instead.
                holder.setText(R.id.tv_type, if (!TextUtils.isEmpty(item.headCircumference) && item.headCircumference.toDouble() != 0.0) "头围" else "腰围")
                // Uses the same test as the label above, so the label and the value always
                // describe the same measurement.
                holder.setText(R.id.tv_value,if (!TextUtils.isEmpty(item.headCircumference) && item.headCircumference.toDouble() != 0.0) item.headCircumference else item.waistline)
            }

        }

        mAdapter.setOnItemClickListener { adapter, view, i ->
            memberId?.let {
                // Opens the editor in update mode for the tapped record's id; when memberId is
                // null the tap does nothing.
                RecordScaleActivity.start(mContext, it, isBaby,RecordScaleActivity.TYPE_BASE_INFO,RecordScaleActivity.STATE_UPDATE,(adapter.data[i] as GrowthData).id)
            }
        }
        vBinding.recyclerView.layoutManager=LinearLayoutManager(this)
        vBinding.recyclerView.adapter=mAdapter
        vBinding.tvAdd.setOnClickListener(this)
        vBinding.refreshLayout.apply {
            setOnRefreshListener {
                // Resetting to page 1 makes setGrowthList replace the rows instead of appending
                // them.
                page = 1
                memberId?.let { mPresenter.getMemberGrowthList(it, page, pageSize) }
            }
            setOnLoadMoreListener {
                // The counter moves forward before the request, and showFailed moves it back if
                // that page fails.
                page++
                memberId?.let { mPresenter.getMemberGrowthList(it, page, pageSize) }
            }
        }
    }

    override fun initData() {
        memberId=intent.getStringExtra(MEMBER_ID)
        isBaby = intent.getBooleanExtra("isBaby",false)
        // This runs after memberId is read, because the refresh listener it triggers needs the id
        // to request the first page.
        vBinding.refreshLayout.autoRefresh()
        EventBus.getDefault().register(this)
    }

    var page = 1
    var pageSize = AppConstant.PAGESIZE
    override fun setGrowthList(list: List<GrowthData>, curpage: Int, total: Int) {
        if (list!=null){
            if (curpage==1){
                mAdapter.setList(list)
                vBinding.refreshLayout.finishRefresh()
            }else{
                mAdapter.addData(list)
            }
            // For example, with a total of 25 and pages of 10 rows, the third page brings the
            // count to 25, so load-more is closed.
            if (mAdapter.getItemCount() >= total) {
                vBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                vBinding.refreshLayout.finishLoadMore()
            }
        }else{
            vBinding.refreshLayout.finishRefresh()
            vBinding.refreshLayout.finishLoadMore(false)
        }
        // Checked after both branches, so an empty first page or an empty list after a failure
        // shows the empty layout.
        if (mAdapter.itemCount == 0) {
            mAdapter.setEmptyView(R.layout.base_empty_view)
        }
    }

    override fun loadingFinish() {
        TODO("Not yet implemented")
    }

    override fun showFailed(message: String) {
        // Rolling back means the next load-more asks for the same page again, while page 1 is
        // never lowered.
        if (page > 1) page--
        vBinding.refreshLayout.finishRefresh()
        vBinding.refreshLayout.finishLoadMore(false)
        ToastUitl.showLong(message)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add -> memberId?.let {
                RecordScaleActivity.start(mContext, it, isBaby,RecordScaleActivity.TYPE_BASE_INFO,RecordScaleActivity.STATE_CREATE)
            }
        }
    }
    lateinit var mAdapter: BaseQuickAdapter<GrowthData, BaseViewHolder>


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        // Only this exact string reloads the list, and it restarts from page 1 through the refresh
        // listener.
        if ("health_record_change_event" == event) {
            vBinding.refreshLayout.autoRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun useViewBinding(): Boolean {
        return true
    }
}
