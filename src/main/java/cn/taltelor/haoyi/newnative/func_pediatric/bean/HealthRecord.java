/*
 * Parcelable record that combines scalar fields with nested detail objects and three maps, exposed
 * through plain getters and setters. writeToParcel and the Parcel constructor handle the same ten
 * fields in the same order, and the three maps are left out of the parcel. Android rebuilds
 * instances through CREATOR, and the only constructor takes a Parcel.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.taltelor.haoyi.newnative.bean.BloodPressureDetail;

import java.util.Map;

public class HealthRecord implements Parcelable {

    private String id;

    private String name;

    private String portrait;

    private int sex;

    /**
     * Age is held twice, as a String here and as an int in currentAgeYear, and nothing in this
     * class keeps the two in step.
     */
    private String currentAge;

    private int currentAgeYear;

    private String integrity;

    private GrowthRecordChatDetail growthRecordChatDetail;

    /**
     * This map and the two below are not written by writeToParcel, so a copy rebuilt through
     * CREATOR has all three null even when the sender had them set.
     */
    private Map<String, String> growthRecordDetail;

    private Map<String, String> bloodGlucoseDetail;

    private Map<String, Integer> healthDataDetail;

    private HistoryDataDetail historyDataDetail;

    private BloodPressureDetail bloodPressureDetail;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The parcel carries no field
     * names, so any mismatch would put later values into the wrong fields or fail the read.
     */
    protected HealthRecord(Parcel in) {
        id = in.readString();
        name = in.readString();
        portrait = in.readString();
        sex = in.readInt();
        currentAge = in.readString();
        currentAgeYear = in.readInt();
        integrity = in.readString();
        // Each nested object is read with its own class's loader so the class name stored by
        // writeParcelable can be resolved. A null written on the sending side is read back as
        // null.
        growthRecordChatDetail = in.readParcelable(GrowthRecordChatDetail.class.getClassLoader());
        historyDataDetail = in.readParcelable(HistoryDataDetail.class.getClassLoader());
        bloodPressureDetail = in.readParcelable(BloodPressureDetail.class.getClassLoader());
    }

    public static final Creator<HealthRecord> CREATOR = new Creator<HealthRecord>() {
        @Override
        public HealthRecord createFromParcel(Parcel in) {
            return new HealthRecord(in);
        }

        @Override
        public HealthRecord[] newArray(int size) {
            return new HealthRecord[size];
        }
    };

    /**
     * The flags are passed unchanged to the three nested Parcelable writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(portrait);
        dest.writeInt(sex);
        dest.writeString(currentAge);
        dest.writeInt(currentAgeYear);
        dest.writeString(integrity);
        dest.writeParcelable(growthRecordChatDetail, flags);
        dest.writeParcelable(historyDataDetail, flags);
        dest.writeParcelable(bloodPressureDetail, flags);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCurrentAge() {
        return currentAge;
    }

    public void setCurrentAge(String currentAge) {
        this.currentAge = currentAge;
    }

    public int getCurrentAgeYear() {
        return currentAgeYear;
    }

    public void setCurrentAgeYear(int currentAgeYear) {
        this.currentAgeYear = currentAgeYear;
    }

    public String getIntegrity() {
        return integrity;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public GrowthRecordChatDetail getGrowthRecordChatDetail() {
        return growthRecordChatDetail;
    }

    public void setGrowthRecordChatDetail(GrowthRecordChatDetail growthRecordChatDetail) {
        this.growthRecordChatDetail = growthRecordChatDetail;
    }

    /**
     * The map getters return the stored reference, so changes a caller makes to the map are seen
     * by this record.
     */
    public Map<String, String> getGrowthRecordDetail() {
        return growthRecordDetail;
    }

    public void setGrowthRecordDetail(Map<String, String> growthRecordDetail) {
        this.growthRecordDetail = growthRecordDetail;
    }

    public Map<String, String> getBloodGlucoseDetail() {
        return bloodGlucoseDetail;
    }

    public void setBloodGlucoseDetail(Map<String, String> bloodGlucoseDetail) {
        this.bloodGlucoseDetail = bloodGlucoseDetail;
    }

    public Map<String, Integer> getHealthDataDetail() {
        return healthDataDetail;
    }

    public void setHealthDataDetail(Map<String, Integer> healthDataDetail) {
        this.healthDataDetail = healthDataDetail;
    }

    public HistoryDataDetail getHistoryDataDetail() {
        return historyDataDetail;
    }

    public void setHistoryDataDetail(HistoryDataDetail historyDataDetail) {
        this.historyDataDetail = historyDataDetail;
    }

    public BloodPressureDetail getBloodPressureDetail() {
        return bloodPressureDetail;
    }

    public void setBloodPressureDetail(BloodPressureDetail bloodPressureDetail) {
        this.bloodPressureDetail = bloodPressureDetail;
    }

}
