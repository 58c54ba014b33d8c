/*
 * Immutable record tying HealthInfo entries to one source and record time; equality compares every
 * field.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

data class HealthData(
    val dataSource: String,
    val dataSourceDesc: String,
    val detailList: List<HealthInfo>,
    val deviceBrand: Any,
    val deviceId: Any,
    val id: String,
    val monitoringCategory: String,
    val recordTime: String
)
