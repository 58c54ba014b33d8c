/*
 * Pairs an evaluation name with its suggestion text; both start empty and are never null.
 */
package com.pelrerel.haoyi.healthtool.bean

/**
 * 血压评估中的一项评估建议的结果
 */
class EvaluatingSuggestion {

    var evaluationName: String = ""

    // 评估建议
    var suggestion: String = "" //建议内容
}
