/*
 * Holds one member's identity, contact and age details and moves them through a Parcel.
 * writeToParcel writes the thirteen fields in a fixed order, and the protected constructor,
 * reached through CREATOR, reads them back in exactly that order. Strings travel with writeString
 * and the two ints with writeInt, while the boolean goes as a single byte.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A family member (child or adult) with the details of the member form. Passed between screens as
 * the "memberInfo" Parcelable extra.
 */
public class BabyInfo implements Parcelable {

    private String id;

    private String name;

    private String portrait;

    private String idCard;

    /**
     * 0 unknown, 1 male, 2 female.
     */
    private int sex;

    private String nation;

    /**
     * yyyy-MM-dd
     */
    private String birthday;

    /**
     * SELF, DAUGHTER, SON, WIFE, HUSBAND, MOTHER, FATHER, FRIEND or OTHER.
     */
    private String relationType;

    /**
     * PRIMARY, JUNIOR, HIGH, COLLEGE, GRADUATE, DOCTOR or POSTDOCTORAL.
     */
    private String educationalLevel;

    private String mobile;

    /**
     * True for the user's default member.
     */
    private boolean isCurrent;

    /**
     * Age as display text.
     */
    private String currentAge;

    /**
     * Age in whole years; below 7 counts as a child.
     */
    private int currentAgeYear;

    /**
     * Leaves every string null, sex at 0 (unknown), isCurrent false and currentAgeYear 0.
     */
    public BabyInfo() {
    }

    /**
     * Field order here must mirror writeToParcel.
     */
    protected BabyInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        portrait = in.readString();
        idCard = in.readString();
        sex = in.readInt();
        nation = in.readString();
        birthday = in.readString();
        relationType = in.readString();
        educationalLevel = in.readString();
        mobile = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for isCurrent.
        isCurrent = in.readByte() != 0;
        currentAge = in.readString();
        // Must stay in step with writeToParcel: a new field goes at the same position on both
        // sides, or every later read picks up the wrong value.
        currentAgeYear = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(portrait);
        dest.writeString(idCard);
        dest.writeInt(sex);
        dest.writeString(nation);
        dest.writeString(birthday);
        dest.writeString(relationType);
        dest.writeString(educationalLevel);
        dest.writeString(mobile);
        // The flag is written as one byte, 1 for true and 0 for false, and the constructor reads
        // it back with readByte.
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeString(currentAge);
        dest.writeInt(currentAgeYear);
    }

    @Override
    public int describeContents() {
        // Zero because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by name when unparcelling, for example the memberInfo extra;
     * newArray only makes an empty array of the given size.
     */
    public static final Creator<BabyInfo> CREATOR = new Creator<BabyInfo>() {
        @Override
        public BabyInfo createFromParcel(Parcel in) {
            return new BabyInfo(in);
        }

        @Override
        public BabyInfo[] newArray(int size) {
            return new BabyInfo[size];
        }
    };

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

    public String getIdCard() {
        return idCard;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getEducationalLevel() {
        return educationalLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isCurrent() {
        return isCurrent;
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
}
