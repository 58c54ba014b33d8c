/*
 * Builds a month calendar grid for blood-pressure readings, then loads the day marks for that grid
 * and, on request, the readings of a single day. getMonthDay is the entry point. It sends the
 * "year年month月" title to the view, fills one cell per day of the month, pads the grid with days
 * from the previous and next months, and passes the list to the view. It then calls
 * getBloodPressureCalendar with the first and last cell dates as the range. Every response goes to
 * the view held by mViewRef and is dropped if that reference is empty.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import android.util.Log
import cn.taltelor.baselibrary.utils.TimeUtil
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendar
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendarDetail
import cn.taltelor.haoyi.newnative.diabetes.bean.BloodPressureCalendarRecord
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodPressureCalendarContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo
import java.util.Date

class BloodPressureCalendarPresenter : BloodPressureCalendarContract.Presenter(){
    /**
     * @description 获取日历血压正常异常信息
     */
    private fun getBloodPressureCalendar(startTime: String, endTime: String, familyMemberId: String) {
        // Asks for the records from startTime to endTime for one family member. The request is
        // tagged with the current view, so OkGo can cancel it by that tag.
        OkGo.get<BaseResponse<List<BloodPressureCalendarRecord>>>("https://api.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/calendar")
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("familyMemberId", familyMemberId)
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<List<BloodPressureCalendarRecord>>>() {
                    override fun onNext(response: BaseResponse<List<BloodPressureCalendarRecord>>) {
                        mViewRef.get()?.apply {
                            // A null data field is skipped, so the view keeps whatever marks it
                            // already has.
                            response.data?.let { setCalendarRecord(it) }
                        }
                    }

                    override fun onError(msg: String) {
                        mViewRef.get()?.apply {
                            showFailed(msg)
                        }
                    }

                })
    }

    /**
     * Loads the readings of one day. datetime is sent exactly as given, so the caller must pass it
     * in the format the server expects.
     */
    fun getBloodPressureRecord(datetime: String, familyMemberId: String) {
        OkGo.get<BaseResponse<List<BloodPressureCalendarDetail>>>("https://api.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/calendar/datetime")
                .params("datetime", datetime)
                .params("familyMemberId", familyMemberId)
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<List<BloodPressureCalendarDetail>>>() {
                    override fun onNext(response: BaseResponse<List<BloodPressureCalendarDetail>>) {
                        mViewRef.get()?.apply {
                            // Only a non-null list reaches setRecordList. Failures go to
                            // showFailed instead.
                            response.data?.let { setRecordList(it) }
                        }
                    }

                    override fun onError(msg: String) {
                        mViewRef.get()?.apply {
                            showFailed(msg)
                        }
                    }

                })
    }

    fun getMonthDay(date: Date, familyMemberId: String){
        try {
            // The date is formatted as yyyy-MM-dd and split on "-". The month keeps its text form
            // here so a leading zero can be stripped for the title, for example "04" becomes "4".
            var dateStr = TimeUtil.getStringByFormat(date, "yyyy-MM-dd")
            val arrDate = dateStr.split("-".toRegex()).toTypedArray()
            val nowYear = arrDate[0].toInt()
            var nowMonth = arrDate[1]
            if (nowMonth.startsWith("0")) {
                nowMonth = nowMonth.substring(1, nowMonth.length)
            }
            mViewRef.get()?.setDateText("${nowYear}年${nowMonth}月")

            // month is 1-based, so TimeUtil.getFirstDayWeek is given month - 1.
            val month = nowMonth.toInt()
            val monthDays = TimeUtil.getDaysOfMonth(date)
            Log.d("initData", "monthDays:" + monthDays)
            // The adjusted value is used as the number of previous-month days placed before day 1.
            // For example, a value of 3 prepends three earlier dates.
            val firstDayWeek = TimeUtil.getFirstDayWeek(nowYear, month - 1) - 1
            Log.d("initData", "firstDayWeek:" + firstDayWeek)

            /**
             * 这部分是需要描点的数据
             */
            val dateList = mutableListOf<BloodPressureCalendar>()
            // lastDay and firstDay hold the formatted first and last dates of the month. They are
            // the anchors the two padding loops count from.
            var lastDay = ""
            var firstDay = ""

            // Each day gets a cell flagged currentMonth. Month and day are zero-padded to two
            // digits so the text matches yyyy-MM-dd, for example month 4, day 7 gives "-04-07".
            for (m in 1..monthDays) {
                val calendar = BloodPressureCalendar()
                var m1 = ""
                var d1 = ""
                m1 = month.toString() + ""
                if (m1.length < 2) {
                    m1 = "0$m1"
                }
                d1 = m.toString() + ""
                if (d1.length < 2) {
                    d1 = "0$d1"
                }
                val time = nowYear.toString() + "-" + m1 + "-" + d1
                if (m == 1) {
                    firstDay = time
                } else if (m == monthDays) {
                    lastDay = time
                }
                calendar.date = time
                calendar.currentMonth = true
                dateList.add(calendar)
            }
            // The loop walks backward from firstDay. i = 0 gives the day before the 1st and is
            // inserted at index 0. i = 1 gives the day before that, also inserted at index 0, so
            // the prepended dates end up in ascending order.
            for (i in 0 until firstDayWeek) {
                val result1 = TimeUtil.getAddNDayResultByYMD2(firstDay, -(i + 1))
                val calendar = BloodPressureCalendar()
                calendar.date = result1
                calendar.currentMonth = false
                //加到头部
                dateList.add(0, calendar)
            }
            // The number of trailing cells is 6 minus TimeUtil.dateToWeek(lastDay). For example, a
            // result of 4 adds the two following dates, each one day further on.
            val lastDayWeek = 6 - TimeUtil.dateToWeek(lastDay)
            for (j in 0 until lastDayWeek) {
                val result2 = TimeUtil.getAddNDayResultByYMD2(lastDay, j + 1)
                val calendar = BloodPressureCalendar()
                calendar.date = result2
                calendar.currentMonth = false
                dateList.add(calendar)
            }
            // The grid is shown before any records arrive. The marks come later through
            // setCalendarRecord.
            mViewRef.get()?.setDateList(dateList)
            // The range runs from the first padded cell to the last, so days outside the month are
            // also queried.
            getBloodPressureCalendar(dateList[0].date, dateList[dateList.size - 1].date, familyMemberId)
        } catch (e: Exception) {
            // Any exception, such as a failed parse or index, is only printed. The steps after the
            // failing one do not run.
            e.printStackTrace()
        }

    }
}
