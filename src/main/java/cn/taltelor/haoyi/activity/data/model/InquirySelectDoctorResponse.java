/*
 * Response wrapper holding a list of InquirySelectDoctor entries; the field is declared as
 * ArrayList, so the setter needs that concrete type.
 */
package cn.taltelor.haoyi.activity.data.model;

import cn.taltelor.haoyi.commons.data.CommonResponse;

import java.util.ArrayList;

/**
 * 选择医生返回 类
 */
public class InquirySelectDoctorResponse extends CommonResponse {

    private ArrayList<InquirySelectDoctor> data;

    public ArrayList<InquirySelectDoctor> getData() {
        return data;
    }

    public void setData(ArrayList<InquirySelectDoctor> data) {
        this.data = data;
    }
}
