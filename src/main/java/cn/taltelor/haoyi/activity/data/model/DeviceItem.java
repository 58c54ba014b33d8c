package cn.taltelor.haoyi.activity.data.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A measuring device the user can bind, as listed on the device screen and stored per user.
 */
public class DeviceItem {

    private Type type;

    private String name;

    /**
     * Model number, e.g. "BP-37B".
     */
    private String number;

    private List<UUID> uuidList;

    /**
     * Bluetooth address; the key of the stored device.
     */
    private String address;

    /**
     * @param uuid service UUIDs joined with ",", as stored in the database; null or "" gives an
     *             empty list
     */
    public DeviceItem(Type type, String name, String number, String uuid, String address) {
        this.type = type;
        this.name = name;
        this.number = number;
        this.address = address;
        this.uuidList = new ArrayList<>();
        if (!TextUtils.isEmpty(uuid)) {
            // Pieces are trimmed, so " a , b " works, and empty pieces such as the middle of
            // "a,,b" are skipped.
            for (String s : uuid.split(",")) {
                if (!TextUtils.isEmpty(s.trim())) {
                    // A malformed entry throws IllegalArgumentException, so one bad stored value
                    // fails the whole item.
                    uuidList.add(UUID.fromString(s.trim()));
                }
            }
        }
    }

    public Type getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * This is the live list, so changes to it show in this item.
     */
    public List<UUID> getUuidList() {
        return uuidList;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Kind of device; stored in the database by name().
     */
    public enum Type {
        /**
         * Renaming it breaks stored rows.
         */
        BLOOD_PRESSURE
    }
}
