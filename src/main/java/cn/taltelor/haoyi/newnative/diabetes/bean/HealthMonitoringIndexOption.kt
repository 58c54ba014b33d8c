/*
 * Picker entry whose displayed text is indexName; indexCode is carried but not shown.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

import com.contrarywind.interfaces.IPickerViewData

class HealthMonitoringIndexOption : IPickerViewData {
    var indexCode: String = ""
    var indexName: String = ""

    override fun getPickerViewText() = indexName
}
