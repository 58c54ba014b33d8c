/*
 * Mutable state of one calendar cell: date, weekday, current-month membership, selection and saved
 * flags.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class BloodPressureCalendar {
    var date: String = ""
    var currentMonth: Boolean = false
    var checked: Boolean = false
    var week: String = ""
    var isSave: Boolean = false
}
