/*
 * Three index codes whose value strings equal their constant names.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

enum class ScaleType(val value: String) {
    HIGH_PRESSURE("HIGH_PRESSURE"), LOW_PRESSURE("LOW_PRESSURE"), HEART_RATE("HEART_RATE");
}
