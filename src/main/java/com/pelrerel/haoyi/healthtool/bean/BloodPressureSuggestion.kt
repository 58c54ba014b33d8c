package com.pelrerel.haoyi.healthtool.bean

/**
 *
 * @param evaluationCode String 评估code
 * @param evaluationName String 评估名称
 * @param suggestion String 建议
 */
data class BloodPressureSuggestion(
    val evaluationCode: String,
    val evaluationName: String,
    val suggestion: String
)
