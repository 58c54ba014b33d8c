package com.pelrerel.haoyi.healthtool.bean

/**
 * 血压工具检测结果
 * @property id 唯一ID
 * @property patientName 被测用户性名
 * @property patientGender 被测用户性别
 * @property patientAge 被测用户年龄
 * @property patientHeight 被测用户身高
 * @property patientWeight 被测用户体重
 * @property patientBmi 被测用户BMI
 * @property formStatus 表单状态
 * @property userMobile 用户的手机号
 */
data class BloodPressureToolTestData(
    val bloodPressureEvaluatingResults: List<BloodPressureEvaluatingResult>,
    val bloodPressureFormDetails: List<BloodPressureFormDetail>,
    val bloodPressureSuggestions: List<BloodPressureSuggestion>,
    val formStatus: String,
    val id: String,
    val patientAge: Int,
    val patientBmi: String,
    val patientGender: Int,
    val patientHeight: String,
    val patientName: String,
    val patientWeight: String,
    val userMobile: String
)
