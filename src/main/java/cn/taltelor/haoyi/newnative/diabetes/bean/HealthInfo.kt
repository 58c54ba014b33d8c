/*
 * Immutable reading of one index with value, unit and bounds; abnormalWarning is nullable and
 * indexMinValue is typed Any.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

data class HealthInfo(
    val abnormalWarning: AbnormalWarningInfo?,
    val indexCode: String,
    val indexMaxValue: String,
    val indexMinValue: Any,
    val indexName: String,
    val indexUnit: String,
    val indexValue: String,
    val indicate: String,
    val indicateDesc: String
)
