/*
 * Holds one dated blood-pressure record that Gson fills from JSON, where the @SerializedName keys
 * map the recordDate and bloodPressureDetails fields. Each list entry is a titled value plus its
 * unit. Both the outer record and the nested entry implement Parcelable so they can travel between
 * Android components. Each pairs a protected Parcel constructor with writeToParcel and exposes a
 * static CREATOR that the framework looks up by name to rebuild instances.
 */
package cn.taltelor.haoyi.newnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BloodPressureDetail implements Parcelable {

    @SerializedName("recordDate")
    private String recordDate;
    @SerializedName("bloodPressureDetails")
    private List<BloodPressureDetailInfo> bloodPressureDetails;

    /**
     * Rebuilds from a parcel by reading back exactly what writeToParcel wrote, in the same order;
     * here that is the date string alone.
     */
    protected BloodPressureDetail(Parcel in) {
        recordDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordDate);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors that would need a special flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this public static CREATOR; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<BloodPressureDetail> CREATOR = new Creator<BloodPressureDetail>() {
        @Override
        public BloodPressureDetail createFromParcel(Parcel in) {
            return new BloodPressureDetail(in);
        }

        @Override
        public BloodPressureDetail[] newArray(int size) {
            return new BloodPressureDetail[size];
        }
    };

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public List<BloodPressureDetailInfo> getBloodPressureDetails() {
        return bloodPressureDetails;
    }

    public void setBloodPressureDetails(List<BloodPressureDetailInfo> bloodPressureDetails) {
        this.bloodPressureDetails = bloodPressureDetails;
    }

    public static class BloodPressureDetailInfo implements Parcelable{
        @SerializedName("recordTitle")
        private String recordTitle;
        @SerializedName("recordValue")
        private String recordValue;
        @SerializedName("indexUnit")
        private String indexUnit;

        public String getRecordTitle() {
            return recordTitle;
        }

        public void setRecordTitle(String recordTitle) {
            this.recordTitle = recordTitle;
        }

        public String getRecordValue() {
            return recordValue;
        }

        public void setRecordValue(String recordValue) {
            this.recordValue = recordValue;
        }

        public String getIndexUnit() {
            return indexUnit;
        }

        public void setIndexUnit(String indexUnit) {
            this.indexUnit = indexUnit;
        }

        /**
         * Reads the three strings in the order writeToParcel writes them (title, value, unit);
         * changing the order on one side alone would put values into the wrong fields.
         */
        protected BloodPressureDetailInfo(Parcel in) {
            recordTitle = in.readString();
            recordValue = in.readString();
            indexUnit = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(recordTitle);
            dest.writeString(recordValue);
            dest.writeString(indexUnit);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BloodPressureDetailInfo> CREATOR = new Creator<BloodPressureDetailInfo>() {
            @Override
            public BloodPressureDetailInfo createFromParcel(Parcel in) {
                return new BloodPressureDetailInfo(in);
            }

            @Override
            public BloodPressureDetailInfo[] newArray(int size) {
                return new BloodPressureDetailInfo[size];
            }
        };
    }
}
