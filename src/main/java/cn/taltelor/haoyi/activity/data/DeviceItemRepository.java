/*
 * Stores the current user's devices in the CUSTOMER_DEVICE SQLite table, keyed by user id and
 * device address. Each method reads the user from CachedUserRepository, so a logged-in user must
 * exist. Each also gets its database from SQLiteHelper and closes it when done. save checks for an
 * existing row, then inserts or updates inside a transaction; findAllDevices maps rows back to
 * DeviceItem objects; delete removes rows by the same user and address pair.
 */
package cn.taltelor.haoyi.activity.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.taltelor.haoyi.activity.data.model.DeviceItem;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceItemRepository {
    private static final String TABLE_NAME = "CUSTOMER_DEVICE";
    /**
     * Created eagerly when the class loads; it holds no state, so it only relies on
     * SQLiteHelper.init having run.
     */
    private static final DeviceItemRepository instance = new DeviceItemRepository();

    public static DeviceItemRepository getInstance() {
        return instance;
    }

    private DeviceItemRepository() {
    }

    public void save(DeviceItem item) {
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        // exists runs its own query and closes that database before the write below opens one;
        // SQLiteHelper's isOpen check then supplies a fresh connection.
        boolean exists = exists(loggedInUser.getId(), item.getAddress());
        try (SQLiteDatabase db = SQLiteHelper.getInstance().getWritableDatabase()) {
            ContentValues cv = new ContentValues();
            cv.put("USER_ID", loggedInUser.getId());
            cv.put("DEVICE_TYPE", item.getType().name());
            // UUIDs A and B are appended as "A,B," and the trailing comma is dropped, giving
            // "A,B". With no UUIDs the column is left out, so an insert stores NULL and an update
            // keeps the old value.
            if (item.getUuidList()!=null&&!item.getUuidList().isEmpty()){
                StringBuilder sb = new StringBuilder();
                for (UUID uuid : item.getUuidList()) {
                    sb.append(uuid.toString()).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                cv.put("DEVICE_UUID", sb.toString());
            }
            cv.put("DEVICE_NAME", item.getName());
            cv.put("DEVICE_NUMBER", item.getNumber());
            cv.put("DEVICE_ADDRESS", item.getAddress());
            // setTransactionSuccessful must come before endTransaction, or the insert or update is
            // rolled back.
            db.beginTransaction();
            if (!exists) {
                db.insert(TABLE_NAME, null, cv);
            } else {
                // Updates every row with this user and address, so duplicate rows all receive the
                // same values.
                db.update(TABLE_NAME, cv, "USER_ID = ? AND DEVICE_ADDRESS = ?", new String[]{loggedInUser.getId(), item.getAddress()});
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    public List<DeviceItem> findAllDevices() {
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        try (SQLiteDatabase db = SQLiteHelper.getInstance().getReadableDatabase()) {
            // The order of this column array fixes the indexes 0 to 4 read below.
            try (Cursor cursor = db.query(TABLE_NAME, new String[]{"DEVICE_TYPE", "DEVICE_UUID", "DEVICE_NAME", "DEVICE_NUMBER", "DEVICE_ADDRESS"}, "USER_ID = ?", new String[]{loggedInUser.getId()}, null, null, null)) {
                List<DeviceItem> deviceItems = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String deviceType = cursor.getString(0);
                    String uuid = cursor.getString(1);
                    String name = cursor.getString(2);
                    String number = cursor.getString(3);
                    String address = cursor.getString(4);
                    // valueOf throws IllegalArgumentException when the stored type name is not a
                    // Type constant; the UUID text is passed on as stored, still comma-joined.
                    deviceItems.add(new DeviceItem(DeviceItem.Type.valueOf(deviceType), name, number, uuid, address));
                }
                return deviceItems;
            }
        }
    }

    private boolean exists(String userId, String deviceAddress) {
        try (SQLiteDatabase db = SQLiteHelper.getInstance().getReadableDatabase()) {
            try (Cursor cursor = db.query(TABLE_NAME, new String[]{"DEVICE_TYPE", "DEVICE_UUID", "DEVICE_NAME", "DEVICE_NUMBER", "DEVICE_ADDRESS"}, "USER_ID = ? AND DEVICE_ADDRESS = ?", new String[]{userId, deviceAddress}, null, null, null)) {
                // True when at least one row matches; the selected columns themselves are never
                // read.
                return cursor.moveToNext();
            }
        }
    }

    public void delete(DeviceItem deviceItem) {
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        try (SQLiteDatabase db = SQLiteHelper.getInstance().getWritableDatabase()) {
            // Removes every row with this user and address; when nothing matches, no rows are
            // deleted.
            db.delete(TABLE_NAME, "USER_ID = ? AND DEVICE_ADDRESS = ?", new String[]{loggedInUser.getId(), deviceItem.getAddress()});
        }
    }
}
