/*
 * Carries only a record time string, which defaults to empty.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class BloodPressureCalendarRecord {
    var recordTime: String = ""
}
