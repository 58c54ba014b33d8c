package com.pelrerel.haoyi.healthtool.bean

/**
 * 评估项检测结果
 * @property evaluationCode 评估项编号
 * @property evaluationName 评估索引
 * @property normalValue 正常值
 * @property resultValue 评估值
 */
class EvaluationIndexResult {


    /**
     * Every field defaults to an empty string rather than null; an empty value means it was never
     * set.
     */
    var evaluationCode: String = ""
    var evaluationName: String = ""
    var normalValue: String = ""

    // 评估值
    var resultValue: String = ""
}
