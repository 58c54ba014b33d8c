/*
 * Declares what a blood pressure calendar view accepts: a date label, calendar day entries, detail
 * records and per-calendar records, each given as a whole list. It also declares a presenter base
 * typed on that view.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendar
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendarDetail
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendarRecord

class BloodPressureCalendarContract {

    interface View : BaseView {
        fun setDateText(date: String)

        fun setDateList(dateList: List<BloodPressureCalendar>)

        fun setRecordList(dateList: List<BloodPressureCalendarDetail>)

        fun setCalendarRecord(dateList: List<BloodPressureCalendarRecord>)
    }

    abstract class Presenter : BasePresenter<View>()
}
