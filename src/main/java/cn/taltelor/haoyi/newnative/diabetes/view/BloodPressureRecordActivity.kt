/*
 * Shows a paged list of one member's blood pressure records and reloads it on demand. initData
 * reads the member id from the "id" extra and calls autoRefresh, whose onRefresh listener resets
 * page to 1 and asks the presenter for the first page; load-more advances page and asks for the
 * next one. The presenter answers through setBloodPressureRecList, which replaces or appends
 * adapter data and closes the refresh and load-more states, or through showFailed, which rolls the
 * page back. Tapping a row opens that record's detail, the add button opens the entry screen, and
 * a "health_record_change_event" string on the EventBus triggers a fresh refresh.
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
import cn.taltelor.haoyi.newnative.diabetes.adapter.BloodPressureRecordAdapter
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodPressureRecordContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.BloodPressureRecordPresenter
import cn.taltelor.haoyi.newnative.manager.AppConstant

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodPressureRecordActivity :
    MyBaseActivity<ActivityBaseInfoRecordBinding, BloodPressureRecordPresenter>(),
    BloodPressureRecordContract.View, View.OnClickListener {


    /**
     * Backing list handed to the adapter; later updates go through mAdapter.setList and addData.
     */
    lateinit var list: MutableList<HealthData>
    lateinit var mAdapter: BaseQuickAdapter<HealthData, BaseViewHolder>


    private var memberId: String? = null

    companion object {
        /**
         * Stores the member id under the "id" extra, which initData reads back into memberId.
         */
        fun start(context: Context, id: String = "") {
            val intent = Intent()
            intent.putExtra("id", id)
            intent.setClass(context, BloodPressureRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun attachPresenterView() {
        mPresenter = BloodPressureRecordPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("血压记录")

        list = mutableListOf()
        mAdapter = BloodPressureRecordAdapter(list)
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The clicked position indexes the adapter's own data, so the id matches the row
                // as currently displayed.
                BloodPressureDetailActivity.start(mContext, (adapter.data[i] as HealthData).id)
            }
        })

        vBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        vBinding.recyclerView.adapter = mAdapter

        vBinding.tvAdd.setOnClickListener(this)

        vBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                // No request is made while memberId is null.
                memberId?.let {
                    mPresenter.getBloodPressureRecList(
                        it,
                        page,
                        pageSize
                    )
                }
            }
        })

        vBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is advanced before the request, so showFailed and the null-list branch
                // roll it back when that page fails.
                page++
                memberId?.let {
                    mPresenter.getBloodPressureRecList(
                        it,
                        page,
                        pageSize
                    )
                }
            }
        })

    }

    override fun initData() {
        //血压列表数据
        memberId = intent.getStringExtra("id")
        // memberId is set first because the refresh listener reads it to build the request.
        vBinding.refreshLayout.autoRefresh()
        // Registration lets onEventMainThread receive posted strings.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add -> {
                memberId?.let {
                    RecordScaleActivity.start(
                        mContext, it, false, RecordScaleActivity.TYPE_BlOOD_PRESSURE, RecordScaleActivity.STATE_CREATE)
                }
            }


        }
    }

    var page = 1
    var pageSize = AppConstant.PAGESIZE
    /**
     * curpage 1 replaces the list and ends the pull-to-refresh, and any other page is appended.
     * For example, with 10 per page and total 25, page 1 gives 10 items and page 2 gives 20, so
     * load-more stays open, while page 3 gives 25, which reaches total and shows the no-more-data
     * footer.
     */
    override fun setBloodPressureRecList(list: List<HealthData>, curpage: Int, total: Int) {
        if (list != null) {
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
            // A null list ends both the refresh and the load-more, with the load-more marked as
            // failed. Page was advanced by onLoadMore and is rolled back, so the next load-more
            // asks for the failed page again.
            if (page > 1) page--
            vBinding.refreshLayout.finishRefresh()
            vBinding.refreshLayout.finishLoadMore(false)
        }

        // The empty placeholder is set only when no rows remain after this update.
        if (mAdapter.itemCount == 0) {
            mAdapter.setEmptyView(R.layout.base_empty_view)
        }
    }


    override fun loadingFinish() {
        TODO("Not yet implemented")
    }

    /**
     * Both the refresh and a pending load-more are finished here, and a failed page is rolled back.
     */
    override fun showFailed(message: String?) {
        if (page > 1) page--
        vBinding.refreshLayout.finishRefresh()
        vBinding.refreshLayout.finishLoadMore(false)
        ToastUitl.showLong(message)
    }

    /**
     * MAIN delivery runs the refresh on the UI thread, so the view can be touched directly.
     * Strings other than the record-change event are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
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
