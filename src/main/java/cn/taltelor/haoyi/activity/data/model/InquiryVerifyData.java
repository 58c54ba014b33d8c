package cn.taltelor.haoyi.activity.data.model;

/**
 * 问诊校验数据. Nothing in the app reads its fields; it only types InquiryVerifyResponse.data.
 */
public class InquiryVerifyData {
}
