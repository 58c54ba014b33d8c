/*
 * Read-only receiver details of an order: name, contact, city, area and street address, each a
 * string that is null when unset, with getters only.
 */
package cn.taltelor.haoyi.newnative.mall.bean;

/**
 * The receiver of an order, as copied from the chosen address.
 */
public class DeliveryInfo {

    private String receiver;

    private String receiverContact;

    private String city;

    private String area;

    private String address;

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverContact() {
        return receiverContact;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
