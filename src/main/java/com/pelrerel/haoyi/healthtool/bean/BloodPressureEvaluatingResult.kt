package com.pelrerel.haoyi.healthtool.bean

/**
 * 血压评估结果
 * @param averageValue String
 * @param coefficientValue String
 * @param evaluationCode String
 * @param evaluationName String
 * @param standardDeviationValue String
 */
data class BloodPressureEvaluatingResult(
    val averageValue: String,
    val coefficientValue: String,
    val evaluationCode: String,
    val evaluationName: String,
    val standardDeviationValue: String
)
