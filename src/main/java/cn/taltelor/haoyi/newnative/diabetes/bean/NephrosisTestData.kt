/*
 * Mutable form record with patient details, two lab readings held as strings, status and account
 * fields, and an optional nested NephrosisTestResult holding summary, description and suggestion
 * text.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class NephrosisTestData {
    var nephropathySuggestions: NephrosisTestResult? = null
    var familyMemberId = ""
    var doctorUserId = "" //家医账号（手机号）
    var formStatus = "" //formStatus FULFILL 填报，SUBMIT为提交
    var patientName = ""
    var patientAge = ""
    var patientGender = 0 // 0-女、1-男、2-未知
    var serumCreatinine = ""
    var urineProtein = ""

    class NephrosisTestResult {
        var subjectName = "" //概述
        var subjectNameDesc = "" //描述
        var suggestion = "" //建议
    }
}
