/*
 * Maps the indicator strings HEIGHT, NORMAL and LOW to a color resource, an arrow glyph or a
 * numeric level. Matching is exact and case-sensitive, and any other string gets the NORMAL
 * result.
 */
package cn.taltelor.haoyi.newnative.diabetes.helper

import cn.taltelor.haoyi.R

object BloodPressureHelper {

    private const val HEIGHT = 100
    private const val NORMAL = 44
    private const val LOW = 1

    //获取指标背景颜色
    fun getIndicateColor(indicate: String): Int = when (indicate) {
        "HEIGHT" -> R.color.blood_sugar_height
        "NORMAL" -> R.color.blood_sugar_normal
        "LOW" -> R.color.blood_sugar_low
        else -> R.color.blood_sugar_normal
    }

    //获取指标Icon
    fun getIndicateIcon(indicate: String): String = when (indicate) {
        "HEIGHT" -> "↑"
        "NORMAL" -> ""
        "LOW" -> "↓"
        else -> ""
    }

    //获取level数字
    fun getLevel(indicate: String): Int = when (indicate) {
        "HEIGHT" -> HEIGHT
        "NORMAL" -> NORMAL
        "LOW" -> LOW
        else -> NORMAL
    }

    /**
     * Unlike getIndicateColor, this maps NORMAL, null and unknown strings to light_text, so only
     * HEIGHT and LOW stand out in a table.
     */
    fun getTableIndicateColor(indicate: String?): Int = when (indicate) {
        "HEIGHT" -> R.color.blood_sugar_height
        "LOW" -> R.color.blood_sugar_low
        else -> R.color.light_text
    }

}
