package cn.taltelor.haoyi.newnative.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lzy.okgo.OkGo

/**
 * Base of the newnative fragments: inflates layoutId into rootView, then calls initPresenter,
 * initView and initData. Pages in a ViewPager load lazily: isVisible follows the user-visible
 * hint and lazyLoad runs each time the page becomes visible; subclasses set isPrepared once
 * their views exist and mHasLoadedOnce once data has come back.
 *
 * Written in Kotlin because a Kotlin subclass overrides `val layoutId`; Java subclasses override
 * getLayoutId() and use the fields below directly.
 */
abstract class NewBaseFragment<T : BasePresenter<*>> : Fragment() {

    lateinit var rootView: View

    @JvmField
    var mPresenter: T? = null

    @JvmField
    protected var parentActivity: Activity? = null

    /** 视图已初始化 */
    @JvmField
    protected var isPrepared = false

    /** 当前对用户可见 */
    @JvmField
    protected var isVisible = false

    /** 数据已加载过一次 */
    @JvmField
    protected var mHasLoadedOnce = false

    /** 布局id */
    abstract val layoutId: Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(layoutId, container, false)
        // A fragment outside a pager never gets setUserVisibleHint, and its hint stays true.
        @Suppress("DEPRECATION")
        isVisible = userVisibleHint
        initPresenter()
        initView(savedInstanceState)
        initData()
        return rootView
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        @Suppress("DEPRECATION")
        super.setUserVisibleHint(isVisibleToUser)
        isVisible = isVisibleToUser
        // Pagers call this before the page's views exist too; lazyLoad checks isPrepared.
        if (isVisibleToUser) {
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        // Requests tagged with this fragment are cancelled, so no reply reaches a view that is
        // gone; a new view loads its data again.
        OkGo.getInstance().cancelTag(this)
        mPresenter?.detachView()
        mPresenter = null
        isPrepared = false
        mHasLoadedOnce = false
        super.onDestroyView()
    }

    /** 创建presenter并关联view，在initView之前调用 */
    open fun initPresenter() {
    }

    /** 初始化控件 */
    abstract fun initView(savedInstanceState: Bundle?)

    /** initView之后调用 */
    open fun initData() {
    }

    /** 可见且isPrepared时加载数据 */
    protected abstract fun lazyLoad()

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(activity, cls))
    }
}
