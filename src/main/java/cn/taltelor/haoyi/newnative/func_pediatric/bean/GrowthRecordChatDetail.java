/*
 * Parcelable holder for three String arrays named for height, weight and head, each with a plain
 * getter and setter. writeToParcel and the Parcel constructor move the arrays in the same fixed
 * order, and Android rebuilds instances through CREATOR.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GrowthRecordChatDetail implements Parcelable {

    private String[] heightChatData;

    private String[] weightChatData;

    private String[] headChatData;

    /**
     * This is the only constructor, so code outside this package and its subclasses gets instances
     * through CREATOR. Reads follow the write order height, weight, head, and a null array written
     * by writeStringArray comes back as null.
     */
    protected GrowthRecordChatDetail(Parcel in) {
        heightChatData = in.createStringArray();
        weightChatData = in.createStringArray();
        headChatData = in.createStringArray();
    }
    /**
     * Writes the arrays in the order the Parcel constructor reads them, so a new field must go at
     * the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(heightChatData);
        dest.writeStringArray(weightChatData);
        dest.writeStringArray(headChatData);
    }

    public String[] getHeightChatData() {
        return heightChatData;
    }

    public void setHeightChatData(String[] heightChatData) {
        this.heightChatData = heightChatData;
    }

    public String[] getWeightChatData() {
        return weightChatData;
    }

    public void setWeightChatData(String[] weightChatData) {
        this.weightChatData = weightChatData;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GrowthRecordChatDetail> CREATOR = new Creator<GrowthRecordChatDetail>() {
        @Override
        public GrowthRecordChatDetail createFromParcel(Parcel in) {
            return new GrowthRecordChatDetail(in);
        }

        @Override
        public GrowthRecordChatDetail[] newArray(int size) {
            return new GrowthRecordChatDetail[size];
        }
    };

    public String[] getHeadChatData() {
        return headChatData;
    }

    public void setHeadChatData(String[] headChatData) {
        this.headChatData = headChatData;
    }
}
