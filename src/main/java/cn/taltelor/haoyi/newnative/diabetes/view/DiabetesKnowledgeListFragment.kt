/*
 * Shows the GoodLook items of one classify ID as a list on a ViewPagerForScrollView page, and
 * requests them once. initView builds the RecyclerView and adapter, marks the fragment prepared
 * and calls lazyLoad. lazyLoad sends the request only when the fragment is prepared, visible and
 * not yet loaded, and the callback either fills the adapter or shows an empty layout.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.NewBaseFragment
import cn.taltelor.haoyi.newnative.bean.BaseListListener
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager
import cn.taltelor.haoyi.newnative.diabetes.adapter.DiabetesKnowledgeAdapter
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView

class DiabetesKnowledgeListFragment<T : BasePresenter<*>>(
    private val viewPager: ViewPagerForScrollView,
    private val position: Int,
    /** 分类 ID */
    private val classifyId: String,
    private val toId: String
) : NewBaseFragment<T>() {
    private lateinit var recy: RecyclerView
    private var adapter: DiabetesKnowledgeAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        viewPager.setObjectForPosition(rootView, position)
        recy = rootView.findViewById(R.id.recyclerView)
        activity?.let { mActivity ->
            recy.layoutManager = LinearLayoutManager(context)
            adapter = DiabetesKnowledgeAdapter(mActivity)
            recy.adapter = adapter
            // isPrepared is set only here, after the adapter exists, so lazyLoad cannot fetch
            // before there is an adapter to fill; with no activity attached it stays false.
            isPrepared = true
            lazyLoad()
        }
    }

    override fun lazyLoad() {
        // Calls are dropped once any reply has arrived, but calls made before the first reply
        // still pass.
        if (!isPrepared || !isVisible || mHasLoadedOnce) return
        gdocGetGdocrec()
    }

    private fun gdocGetGdocrec() {
        BaseInterfaceManager.gdocGetGdocrec(
            activity,
            classifyId,
            toId,
            1,
            2,
            object : BaseListListener<Int, List<GoodLook>, Int>() {
                override fun onCallBack(status: Int?, reply: List<GoodLook>?, page: Int?) {
                    // This is set for every reply, so an empty or null list also ends further
                    // loading.
                    mHasLoadedOnce = true
                    if (reply.isNullOrEmpty()) {
                        adapter?.setEmptyView(R.layout.nodata_empty_layout)
                    } else {
                        adapter?.setList(reply)
                    }
                }
            })
    }

    override val layoutId: Int
        get() = R.layout.fragment_diabetes_knowledge_list

}
