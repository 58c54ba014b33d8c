/*
 * Mutable holder for an optional list of Member records and two integer counts, max and residue;
 * every Member field starts empty or zero.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class MemberSuper {
    var list: List<Member>? = null
    var max = 0
    var residue = 0

    class Member {
        var defaultFlag = 0
        var patientGender =
            0 // 0-女、1-男、2-未知
        var relationId = ""
        var patientId = ""
        var userId = ""
        var patientName = ""
        var patientBirthday = ""
        var patientIdCard = ""
        var patientMobile = ""
    }
}
