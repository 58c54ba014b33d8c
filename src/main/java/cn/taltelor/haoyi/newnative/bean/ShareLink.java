/*
 * Describes content to share: a URL, a title, a description, a logo given as a string and a logo
 * given as an int. It implements Parcelable so it can pass between Android components. A no-arg
 * constructor builds it through setters, and a protected Parcel constructor is used by CREATOR.
 */
package cn.taltelor.haoyi.newnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareLink implements Parcelable {
    private String linkUrl;
    private String linkTitle;
    private String linkDesc;
    private String linkLogo;
    private int linkLogoDrawable;

    public ShareLink() {

    }

    /**
     * Reads the four strings and then the int in exactly the order writeToParcel writes them; a
     * new field has to be added at the same position on both sides.
     */
    protected ShareLink(Parcel in) {
        linkUrl = in.readString();
        linkTitle = in.readString();
        linkDesc = in.readString();
        linkLogo = in.readString();
        linkLogoDrawable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkUrl);
        dest.writeString(linkTitle);
        dest.writeString(linkDesc);
        dest.writeString(linkLogo);
        dest.writeInt(linkLogoDrawable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this static field by name to rebuild instances; newArray only allocates
     * an empty array.
     */
    public static final Creator<ShareLink> CREATOR = new Creator<ShareLink>() {
        @Override
        public ShareLink createFromParcel(Parcel in) {
            return new ShareLink(in);
        }

        @Override
        public ShareLink[] newArray(int size) {
            return new ShareLink[size];
        }
    };

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkDesc() {
        return linkDesc;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public String getLinkLogo() {
        return linkLogo;
    }

    public void setLinkLogo(String linkLogo) {
        this.linkLogo = linkLogo;
    }

    public int getLinkLogoDrawable() {
        return linkLogoDrawable;
    }

    public void setLinkLogoDrawable(int linkLogoDrawable) {
        this.linkLogoDrawable = linkLogoDrawable;
    }
}
