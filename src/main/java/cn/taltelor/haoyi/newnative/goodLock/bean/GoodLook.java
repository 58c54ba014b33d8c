package cn.taltelor.haoyi.newnative.goodLock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.taltelor.haoyi.newnative.bean.Video;

/**
 * An article or video of the health feeds. content is the page url (or HTML) opened in the web
 * view; passed to it as a Parcelable.
 */
public class GoodLook implements Parcelable {

    private String docSubject;

    private String content;

    private String cover;

    /**
     * Plain video url; videoInfo, when present, takes precedence.
     */
    private String video;

    private Video videoInfo;

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String createTime;

    /**
     * Read count, shown as text.
     */
    private String docRead;

    /**
     * Field order here must mirror writeToParcel.
     */
    protected GoodLook(Parcel in) {
        docSubject = in.readString();
        content = in.readString();
        cover = in.readString();
        video = in.readString();
        videoInfo = in.readParcelable(Video.class.getClassLoader());
        createTime = in.readString();
        docRead = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docSubject);
        dest.writeString(content);
        dest.writeString(cover);
        dest.writeString(video);
        dest.writeParcelable(videoInfo, flags);
        dest.writeString(createTime);
        dest.writeString(docRead);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodLook> CREATOR = new Creator<GoodLook>() {
        @Override
        public GoodLook createFromParcel(Parcel in) {
            return new GoodLook(in);
        }

        @Override
        public GoodLook[] newArray(int size) {
            return new GoodLook[size];
        }
    };

    public String getDocSubject() {
        return docSubject;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public Video getVideoInfo() {
        return videoInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDocRead() {
        return docRead;
    }
}
