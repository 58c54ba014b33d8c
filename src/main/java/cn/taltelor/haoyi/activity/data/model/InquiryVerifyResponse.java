/*
 * Response wrapper carrying one InquiryVerifyData as its data, alongside the code and msg
 * inherited from CommonResponse.
 */
package cn.taltelor.haoyi.activity.data.model;

import cn.taltelor.haoyi.commons.data.CommonResponse;

/**
 * 问诊校验返回 类
 */
public class InquiryVerifyResponse extends CommonResponse {
    private InquiryVerifyData data;

    public InquiryVerifyData getData() {
        return data;
    }

    public void setData(InquiryVerifyData data) {
        this.data = data;
    }
}
