package cn.taltelor.haoyi.activity.data.model;

/**
 * 血压最新数据返回 类
 */
public class BloodPressureLatestResponse extends BloodPressureResponse {
}
