/*
 * Holds one blood glucose reading as four nullable text fields, each null until a caller sets it.
 */
package com.pelrerel.haoyi.healthtool.bean

/**
 * 血糖检查的患者数据
 */
class DiabetesRecordData {

    var diabetesRecordTime: String? = null           //血糖的测试时间

    // 血糖此检查类型
    var diabetesRecordType: String? = null

    // 血糖值
    var diabetesRecordValue: String? = null

    // 血糖描述
    var diabetesRecordDesc: String? = null
}
