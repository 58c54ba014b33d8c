/*
 * Parcelable holder for three history lists (past, family, allergy), each followed by a String
 * supplement, with plain getters and setters. writeToParcel and the Parcel constructor move the
 * six fields in the same order, and CREATOR rebuilds instances for Android.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HistoryDataDetail implements Parcelable {

    /**
     * 既往史
     */
    private List<String> pastHistory;
    /**
     * Parcelled directly after pastHistory. The same list-then-String pairing repeats for the
     * family and allergy fields.
     */
    private String pastHistorySupplement;
    /**
     * 家族史
     */
    private List<String> familyHistory;
    private String familyHistorySupplement;
    /**
     * 过敏史
     */
    private List<String> allergyHistory;
    private String allergyHistorySupplement;

    /**
     * Reads list, supplement, list, supplement, list, supplement in the write order.
     * createStringArrayList yields an ArrayList, or null when a null list was written.
     */
    protected HistoryDataDetail(Parcel in) {
        pastHistory = in.createStringArrayList();
        pastHistorySupplement = in.readString();
        familyHistory = in.createStringArrayList();
        familyHistorySupplement = in.readString();
        allergyHistory = in.createStringArrayList();
        allergyHistorySupplement = in.readString();
    }

    public static final Creator<HistoryDataDetail> CREATOR = new Creator<HistoryDataDetail>() {
        @Override
        public HistoryDataDetail createFromParcel(Parcel in) {
            return new HistoryDataDetail(in);
        }

        @Override
        public HistoryDataDetail[] newArray(int size) {
            return new HistoryDataDetail[size];
        }
    };

    /**
     * The field order here defines the parcel layout and must stay identical to the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(pastHistory);
        dest.writeString(pastHistorySupplement);
        dest.writeStringList(familyHistory);
        dest.writeString(familyHistorySupplement);
        dest.writeStringList(allergyHistory);
        dest.writeString(allergyHistorySupplement);
    }
    /**
     * Public no-argument constructor for building a record in code. All six fields start null, so
     * callers must null-check the lists before iterating over them.
     */
    public HistoryDataDetail() {

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object's data.
     */
    public List<String> getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(List<String> pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getPastHistorySupplement() {
        return pastHistorySupplement;
    }

    public void setPastHistorySupplement(String pastHistorySupplement) {
        this.pastHistorySupplement = pastHistorySupplement;
    }

    public List<String> getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(List<String> familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getFamilyHistorySupplement() {
        return familyHistorySupplement;
    }

    public void setFamilyHistorySupplement(String familyHistorySupplement) {
        this.familyHistorySupplement = familyHistorySupplement;
    }

    public List<String> getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(List<String> allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getAllergyHistorySupplement() {
        return allergyHistorySupplement;
    }

    public void setAllergyHistorySupplement(String allergyHistorySupplement) {
        this.allergyHistorySupplement = allergyHistorySupplement;
    }

}
