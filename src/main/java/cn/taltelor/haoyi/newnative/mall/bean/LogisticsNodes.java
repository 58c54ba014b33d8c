/*
 * Read-only tracking step of a parcel: date and time as separate strings, plus a status code and
 * its description, the same pair Logistics carries.
 */
package cn.taltelor.haoyi.newnative.mall.bean;

/**
 * One tracking step of a parcel.
 */
public class LogisticsNodes {

    private String date;

    private String time;

    private String deliveryStatus;

    private String deliveryStatusDesc;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryStatusDesc() {
        return deliveryStatusDesc;
    }
}
