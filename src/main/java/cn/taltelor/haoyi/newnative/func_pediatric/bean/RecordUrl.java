/*
 * Parcelable pair of Strings, an upload id and a URL. Both move through writeToParcel and the
 * Parcel constructor in the same order and are rebuilt by CREATOR.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordUrl implements Parcelable {
    private String dataUploadId;
    private String dataUrl;

    /**
     * This is the only constructor. It reads dataUploadId then dataUrl to match the write order,
     * and a null written by writeString comes back as null.
     */
    protected RecordUrl(Parcel in) {
        dataUploadId = in.readString();
        dataUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataUploadId);
        dest.writeString(dataUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static field named CREATOR to rebuild RecordUrl objects and
     * arrays from a parcel.
     */
    public static final Creator<RecordUrl> CREATOR = new Creator<RecordUrl>() {
        @Override
        public RecordUrl createFromParcel(Parcel in) {
            return new RecordUrl(in);
        }

        @Override
        public RecordUrl[] newArray(int size) {
            return new RecordUrl[size];
        }
    };

    public String getDataUploadId() {
        return dataUploadId;
    }

    public void setDataUploadId(String dataUploadId) {
        this.dataUploadId = dataUploadId;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }
}
