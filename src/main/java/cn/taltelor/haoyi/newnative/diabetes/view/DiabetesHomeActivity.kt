/*
 * Runs a diabetes home screen. On every resume, and on pull-to-refresh, it asks the presenter for
 * home data, and showHomeData hands the result to the doctor list, banner carousel, knowledge tabs
 * and blood-sugar card. One mutable BabyInfo holds the selected family member. It is filled either
 * from the default member in the home data or from the member list screen's result, and most tool
 * buttons will not open until its id is set, offering a selection dialog instead. If the user has
 * already picked someone other than the default member, only blood-sugar data is requested again
 * for that pick, and the presenter answers through showBloodSugarData.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.taltelor.haoyi.newnative.diabetes.DiabetesConstants
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.activity.WebViewActivity
import cn.taltelor.haoyi.databinding.ActivityDiabetesHomeBinding
import cn.taltelor.haoyi.newnative.base.BaseFragmentStateAdapter
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.bean.HomeBanner
import cn.taltelor.haoyi.newnative.diabetes.adapter.DiabetesDoctorAdapter
import cn.taltelor.haoyi.newnative.diabetes.bean.DiabetesHomeData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthMonitorSource
import cn.taltelor.haoyi.newnative.diabetes.contract.DiabetesHomeContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.DiabetesHomePresenter
import cn.taltelor.haoyi.newnative.flutter.FlutterAppActivity
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo
import cn.taltelor.haoyi.newnative.func_pediatric.view.MyBabyListActivity
import cn.taltelor.haoyi.newnative.hospital.bean.Doctor
import cn.taltelor.haoyi.newnative.news.bean.NewsTag
import cn.taltelor.haoyi.newnative.utils.DialogUtil
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil
import cn.taltelor.haoyi.newnative.utils.UrlUtil
import cn.taltelor.haoyi.newnative.view.CarouselViewPager
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.yz.analysis.MobClickManager
import com.kongzue.dialogx.dialogs.CustomDialog
import java.util.ArrayList

/**
 * 糖尿病首页
 */
