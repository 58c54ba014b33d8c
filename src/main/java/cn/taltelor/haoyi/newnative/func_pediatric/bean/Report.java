/*
 * Holds a report's id, name, type, date and image list and moves them through a Parcel. The four
 * strings go first, in order, and then the images as a typed list of RecordUrl. The protected
 * constructor that CREATOR calls reads them back in the same order.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A health report of a member with its images; passed to the edit screen as a Parcelable.
 */
public class Report implements Parcelable {

    private String id;

    private String name;

    /**
     * CASES, PRESCRIPTION, PHYSICAL or INSPECTION.
     */
    private String healthType;

    /**
     * yyyy-MM-dd
     */
    private String recordDate;

    private List<RecordUrl> recordUrlList;

    /**
     * Field order here must mirror writeToParcel.
     */
    protected Report(Parcel in) {
        id = in.readString();
        name = in.readString();
        healthType = in.readString();
        recordDate = in.readString();
        // createTypedArrayList uses RecordUrl.CREATOR to rebuild each item; a null list written by
        // writeTypedList comes back as null rather than empty.
        recordUrlList = in.createTypedArrayList(RecordUrl.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(healthType);
        dest.writeString(recordDate);
        // The list goes last, matching the constructor, which reads it after the four strings.
        dest.writeTypedList(recordUrlList);
    }

    @Override
    public int describeContents() {
        // Zero because the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel in) {
            return new Report(in);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHealthType() {
        return healthType;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public List<RecordUrl> getRecordUrlList() {
        return recordUrlList;
    }
}
