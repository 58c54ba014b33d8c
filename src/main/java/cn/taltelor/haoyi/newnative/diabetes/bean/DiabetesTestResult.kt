/*
 * Holds the same patient form fields as DiabetesUserData, plus nullable lists of evaluation
 * suggestions and index results.
 */
package cn.taltelor.haoyi.newnative.diabetes.bean

import com.pelrerel.haoyi.healthtool.bean.DiabetesRecordData
import com.pelrerel.haoyi.healthtool.bean.EvaluatingSuggestion
import com.pelrerel.haoyi.healthtool.bean.EvaluationIndexResult

class DiabetesTestResult {
    var diabetesTimeSlotDetails: List<DiabetesRecordData>? = null //各时段血糖记录
    var evaluatingSuggestionsData: List<EvaluatingSuggestion>? = null//评估建议
    var evaluationIndexResultData: List<EvaluationIndexResult>? = null//评估指标结果
    var formStatus: String = ""
    var id: String = ""
    var familyMemberId: String = ""
    var patientAge: String = ""
    /**
     * Starts at -1, as in DiabetesUserData.
     */
    var patientGender: Int = -1
    var patientName: String = ""
    var patientWaistline: String = ""
}
