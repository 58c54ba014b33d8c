/*
 * Pairs an index code with its value, both held as strings.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class BloodSugarDetail(
    val indexCode: String,
    val indexValue: String
)
