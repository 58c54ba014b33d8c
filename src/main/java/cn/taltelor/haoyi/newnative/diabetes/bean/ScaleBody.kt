/*
 * Read-only body grouping ScaleDetail entries with a member id, a monitoring category and a record
 * time.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class ScaleBody
/**
 * @param detailList (LOW_PRESSURE低压，HIGH_PRESSURE高压，HEART_RATE心率)
 */(
    val detailList: List<ScaleDetail>,
    val familyMemberId: String,
    val monitoringCategory: String,
    val recordTime: String
)
