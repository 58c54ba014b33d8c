/*
 * Plain holder for one patient measurement record: systolic and diastolic pressure, pulse
 * difference, heart rate and a time, all as strings, plus two Integer ids. No parsing or range
 * checks happen here, so values leave exactly as they were set.
 */
package cn.taltelor.haoyi.activity.data.model;

public class PatientMeaResult {

    /**
     * Field is named pId while the accessors use PId; any mapping that reads field names sees pId.
     */
    private Integer pId;
    /**
     * Readings are kept as strings; callers must parse them and handle null or non-numeric text.
     */
    private String PMSystolicPressure;
    private String PMDiastolicPressure;
    private String PMPulseDifference;
    private Integer PMId;
    private String PMTime;
    private String PMHeartRate;

    public Integer getPId() {
        return pId;
    }

    public void setPId(Integer PId) {
        this.pId = PId;
    }

    public String getPMSystolicPressure() {
        return PMSystolicPressure;
    }

    public void setPMSystolicPressure(String PMSystolicPressure) {
        this.PMSystolicPressure = PMSystolicPressure;
    }

    public String getPMDiastolicPressure() {
        return PMDiastolicPressure;
    }

    public void setPMDiastolicPressure(String PMDiastolicPressure) {
        this.PMDiastolicPressure = PMDiastolicPressure;
    }

    public String getPMPulseDifference() {
        return PMPulseDifference;
    }

    public void setPMPulseDifference(String PMPulseDifference) {
        this.PMPulseDifference = PMPulseDifference;
    }

    public Integer getPMId() {
        return PMId;
    }

    public void setPMId(Integer PMId) {
        this.PMId = PMId;
    }

    public String getPMTime() {
        return PMTime;
    }

    public void setPMTime(String PMTime) {
        this.PMTime = PMTime;
    }

    public String getPMHeartRate() {
        return PMHeartRate;
    }

    public void setPMHeartRate(String PMHeartRate) {
        this.PMHeartRate = PMHeartRate;
    }
}
