package cn.taltelor.haoyi.activity.data.model;

import cn.taltelor.haoyi.utils.gson.DateTimeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.util.Date;

/**
 * 血压上传请求 类, serialized to JSON by HttpRequestUtils.post.
 */
public class BloodPressureRequest {

    /**
     * There are no getters, so Gson reads the fields directly: each field name is a JSON key, and
     * renaming one changes the request.
     */
    private int high;

    private int low;

    /**
     * Written through DateTimeAdapter, so the server gets the DateUtils date-time text rather than
     * Gson's locale-dependent default.
     */
    @JsonAdapter(DateTimeAdapter.class)
    private Date monitorTime;

    /**
     * A pulse that is never set is an int 0 and goes out as 0.
     */
    private int pulse;

    private String userId;

    public void setHigh(int high) {
        this.high = high;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public void setMonitorTime(Date monitorTime) {
        this.monitorTime = monitorTime;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
