package cn.taltelor.haoyi.activity.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One blood pressure reading, from the meter or typed in by the user. Stored in the local database
 * and passed to the result screen as an Intent extra under INTENT_KEY.
 */
public class BloodPressure implements Serializable {

    public static final String INTENT_KEY = "cn.taltelor.haoyi.activity.data.model.BloodPressure";

    /**
     * A fixed id keeps readings serialized earlier readable after compatible field changes, such
     * as an added field.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Null until setType is called.
     */
    private Type type;

    private String deviceId;

    /**
     * The Date object is stored and returned as-is, so changing it outside changes this reading.
     */
    private Date time;

    /**
     * 舒张压
     */
    private int low;

    /**
     * 收缩压
     */
    private int high;

    private int pulse;

    /**
     * Reference result of the systolic value as sent by the server, e.g. "low".
     */
    private String referenceResult;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public String getReferenceResult() {
        return referenceResult;
    }

    public void setReferenceResult(String referenceResult) {
        this.referenceResult = referenceResult;
    }

    /**
     * Where a reading came from; stored in the database by name().
     */
    public enum Type {
        /**
         * Renaming a constant breaks rows already stored under the old name.
         */
        BY_DEVICE,
        BY_USER_INPUT
    }
}
