/*
 * Response wrapper whose data field holds a single Doctor, alongside the fields inherited from
 * CommonResponse.
 */
package cn.taltelor.haoyi.activity.data.model;

import cn.taltelor.haoyi.commons.data.CommonResponse;

/**
 * 医生信息返回
 */
public class DoctorResponse extends CommonResponse {

    private Doctor data;

    public Doctor getData() {
        return data;
    }

    public void setData(Doctor data) {
        this.data = data;
    }
}
