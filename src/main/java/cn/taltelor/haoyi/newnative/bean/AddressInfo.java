package cn.taltelor.haoyi.newnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user. Passed to the edit screen as a Parcelable and posted on the
 * EventBus when picked for an order.
 */
public class AddressInfo implements Parcelable {

    private String id;

    private String deliveryName;

    private String phone;

    private String province;

    private String provinceCode;

    private String city;

    private String cityCode;

    private String area;

    private String areaCode;

    private String address;

    /**
     * 1 marks the default address.
     */
    private int defaultFlag;

    /**
     * Field order here must mirror writeToParcel.
     */
    protected AddressInfo(Parcel in) {
        id = in.readString();
        deliveryName = in.readString();
        phone = in.readString();
        province = in.readString();
        provinceCode = in.readString();
        city = in.readString();
        cityCode = in.readString();
        area = in.readString();
        areaCode = in.readString();
        address = in.readString();
        defaultFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(deliveryName);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(provinceCode);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(area);
        dest.writeString(areaCode);
        dest.writeString(address);
        dest.writeInt(defaultFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }
}
