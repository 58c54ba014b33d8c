/*
 * Response wrapper whose data holds a list of blood pressure entries, reusing the Data type nested
 * in BloodPressureResponse, on top of CommonResponse.
 */
package cn.taltelor.haoyi.activity.data.model;

import cn.taltelor.haoyi.commons.data.CommonResponse;

import java.util.List;

/**
 * 血压统计数据返回 类
 */
public class BloodPressureStatisticsResponse extends CommonResponse {

    private List<BloodPressureResponse.Data> data;

    public List<BloodPressureResponse.Data> getData() {
        return data;
    }

    public void setData(List<BloodPressureResponse.Data> data) {
        this.data = data;
    }
}
