/*
 * Builds a tabbed article screen whose tabs come from the server rather than the layout. initView
 * hides the title bar's right text and calls articleTag, which requests tags of type "500" and
 * turns each tag into a tab title plus a DiabetesKnowledgeListFragment. setFragment puts these
 * into a ViewPagerForScrollView linked to a TabLayout and gives each tab a custom TextView. A
 * selected tab is drawn in color3 with a 1-pixel fill-and-stroke paint, and an unselected one in
 * gray with stroke 0. No presenter is attached and initData does nothing, so all loading starts
 * from initView.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.databinding.ActivityDiabetesKnowledgeHomeBinding
import cn.taltelor.haoyi.newnative.base.BaseFragmentStateAdapter
import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.bean.BaseListener
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager
import cn.taltelor.haoyi.newnative.news.bean.NewsTag
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yz.analysis.MobClickManager

class DiabetesKnowledgeHomeActivity<T:BasePresenter<*>> : MyBaseActivity<ActivityDiabetesKnowledgeHomeBinding,T>() {

    override fun initView(savedInstanceState: Bundle?) {
        title = "控糖知识"
        // Looked up on the activity rather than through vBinding, so the view must be part of the
        // inflated content.
        val tvRight = findViewById<TextView>(cn.taltelor.haoyi.R.id.right_TextView)
        tvRight.visibility = View.GONE
        articleTag()
        vBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
            }
        })
    }

    /**
     * 获取文章标签
     */
    private fun articleTag(){
        val type = "500"
        // Tabs are rebuilt only when the reply is non-null and non-empty; otherwise the screen
        // keeps whatever tabs it already shows.
        BaseInterfaceManager.articleTag(this,type,object : BaseListener<Int, List<NewsTag>>(){
            override fun onCallBack(status: Int?, obj: List<NewsTag>?) {
                val reply = obj as List<NewsTag>?
                if (reply != null && reply.isNotEmpty()) {
                    val titles = ArrayList<String>()
                    val fragments = ArrayList<Fragment>()
                    if (reply != null) {
                        for (position in reply.indices){
                            val dateBean = reply[position]
                            val classifyName = dateBean.classifyName
                            val classifyId = dateBean.classifyId
                            val toId = dateBean.toId
                            titles.add(classifyName)
                            // The fragment at index position matches titles[position], so tab i
                            // and page i refer to the same tag; each fragment also gets the pager,
                            // its index, classifyId and toId.
                            fragments.add(DiabetesKnowledgeListFragment<BasePresenter<*>>(vBinding.viewpagerKnowledge,position,classifyId,toId))
                        }
                    }
                    setFragment(vBinding.tabKnowledge, vBinding.viewpagerKnowledge, fragments, titles)
                }
            }
        })
    }


    /**
     * 设置Fragment
     */
    private fun setFragment(
        tabLayout: TabLayout,
        viewPager: ViewPagerForScrollView,
        fragments: List<Fragment>,
        titles: List<String>
    ) {
        // Clearing the old listeners, tabs and pager views first lets setFragment run again
        // without duplicating tabs or stacking listeners.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        viewPager.removeAllViews()
        viewPager.adapter = BaseFragmentStateAdapter(supportFragmentManager, fragments, titles)
        // Keeps every page alive at once, for example all 5 pages when there are 5 tags.
        viewPager.offscreenPageLimit = titles.size
        // Sizes the pager to page 0 to match the tab that is selected first.
        viewPager.resetHeight(0)
        // Creates one tab per adapter page, which is why the custom tab views below can only be
        // attached after this call.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selectedPosition = tab.position

                //一定要加，刷新页面高度
                viewPager.resetHeight(selectedPosition)

                // The custom view was set in the loop at the end of setFragment and is the
                // TextView inflated by getTabView.
                val mView = tab.customView

                val titleTextView = mView as TextView?
                val title = titleTextView!!.text
                titleTextView!!.setTextColor(ContextCompat.getColor(this@DiabetesKnowledgeHomeActivity,cn.taltelor.haoyi.R.color.color3))
                val paint = titleTextView!!.paint
                paint.strokeWidth = 1F
                paint.style=Paint.Style.FILL_AND_STROKE
                // Sends an analytics event carrying the selected tab's title.
                MobClickManager.onEventObject(this@DiabetesKnowledgeHomeActivity, "home_jkzx_category_tap", "Category_Name", title)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val selText = tab.customView as TextView?
                selText!!.setTextColor(Color.parseColor("#7F7F7F"))
                val paint = selText!!.paint
                paint.strokeWidth = 0F
                paint.style=Paint.Style.FILL_AND_STROKE
            }
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // The selection listener is added after setupWithViewPager has already selected the first
        // tab, so it never fires for that tab; that is why this loop styles index 0 as selected
        // and every other index as unselected.
        val totalTabCount = tabLayout.tabCount
        for (currentIndex in 0 until totalTabCount) {
            val currentTab = tabLayout.getTabAt(currentIndex)
            if (currentTab != null) {
                // The cast needs the root of home_custom_tab_item to be the TextView itself.
                val selText = getTabView(currentIndex,titles[currentIndex]) as TextView
                val paint = selText.paint
                if (currentIndex == 0) {
                    selText.setTextColor(ContextCompat.getColor(this@DiabetesKnowledgeHomeActivity,cn.taltelor.haoyi.R.color.color3))
                    paint.strokeWidth = 1F
                }else{
                    selText.setTextColor(Color.parseColor("#7F7F7F"))
                    paint.strokeWidth = 0F
                }
                paint.style=Paint.Style.FILL_AND_STROKE
                currentTab.customView = selText
            }
        }
    }

    private fun getTabView(currentPosition: Int, title: String): View {
        // Inflated with no parent, so the root gets no layout params until the tab takes it as its
        // custom view.
        val v = LayoutInflater.from(this).inflate(cn.taltelor.haoyi.R.layout.home_custom_tab_item, null)
        val tv = v.findViewById<TextView>(cn.taltelor.haoyi.R.id.tab_item_textview)
        tv.text = title
        return v
    }

    override fun attachPresenterView() {

    }

    override fun getLayoutId(): Int {
        return cn.taltelor.haoyi.R.layout.activity_diabetes_knowledge_home
    }

    override fun initData() {
    }

    override fun useViewBinding(): Boolean {
        return true
    }
}
