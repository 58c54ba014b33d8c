/*
 * Holds a video's title, cover and address and moves them through a Parcel. writeToParcel writes
 * the three strings in a fixed order, and CREATOR rebuilds a Video through the protected
 * constructor, which reads them back in that same order.
 */
package cn.taltelor.haoyi.newnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video to play: its title, cover and address. Parcelable, since it travels inside GoodLook and
 * to the player through an Intent.
 */
public class Video implements Parcelable {

    private String title;

    private String coverUrl;

    private String standardUrl;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public Video() {
    }

    /**
     * Field order here must mirror writeToParcel.
     */
    protected Video(Parcel in) {
        title = in.readString();
        coverUrl = in.readString();
        standardUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(coverUrl);
        // Adding a field means writing it here and reading it at the same position in the
        // constructor, or every later read gets the wrong value.
        dest.writeString(standardUrl);
    }

    @Override
    public int describeContents() {
        // Zero because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel a Video, for example from
     * getParcelableExtra; newArray only makes an empty array of the given size.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getStandardUrl() {
        return standardUrl;
    }

    public void setStandardUrl(String standardUrl) {
        this.standardUrl = standardUrl;
    }
}
