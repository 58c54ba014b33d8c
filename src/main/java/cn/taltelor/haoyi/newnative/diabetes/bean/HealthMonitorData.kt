/*
 * Mutable reading of one index, mirroring HealthInfo's field names but with every value a string
 * defaulting to empty.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class HealthMonitorData {
    /**
     * Stays null when no warning is set.
     */
    var abnormalWarning: AbnormalWarning? = null

    var indexCode = ""

    var indexMaxValue: String = ""

    var indexMinValue: String = ""

    var indexName: String = ""

    var indexUnit = ""

    var indexValue = ""

    var indicate: String = ""

    var indicateDesc: String = ""

    /**
     * Warning title and body text, both starting empty.
     */
    class AbnormalWarning {
        var context: String = ""

        var title: String = ""
    }
}
