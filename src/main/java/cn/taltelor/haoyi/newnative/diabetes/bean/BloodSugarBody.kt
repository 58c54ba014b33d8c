/*
 * Groups index code and value readings with the family member, monitoring category and record
 * time.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class BloodSugarBody(
    val detailList: List<BloodSugarDetail>,
    val familyMemberId:String,
    val monitoringCategory:String,
    val recordTime:String
)
