/*
 * Mutable counterpart of HealthData: one record's source, device and time plus its
 * HealthMonitorData entries.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class HealthMonitorSource {
    /**
     * Null until assigned, unlike the string fields.
     */
    var detailList: List<HealthMonitorData>? = null

    var dataSource: String = ""

    var dataSourceDesc: String = ""

    var deviceBrand: String = ""

    var deviceId: String = ""

    var id: String = ""

    var monitoringCategory: String = ""

    var recordTime: String = ""

}
