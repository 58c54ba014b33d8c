/*
 * Shows a month calendar of one family member's blood pressure self-tests and the records for a
 * chosen day. start passes the member id in the "member_id" extra, and initData reads it back.
 * initData asks the presenter for the current month's grid and today's records. The presenter
 * answers through setDateList, setCalendarRecord, setDateText and setRecordList, and these
 * callbacks fill two adapters that initView must already have created. clickPosition is shared by
 * the grid renderer, the click listener and setDateList: -2 means "select today", -1 means nothing
 * is selected after changing month, and any other value is the highlighted cell.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.taltelor.baselibrary.utils.TimeUtil
import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.databinding.ActivityBloodPressureCalendarBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendar
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendarDetail
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendarRecord
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodPressureCalendarContract
import cn.taltelor.haoyi.newnative.diabetes.helper.BloodPressureHelper
import cn.taltelor.haoyi.newnative.diabetes.presenter.BloodPressureCalendarPresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList
import java.util.Date

/**
 * 血压自测日历页面
 */
class BloodPressureCalendarActivity :
    MyBaseActivity<ActivityBloodPressureCalendarBinding, BloodPressureCalendarPresenter>(),
    BloodPressureCalendarContract.View,
    View.OnClickListener {

    companion object {
        //跳转方法
        fun start(context: Context, familyMemberId: String) {
            // The member id travels under the "member_id" key, which initData reads back with the
            // same key.
            val intent = Intent()
            intent.putExtra("member_id", familyMemberId)
            intent.setClass(context, BloodPressureCalendarActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun useViewBinding(): Boolean = true

    override fun getLayoutId(): Int = 0

    override fun attachPresenterView() {
        // The presenter is created and given this view so that its results come back through the
        // View callbacks below.
        mPresenter = BloodPressureCalendarPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("血压自测日历")
        list = ArrayList()
        // This is the day-cell adapter, and it starts with the empty list, which setDateList later
        // replaces.
        mAdapter = object : BaseQuickAdapter<BloodPressureCalendar, BaseViewHolder>(
            R.layout.item_blood_pressure_calendar,
            list
        ) {
            override fun convert(holder: BaseViewHolder, item: BloodPressureCalendar) {
                // A "yyyy-MM-dd" value keeps only its day, with any leading zero removed: a day
                // part of "07" becomes "7". A value that does not split into three parts is shown
                // whole.
                var date = item.date
                if (!TextUtils.isEmpty(date)) {
                    val temp = date.split("-".toRegex()).toTypedArray()
                    if (temp.size == 3) {
                        date = temp[2]
                        if (!TextUtils.isEmpty(date) && date.startsWith("0")) {
                            date = date.substring(1)
                        }
                    }
                }
                holder.setText(R.id.data_TextView, date)
                if (item.currentMonth) {
                    holder.setTextColorRes(R.id.data_TextView, R.color.color3)
                } else {
                    holder.setTextColorRes(R.id.data_TextView, R.color.colorC)
                }
                // The selected-cell branch overrides the month colour set above. The else branch
                // must reset the background, because recycled holders may still carry the green
                // shape.
                if (holder.adapterPosition == clickPosition) {
                    holder.setTextColorRes(R.id.data_TextView, R.color.white)
                    holder.setBackgroundResource(R.id.ll_date, R.drawable.shape_bg_green_r16)
                } else {
                    holder.setBackgroundColor(R.id.ll_date, Color.WHITE)
                }
                // The flag appears only on days that setCalendarRecord marked with isSave.
                holder.setVisible(R.id.tv_flag, item.isSave)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            clickPosition = position
            // The whole grid is redrawn so that the previously highlighted cell loses its
            // highlight.
            adapter.notifyDataSetChanged()
            //获取点击日期的血压自测记录
            val item = adapter.data[position] as BloodPressureCalendar
            mPresenter.getBloodPressureRecord(item.date, familyMemberId)
        }
        // Seven columns lay the days out one week per row.
        vBinding.recy.layoutManager = GridLayoutManager(this, 7)
        vBinding.recy.adapter = mAdapter
        // This is the record list for the selected day; each row shows the systolic, diastolic and
        // heart-rate values with an indicator.
        mAdapterRecord = object :
            BaseQuickAdapter<BloodPressureCalendarDetail, BaseViewHolder>(
                R.layout.item_blood_pressure_record) {
            override fun convert(
                holder: BaseViewHolder,
                item: BloodPressureCalendarDetail
            ) {
                //测量时间
                holder.setText(R.id.tv_time, item.recordTime)
                //来源
                holder.setText(R.id.tv_dataSourceDesc, "")
                //收缩压
                holder.setText(R.id.tv_high_pressure, item.highPressureValue)
                //收缩压判断
                holder.setVisible(
                    R.id.tv_high_indicate, BloodPressureHelper.getIndicateColor(
                        item.highPressureIndicate) != R.color.blood_sugar_normal)
                //收缩压判断
                holder.setTextColorRes(
                    R.id.tv_high_indicate, BloodPressureHelper.getIndicateColor(
                        item.highPressureIndicate))
                holder.setText(
                    R.id.tv_high_indicate, BloodPressureHelper.getIndicateIcon(
                        item.highPressureIndicate))
                //舒张压
                holder.setText(R.id.tv_low_pressure, item.lowPressureValue)
                //舒张压判断
                holder.setVisible(
                    R.id.tv_low_indicate, BloodPressureHelper.getIndicateColor(
                        item.lowPressureIndicate) != R.color.blood_sugar_normal)
                holder.setTextColorRes(
                    R.id.tv_low_indicate,
                    BloodPressureHelper.getIndicateColor(item.lowPressureIndicate))
                holder.setText(
                    R.id.tv_low_indicate, BloodPressureHelper.getIndicateIcon(
                        item.lowPressureIndicate))
                //心率
                holder.setText(R.id.tv_heart, item.heartRateValue)
                //心率判断
                holder.setVisible(
                    R.id.tv_heart_indicate,
                    BloodPressureHelper.getIndicateColor(item.heatRateIndicate) != R.color.blood_sugar_normal)
                holder.setTextColorRes(
                    R.id.tv_heart_indicate, BloodPressureHelper.getIndicateColor(
                        item.heatRateIndicate))
                holder.setText(
                    R.id.tv_heart_indicate, BloodPressureHelper.getIndicateIcon(item.heatRateIndicate))
            }
        }
        vBinding.recyRecord.layoutManager = LinearLayoutManager(this)
        vBinding.recyRecord.adapter = mAdapterRecord
        vBinding.ivLastDate.setOnClickListener(this)
        vBinding.ivNextDate.setOnClickListener(this)
    }

    override fun initData() {
        familyMemberId = intent.getStringExtra("member_id") ?: ""
        // The calendar starts on the month containing now, and the record list starts on today.
        currentDate = Date()
        //获取月日历数据
        mPresenter.getMonthDay(currentDate, familyMemberId)
        //获取当天血压自测记录
        mPresenter.getBloodPressureRecord(TimeUtil.getToday(), familyMemberId)
    }

    override fun loadingFinish() {
        TODO("Not yet implemented")
    }

    override fun showFailed(message: String) {
        // Presenter errors are only shown as a long toast; the lists keep whatever they held
        // before.
        ToastUitl.showLong(message)

    }

    override fun setDateList(dateList: List<BloodPressureCalendar>) {
        //如果日历选中日期没有选择，则显示默认选中日期
        if (clickPosition == -2) {
            //有选中的，就设置成选中的日期
            for ((index, item) in dateList.withIndex()) {
                // A compare result of 0 means the entry's date equals today's date in "yyyy-MM-dd"
                // form. If several entries match, the last one wins.
                if (TimeUtil.compare_date2(
                        item.date, TimeUtil.getCurrentDate(
                            "yyyy-MM-dd")) == 0) {
                    clickPosition = index
                }
            }
        }
        mAdapter.setList(dateList)
    }

    /**
     * 展示月份日历血压自测记录
     */
    override fun setCalendarRecord(dataList: List<BloodPressureCalendarRecord>) {
        // Marking depends on mAdapter.data already holding this month's cells. If this callback
        // arrives before setDateList, no cell matches.
        if (dataList.isNotEmpty()) {
            for (bean in mAdapter.data) {
                for (result in dataList) {
                    // Matching is exact string equality between the cell's date and recordTime,
                    // and the inner loop stops at the first hit.
                    if (bean.date == result.recordTime) {
                        bean.date = result.recordTime
                        bean.isSave = true
                        break
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun setDateText(date: String) {
        // The month heading text comes ready-formatted from the presenter.
        vBinding.monthTextView.text = date
    }

    /**
     * 设置日期选中血压自测记录
     */
    override fun setRecordList(dataList: List<BloodPressureCalendarDetail>) {
        // An empty result clears the previous day's records.
        mAdapterRecord.setList(dataList)
    }

    //当前日历时间
    lateinit var currentDate: Date

    //日历数据
    lateinit var list: MutableList<BloodPressureCalendar>

    //总日历数据适配器
    lateinit var mAdapter: BaseQuickAdapter<BloodPressureCalendar, BaseViewHolder>

    //选中的血压自测记录
    lateinit var mAdapterRecord: BaseQuickAdapter<BloodPressureCalendarDetail, BaseViewHolder>

    //家庭成员ID
    private var familyMemberId = ""

    //默认选中时间
    var clickPosition = -2

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_last_date -> {
                //点击上个月
                clickPosition = -1
                // Moves one month back; getNextMonth below moves one month forward.
                currentDate = TimeUtil.getLastMonth(currentDate)
                // Only the month grid is reloaded here; the record list below it keeps the last
                // selected day's records until another cell is tapped.
                mPresenter.getMonthDay(currentDate, familyMemberId)
            }
            R.id.iv_next_date -> {
                //点击下个月
                clickPosition = -1
                currentDate = TimeUtil.getNextMonth(currentDate)
                mPresenter.getMonthDay(currentDate, familyMemberId)
            }
        }
    }
}
