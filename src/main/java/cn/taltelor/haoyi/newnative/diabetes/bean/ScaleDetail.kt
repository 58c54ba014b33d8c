package cn.taltelor.haoyi.newnative.diabetes.bean

class ScaleDetail
/**
 * @param indexCode  指标编号（参考相应血压接口）
 * @param indexValue 指标值（整型字符串格式）
 */(
    val indexCode: String,
    val indexValue: String
)
