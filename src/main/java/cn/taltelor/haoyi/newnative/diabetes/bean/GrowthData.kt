/*
 * Holds one growth record as mutable strings; every field starts empty, not null.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class GrowthData {
    var id: String = ""

    var bmi: String = ""

    var currentAge = ""

    var headCircumference = ""

    var height = ""

    var memberId = ""

    var recordDate = ""

    var waistline = ""

    var weight = ""

}