class DiabetesHomeActivity : MyBaseActivity<ActivityDiabetesHomeBinding, DiabetesHomePresenter>(),
    DiabetesHomeContract.View,
    View.OnClickListener {
    /**
     * Shared by the click handlers, onActivityResult and showHomeData. Fields are copied into this
     * one instance rather than replacing it, so Intents built later carry whatever was copied
     * last. A null or empty id counts as "no member selected" and blocks the member-based tools.
     */
    private var familyMemberInfo = BabyInfo()
    /**
     * Created in initView. Because showDoctorData reaches it through safe calls, data that arrives
     * before initView is silently dropped.
     */
    private var doctorAdapter: BaseQuickAdapter<Doctor, BaseViewHolder>? = null
    /**
     * mPresenter must be assigned here before onResume or the refresh listener call getHomeData on
     * it.
     */
    override fun attachPresenterView() {
        mPresenter = DiabetesHomePresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("糖尿病专区")
        doctorAdapter = DiabetesDoctorAdapter()
        val doctorLayoutManager = LinearLayoutManager(this)
        // Doctors scroll sideways in a single row, so the layout manager is switched to horizontal
        // before it is attached.
        doctorLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        vBinding.rvDoctor.layoutManager = doctorLayoutManager
        vBinding.rvDoctor.adapter = doctorAdapter
        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // by view id.
        vBinding.tvDoctorCheckall.setOnClickListener(this)
        vBinding.tvKnowledgeCheckall.setOnClickListener(this)
        vBinding.ivHeadicon.setOnClickListener(this)
        vBinding.tvMember.setOnClickListener(this)
        vBinding.tvExpand.setOnClickListener(this)
        vBinding.tvRecord.setOnClickListener(this)
        vBinding.tvAllrecords.setOnClickListener(this)
        vBinding.ivBloodsugarLevel.setOnClickListener(this)
        vBinding.tvTestBloodsugar.setOnClickListener(this)
        vBinding.tvBindDevice.setOnClickListener(this)
        vBinding.tvTestBloodheart.setOnClickListener(this)
        vBinding.tvTestBloodpressure.setOnClickListener(this)
        vBinding.tvTestNephrosis.setOnClickListener(this)
        vBinding.tvTestDiet.setOnClickListener(this)
        vBinding.tvTestPlan.setOnClickListener(this)
        vBinding.tvControlGoal.setOnClickListener(this)
        vBinding.tvMydoctors.setOnClickListener(this)

        // Only pull-to-refresh is used. The refresh indicator is stopped in showDoctorData, which
        // runs only when the home data carries a doctor list.
        vBinding.refreshLayout.setEnableAutoLoadMore(false)

        vBinding.refreshLayout.setOnRefreshListener {
            mPresenter.getHomeData()
        }
    }

    override fun initData() {

    }

    /**
     * Reloading on every resume also covers coming back from the member list. Android delivers
     * onActivityResult before onResume, so a freshly picked member is already in familyMemberInfo
     * when showHomeData compares it with the default member.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getHomeData()
    }

    override fun useViewBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_diabetes_home
    }

    /**
     * A null view or an id with no branch falls through to the empty else and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_doctor_checkall -> {
                WebViewActivity.start(
                    this,
                    "https://h5.healthportal.example/h5/pagesA/theme/pediatric/doctor?type=ENDOCRINOLOGY",
                    "医生列表"
                )
            }
            // Opens the member list in "ADULT" mode for a result. The chosen member comes back
            // through onActivityResult under the same request code.
            R.id.tv_member -> {
                MyBabyListActivity.startActionForResult(
                    this,
                    "ADULT",
                    DiabetesConstants.REQUEST_CODE_DIABETES_HOME
                )
            }
            R.id.tv_record -> {
                if (checkFamilyMemberIdNotEmpty()) {
                    RecordScaleActivity.start(this, familyMemberInfo.id, false, RecordScaleActivity.TYPE_BlOOD_SUGAR)
                }
            }
            // The toggle decides by comparing the label's current text, so the label must hold
            // exactly one of the two strings. It switches the tips between 10 and 3 visible lines.
            R.id.tv_expand -> {
                //展开收回提醒
                if (vBinding.tvExpand.text == "展开") {
                    vBinding.tvWarmtips.maxLines = 10
                    vBinding.tvExpand.text = "收起"
                } else if (vBinding.tvExpand.text == "收起") {
                    vBinding.tvWarmtips.maxLines = 3
                    vBinding.tvExpand.text = "展开"
                }
            }
            R.id.tv_allrecords -> {//全部记录
                if (checkFamilyMemberIdNotEmpty()) {
                    BloodSugarRecordActivity.start(this, familyMemberInfo.id)
                }
            }
            R.id.tv_test_bloodsugar -> {
                if (checkFamilyMemberIdNotEmpty()) {
                    // The whole member object travels as the "memberInfo" extra, while the device
                    // list below receives only the id under "member_id".
                    val intent = Intent(this, DiabetesTestToolActivity::class.java)
                    intent.putExtra("memberInfo", familyMemberInfo)
                    startActivity(intent)
                }
            }
            R.id.tv_bind_device -> {//绑定设备
                if (checkFamilyMemberIdNotEmpty()) {
                    val intent = Intent(this, DeviceListActivity::class.java)
                    intent.putExtra("member_id", familyMemberInfo.id)
                    startActivity(intent)
                }
            }
            R.id.tv_test_bloodheart -> {
                //血管检测工具
                if (checkFamilyMemberIdNotEmpty()) {
                    val intent = Intent(this, AngiocarpyTestToolActivity::class.java)
                    intent.putExtra("memberInfo", familyMemberInfo)
                    startActivity(intent)
                }
            }
            R.id.tv_test_bloodpressure -> {
                //血压检测工具
                if (checkFamilyMemberIdNotEmpty()) {
                    // The last argument is passed as an empty string.
                    BloodPressureTestToolActivity.start(this, familyMemberInfo, "")
                }
            }
            R.id.tv_test_nephrosis -> {//肾病检测工具
                if (checkFamilyMemberIdNotEmpty()) {
                    val intent = Intent(this, NephrosisTestToolActivity::class.java)
                    intent.putExtra("memberInfo", familyMemberInfo)
                    startActivity(intent)
                }
            }
            // These Flutter pages are opened by route name and need no selected member. The diet
            // page gets a null title.
            R.id.tv_test_diet -> {
                FlutterAppActivity.startAction(
                    mContext, null,
                    "foodKnowledgeBaseCategoryPage"
                )
            }
            R.id.tv_knowledge_checkall -> {
                FlutterAppActivity.startAction(mContext, "控糖知识", "superControlKnowledge")
            }
            R.id.tv_test_plan -> {
                FlutterAppActivity.startAction(mContext, "血糖检测计划", "bloodGlucoseMonitoringProgram")
            }
            R.id.tv_control_goal -> {
                FlutterAppActivity.startAction(mContext, "控糖目标", "sugerControlTargetPage")
            }
            R.id.tv_mydoctors -> {//我的医生
                WebViewActivity.start(
                    this,
                    "https://h5.healthportal.example/h5/pagesA/user/myDoctor",
                    "我的医生"
                )
            }
            else -> {
            }
        }
    }

    /**
     * Returns true only for a non-null, non-empty id. Otherwise it opens the selection dialog as a
     * side effect, and the caller skips its navigation.
     */
    private fun checkFamilyMemberIdNotEmpty(): Boolean {
        return if (familyMemberInfo.id.isNullOrEmpty()) {
            showMemberSelectDialog()
            false
        } else {
            true
        }
    }

    /**
     * Cancel only dismisses the dialog. Save launches the member list with the same request code
     * as the member label, so both paths end in the same onActivityResult branch.
     */
    private fun showMemberSelectDialog() {
        DialogUtil.showCustomDialog(
            R.layout.dialog_select_member,
            object : DialogUtil.MyDialogLifecycleCallback<CustomDialog, View>() {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val btn_save = v.findViewById<TextView>(R.id.save)
                    v.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog.dismiss() }
                    btn_save.setOnClickListener {
                        MyBabyListActivity.startActionForResult(
                            mContext,
                            "ADULT",
                            DiabetesConstants.REQUEST_CODE_DIABETES_HOME
                        )
                        dialog.dismiss()
                    }
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the one passed to MyBabyListActivity from both the member label and
        // the selection dialog.
        if (resultCode == Activity.RESULT_OK && requestCode == DiabetesConstants.REQUEST_CODE_DIABETES_HOME) {
            // A cancelled pick or a missing extra leaves the current selection untouched. Only id,
            // name, sex and currentAge are copied, and the portrait is just displayed.
            val memberInfo: BabyInfo? = data?.getParcelableExtra("memberInfo")
            if (memberInfo != null) {
                vBinding.tvMember.text = memberInfo.name //家庭成员名称
                memberInfo.portrait?.let {
                    ImageLoaderUtil.displayCircle(mContext, vBinding.ivHeadicon, it)
                }
                familyMemberInfo.id = memberInfo.id
                familyMemberInfo.name = memberInfo.name
                familyMemberInfo.sex =  memberInfo.sex
                familyMemberInfo.currentAge = memberInfo.currentAge

            }
        }
    }

    /**
     * Rebuilds the knowledge tabs from scratch. Listeners, tabs and pager views are cleared first
     * because this runs on every home-data load, and otherwise listeners and tabs would pile up.
     */
    private fun setFragment(
        tabLayout: TabLayout,
        viewPager: ViewPagerForScrollView,
        fragmentList: MutableList<Fragment>,
        titles: MutableList<String>
    ) {
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        viewPager.removeAllViews()
        viewPager.adapter = BaseFragmentStateAdapter(supportFragmentManager, fragmentList, titles)
        // Keeps every category page alive. For example, 4 titles give a limit of 4, so switching
        // tabs never recreates a fragment.
        viewPager.offscreenPageLimit = titles.size
        // The pager sizes itself to one page at a time: page 0 first, then the selected tab's page
        // in onTabSelected.
        viewPager.resetHeight(0)
        // setupWithViewPager creates one tab per adapter title. The loop below then swaps in
        // custom TextViews that these listeners restyle.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.resetHeight(tab.position)
                // The cast relies on the loop below having set a TextView as every tab's custom
                // view.
                val customView: TextView = tab.customView as TextView //获取到对应的view
                customView.setTextColor(
                    ContextCompat.getColor(
                        this@DiabetesHomeActivity,
                        R.color.color3
                    )
                )
                val textPaint = customView.paint
                // A stroke width of 1 with FILL_AND_STROKE thickens the glyphs to mark the
                // selected tab. Setting it back to 0 in onTabUnselected restores normal weight.
                textPaint.strokeWidth = 1.0F  //选中时的字体粗度
                textPaint.style = Paint.Style.FILL_AND_STROKE
                //用户点击首页-"健康资讯"上tab的埋点
                MobClickManager.onEventObject(
                    this@DiabetesHomeActivity,
                    "home_jkzx_category_tap",
                    "Category_Name",
                    customView.text
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView: TextView = tab.customView as TextView //获取到对应的view
                customView.setTextColor(Color.parseColor("#7F7F7F"))
                val textPaint = customView.paint
                textPaint.strokeWidth = 0F  //未选中时的字体粗度
                textPaint.style = Paint.Style.FILL_AND_STROKE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // The listener is added after setupWithViewPager has already selected position 0, so the
        // initial selection never fires it. Tab 0 is therefore given the selected style here by
        // hand.
        for (currentPosition in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(currentPosition)
            if (tab != null) {
                // home_custom_tab_item's root must itself be a TextView, because getTabView
                // returns the inflated root and it is cast here.
                val tabView: TextView =
                    getTabView(currentPosition, titles[currentPosition]) as TextView
                val textPaint = tabView.paint
                if (currentPosition == 0) {
                    tabView.setTextColor(ContextCompat.getColor(this, R.color.color3))
                    textPaint.strokeWidth = 1F  //选中时的字体粗度
                } else {
                    tabView.setTextColor(Color.parseColor("#7F7F7F"))
                    textPaint.strokeWidth = 0F  //未选中时的字体粗度
                }
                textPaint.style = Paint.Style.FILL_AND_STROKE
                tab.customView = tabView
            }
        }
    }

    private fun getTabView(currentPosition: Int, title: String): View? {
        val tabLayoutInflater: LayoutInflater = LayoutInflater.from(this)
        // Inflated with no parent, since TabLayout adopts the view when it is set as the tab's
        // custom view.
        val tabItemBinding: View = tabLayoutInflater.inflate(R.layout.home_custom_tab_item, null)
        val dynamicView: TextView = tabItemBinding.findViewById(R.id.tab_item_textview)
        dynamicView.text = title
        return tabItemBinding
    }

    /**
     * Stops the pull-to-refresh indicator first. An empty list shows the no-doctor layout instead
     * of calling setList.
     */
    private fun showDoctorData(data: List<Doctor>) {
        vBinding.refreshLayout.finishRefresh()
        if (data.isNullOrEmpty()) {
            doctorAdapter?.setEmptyView(R.layout.nodoctor_empty_layout)
        } else {
            doctorAdapter?.setList(data)
        }
    }

    /**
     * An empty list returns early and leaves the previous tabs in place. Each tag becomes one
     * fragment, built from its index, classifyId and toId, with classifyName as its tab title, so
     * fragments and titles stay aligned by position.
     */
    private fun showKnowledgeData(data: List<NewsTag>) {
        if (data.isNotEmpty()) {
            val titlelist = ArrayList<String>()
            val fragments = ArrayList<Fragment>()
            for (i: Int in data.indices) {
                val item = data[i]
                item?.run {
                    fragments.add(
                        DiabetesKnowledgeListFragment<cn.taltelor.haoyi.newnative.base.BasePresenter<*>>(
                            vBinding.viewpagerKnowledge,
                            i,
                            this.classifyId,
                            this.toId
                        )
                    )
                    titlelist.add(this.classifyName)
                }

            }
            setFragment(vBinding.tabKnowledge, vBinding.viewpagerKnowledge, fragments, titlelist)
        }
    }

    /**
     * One image URL is collected per banner in list order. The click index i therefore maps
     * straight back to data[i] for its forward URL and title.
     */
    private fun showBannerData(data: List<HomeBanner>) {
        if (data.isNotEmpty()) {
            val arrayList = ArrayList<String>()
            for (bannerItem in data) {
                arrayList.add(bannerItem.imageUrl)
            }
            vBinding.viewpagerBanner.setData(
                arrayList,
                object : CarouselViewPager.ImageCycleViewListener {
                    override fun onImageClick(s: String?, i: Int, view: View?) {
                        UrlUtil.openWeb(this@DiabetesHomeActivity, data[i].forwardUrl, "设备")
                        //首页banner的埋点
                        MobClickManager.onEventObject(
                            this@DiabetesHomeActivity,
                            "home_banner_tap",
                            "Banner_Name",
                            data[i].title
                        )
                    }
                })
        }
    }

    /**
     * A null payload changes nothing. Each section is updated only when its list is non-null, so a
     * missing section keeps what it showed before.
     */
    override fun showHomeData(data: DiabetesHomeData?) {
        if (data != null) {
            if (data.staffIndexList != null) {
                showDoctorData(data.staffIndexList!!)
            }
            if (data.bannerList!=null) {
                showBannerData(data.bannerList!!)
            }
            if (data.gclassifyRecList!=null) {
                showKnowledgeData(data.gclassifyRecList!!)
            }


            // A default member counts only if it has a non-empty id.
            if (data.defaultFamilyMember != null && !data.defaultFamilyMember!!.id.isNullOrEmpty()){
                // Adopt the default member when nothing is selected yet or it is the same person.
                // Example: with no selection and default "A", A is copied in and the monitoring
                // data embedded in this response is shown. With "B" picked and default "A", the
                // else branch keeps B and asks the presenter for B's blood sugar.
                if (familyMemberInfo.id.isNullOrEmpty() || familyMemberInfo.id == data.defaultFamilyMember!!.id){
                    familyMemberInfo.id = data.defaultFamilyMember!!.id
                    familyMemberInfo.name = data.defaultFamilyMember!!.name
                    familyMemberInfo.currentAge = data.defaultFamilyMember!!.currentAge
                    familyMemberInfo.sex =  data.defaultFamilyMember!!.sex
                    vBinding.tvMember.text = data.defaultFamilyMember!!.name
                    data.defaultFamilyMember!!.portrait?.let {
                        ImageLoaderUtil.displayCircle(mContext, vBinding.ivHeadicon, it)
                    }

                    showBloodSugarData(data.heathMonitoringDetailData)

                }else{
                    mPresenter.getBloodSugarData(familyMemberInfo.id!!)
                }
            }else{
                // With no usable default member, the label and blood-sugar card are reset and the
                // selection dialog opens. This branch does not look at familyMemberInfo.
                vBinding.tvMember.text = "选择家庭成员"
                initBloodSugarData()
                showMemberSelectDialog()
            }
        }
    }

    /**
     * Brings the card back to its placeholder state. showBloodSugarData calls this first, so any
     * field a record leaves unset shows these defaults.
     */
    fun initBloodSugarData() {
        vBinding.tvBloodsugarWarning.text = "暂无记录"
        vBinding.tvBloodsugarWarning.setTextColor(getColor(R.color.hint_text))
        vBinding.tvBloodsugarValue.text = "--"
        vBinding.tvBloodsugarUnit.text = "mmol/L"
        vBinding.tvStandardValue.text = "标准值 4.4-7.8 mmol/L"
        vBinding.tvWarmtipsDefault.visibility = View.VISIBLE
        vBinding.tvWarmtips.visibility = View.GONE
        vBinding.tvExpand.visibility = View.GONE
        //血糖状态的图标
        var mClipDrawable = vBinding.ivBloodsugarLevel.drawable
        // Level 0 is the baseline. The branches in showBloodSugarData set the same drawable's
        // level to 10, 50 or 90.
        mClipDrawable.level = 0
        vBinding.ivBloodsugarLevel.setImageDrawable(mClipDrawable)
    }

    /**
     * Each detailList entry overwrites the same views, so the last entry wins. For example, with
     * two entries, only the second is shown. A null source or a null list leaves the reset
     * placeholders.
     */
    override fun showBloodSugarData(data: HealthMonitorSource?) {
        initBloodSugarData()
        if (data != null && data.detailList != null) {
            for (datalist in data.detailList!!) {
                //详情列表,如：血糖
                vBinding.tvBloodsugarWarning.text = datalist.indicateDesc //状态
                vBinding.tvBloodsugarValue.text = datalist.indexValue //检测值
                vBinding.tvBloodsugarUnit.text = datalist.indexUnit
                // For example, min 4.4, max 7.8 and unit mmol/L give "标准值 4.4~7.8mmol/L". Unlike
                // the default text, there is no space before the unit.
                vBinding.tvStandardValue.text =
                    "标准值 ${datalist.indexMinValue}~${datalist.indexMaxValue}" + datalist.indexUnit
                // The default tips are hidden as soon as a record exists. The warning tips stay
                // hidden from the reset unless the abnormal warning has non-empty text.
                vBinding.tvWarmtipsDefault.visibility = View.GONE
                //异常警告
                if (datalist.abnormalWarning != null) {
                    if (!datalist.abnormalWarning?.context.isNullOrEmpty()) {
                        vBinding.tvWarmtips.text =
                            Html.fromHtml(datalist.abnormalWarning?.context, Html.FROM_HTML_MODE_LEGACY)
                        vBinding.tvWarmtips.visibility = View.VISIBLE
                        vBinding.tvExpand.visibility = View.VISIBLE
                    }
                }

                //血糖状态的图标
                var mClipDrawable = vBinding.ivBloodsugarLevel.drawable
                // A known indicate value replaces the indicateDesc text with a fixed label and
                // colour. Any other value keeps indicateDesc, the reset hint colour and level 0.
                when (datalist.indicate) {
                    "LOW" -> { //LOW 血糖偏低
                        mClipDrawable.level = 10
                        vBinding.tvBloodsugarWarning.text = "血糖偏低"
                        vBinding.tvBloodsugarWarning.setTextColor(getColor(R.color.orange_warning))
                    }
                    "NORMAL" -> { //NORMAL 正常
                        mClipDrawable.level = 50
                        vBinding.tvBloodsugarWarning.text = "血糖正常"
                        vBinding.tvBloodsugarWarning.setTextColor(getColor(R.color.green_warning))
                    }
                    "HEIGHT" -> { //HEIGHT 偏高
                        mClipDrawable.level = 90
                        vBinding.tvBloodsugarWarning.text = "血糖偏高"
                        vBinding.tvBloodsugarWarning.setTextColor(getColor(R.color.red_warning))
                    }
                }
                // The drawable's level was changed in place. Setting it on the ImageView again
                // applies the new level to the state icon.
                vBinding.ivBloodsugarLevel.setImageDrawable(mClipDrawable)
            }
        }
    }

    override fun loadingFinish() {
        TODO("Not yet implemented")
    }

    override fun showFailed(message: String?) {
        TODO("Not yet implemented")
    }
}
