package cn.taltelor.haoyi.activity.data.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.Date;

/**
 * The signed-in user as returned by the login endpoints. Kept by CachedUserRepository through Java
 * serialization, and handed to H5 pages as JSON.
 */
public class LoggedInUser implements Serializable {

    /**
     * A fixed id keeps the cached user readable after compatible changes. A field whose type
     * changes cannot be read back, and the stored user then fails to load.
     */
    private static final long serialVersionUID = 42L;

    /**
     * User id, also the IM account.
     */
    private String id;

    /**
     * Sent as the "auth" header.
     */
    private String token;

    /**
     * Null means the token does not expire.
     */
    private Date tokenExpireIn;

    private String name;

    private String nickName;

    private String mobile;

    private String portrait;

    private String gender;

    private String birthday;

    private String idCard;

    private String idType;

    /**
     * Avatar downloaded on the device. Transient: a Bitmap is not Serializable, and it is not part
     * of the JSON.
     */
    private transient Bitmap avatarImage;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    /**
     * The same Date object is returned, not a copy.
     */
    public Date getTokenExpireIn() {
        return tokenExpireIn;
    }

    public String getName() {
        return name;
    }

    /**
     * Only profile fields have setters. id, token and tokenExpireIn change only when the whole
     * object is replaced.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * Null after the user is read back from storage, because transient fields are not restored.
     */
    public Bitmap getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(Bitmap avatarImage) {
        this.avatarImage = avatarImage;
    }
}
