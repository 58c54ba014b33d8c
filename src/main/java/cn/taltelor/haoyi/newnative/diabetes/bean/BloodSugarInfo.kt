/*
 * Describes one measured index with its name, unit, value, range bounds and indication text, plus
 * an abnormal warning that may be null.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

data class BloodSugarInfo(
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
