package cn.taltelor.haoyi.activity.data.model;

import cn.taltelor.haoyi.commons.data.CommonResponse;
import cn.taltelor.haoyi.utils.gson.DateTimeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.util.Date;

/**
 * 血压数据返回 类: one reading under "data".
 */
public class BloodPressureResponse extends CommonResponse {

    /**
     * Null when the response has no "data".
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One reading as the health-monitor API returns it; a blank deviceId means it was typed in.
     */
    public static class Data {

        private String deviceId;

        /**
         * Read through DateTimeAdapter, the same text format that BloodPressureRequest sends.
         */
        @JsonAdapter(DateTimeAdapter.class)
        private Date monitorTime;

        /**
         * Each Index is null when its key is missing from the JSON.
         */
        private Index high;

        private Index low;

        /**
         * Optional; null when the reading has no pulse.
         */
        private Index pulse;

        public String getDeviceId() {
            return deviceId;
        }

        public Date getMonitorTime() {
            return monitorTime;
        }

        public Index getHigh() {
            return high;
        }

        public Index getLow() {
            return low;
        }

        /**
         * Callers must check for null before reading the value.
         */
        public Index getPulse() {
            return pulse;
        }
    }

    /**
     * One measured value: indexValue is an integer in text form, referenceResult e.g. "low".
     */
    public static class Index {

        /**
         * This is text and has to be parsed: "120" gives 120. Non-numeric text makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String indexValue;

        private String referenceResult;

        public String getIndexValue() {
            return indexValue;
        }

        public String getReferenceResult() {
            return referenceResult;
        }
    }
}
