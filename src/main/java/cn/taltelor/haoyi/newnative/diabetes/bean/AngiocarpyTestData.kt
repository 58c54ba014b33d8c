/*
 * Mutable holder for one patient's form inputs plus an optional nested result with subject name,
 * description and suggestion; every field has a default, so an empty instance is valid.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

class AngiocarpyTestData {
    class AngiocarpyTestResult {
        var subjectName: String = ""
        var subjectNameDesc: String = ""
        var suggestion: String = ""
    }

    /**
     * Stays null until a result object is assigned.
     */
    var cardiovascularFormResultData: AngiocarpyTestResult? = null
    /**
     * Nullable, so besides true and false these flags can also hold an unset state.
     */
    var patientDiabetes: Boolean? = null
    /**
     * Integer code starting at 0, unlike the string-typed numeric fields below.
     */
    var patientGender = 0
    var patientSmoking: Boolean? = null
    var familyMemberId: String = ""
    var formStatus: String = ""
    var patientAge: String = ""
    var patientBmi: String = ""
    var patientHeight: String = ""
    var patientName: String = ""
    var patientSystolic: String = ""
    var patientTotalCholesterol: String = ""
    var patientWeight: String = ""
}
