/*
 * Holds one stored blood-sugar record: its id, data source, device fields, category, record time
 * and detailed readings.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

data class BloodSugarData(
    val dataSource: String,
    val dataSourceDesc: String,
    val detailList: List<BloodSugarInfo>,
    val deviceBrand: Any,
    val deviceId: Any,
    val id: String,
    val monitoringCategory: String,
    val recordTime: String
)
