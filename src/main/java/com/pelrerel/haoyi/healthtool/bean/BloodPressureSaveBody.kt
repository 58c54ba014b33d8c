package com.pelrerel.haoyi.healthtool.bean

/**
 *
 * @param bloodPressureFormDetails List<BloodPressureFormDetail> 血压表单详情
 * @param patientAge String
 * @param patientBmi String
 * @param patientGender Int
 * @param patientHeight String
 * @param patientName String
 * @param patientWeight String
 * @param userMobile String
 */
data class BloodPressureSaveBody(
    val bloodPressureFormDetails: List<BloodPressureFormDetail>,
    val patientAge: String,
    val patientBmi: String,
    val patientGender: Int,
    val patientHeight: String,
    val patientName: String,
    val patientWeight: String,
    val userMobile: String
)
