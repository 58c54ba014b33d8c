/*
 * One blood-pressure reading with heart rate and record time, plus an indicator string for each
 * value; every field is a string defaulting to empty.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class BloodPressureCalendarDetail {
    var healthMonitoringId: String = ""
    var heartRateValue: String = ""
    var highPressureValue: String = ""
    var lowPressureValue: String = ""
    var recordTime: String = ""
    var highPressureIndicate: String = ""
    var lowPressureIndicate: String = ""
    var heatRateIndicate: String = ""
}
