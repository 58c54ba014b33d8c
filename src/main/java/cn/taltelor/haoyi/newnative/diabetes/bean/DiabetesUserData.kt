/*
 * Editable form state for one family member; clearData empties it so the same instance can be
 * reused.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

import com.pelrerel.haoyi.healthtool.bean.DiabetesRecordData

class DiabetesUserData {
    var diabetesTimeSlotDetails: List<DiabetesRecordData>? = null //各时段血糖记录
    var formStatus: String = ""
    var id: String = ""
    var familyMemberId: String = ""
    var patientAge: String = ""
    var patientGender: Int = -1
    var patientName: String = ""
    var patientWaistline: String = ""

    /**
     * Resets form fields and nulls the records list but leaves familyMemberId unchanged; gender
     * becomes 0 rather than the initial -1.
     */
    fun clearData() {
        diabetesTimeSlotDetails = null
        formStatus = ""
        id = ""
        patientAge = ""
        patientName = ""
        patientGender = 0
        patientWaistline = ""
    }
}
