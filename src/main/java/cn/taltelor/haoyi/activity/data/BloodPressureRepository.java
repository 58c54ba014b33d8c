/*
 * Keeps blood pressure readings in the local SQLite table CUSTOMER_BLOOD_PRESSURE, one row per
 * reading tagged with the logged-in user's id. save inserts a row, findByTime lists a user's rows
 * inside a time window, and findLast fetches the newest row; map turns each cursor row back into a
 * BloodPressure. Times are stored as "yyyy-MM-dd HH:mm:ss" text, whose text order matches time
 * order, and the range and MAX comparisons rely on that. Each method opens the database from
 * SQLiteHelper and closes it when done.
 */
package cn.taltelor.haoyi.activity.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.taltelor.haoyi.activity.data.model.BloodPressure;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.commons.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodPressureRepository {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String TABLE_NAME = "CUSTOMER_BLOOD_PRESSURE";
    /**
     * The column order here fixes the indexes that map reads: 0 is TYPE, 2 is DATE_TIME and 5 is
     * PULSE_VALUE, so reordering this array breaks map.
     */
    private static final String[] SELECT_FIELD_NAMES = {
            "TYPE",
            "DEVICE_ID",
            "DATE_TIME",
            "LOW_VALUE",
            "HIGH_VALUE",
            "PULSE_VALUE"
    };

    private static final BloodPressureRepository instance = new BloodPressureRepository();

    public static BloodPressureRepository getInstance() {
        return instance;
    }

    private BloodPressureRepository() {
    }

    public void save(BloodPressure bloodPressure) {
        // Each call makes its own formatter, because SimpleDateFormat keeps parsing state and is
        // not meant to be shared across threads.
        final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        // Without a logged-in user nothing is saved and no error is raised.
        if (user == null) return;
        try (SQLiteDatabase db = SQLiteHelper.getInstance().getWritableDatabase()) {

            ContentValues values = new ContentValues();
            values.put("USER_ID", user.getId());
            // The enum's name is stored so that map can rebuild it with valueOf.
            values.put("TYPE", bloodPressure.getType().name());
            values.put("DEVICE_ID", bloodPressure.getDeviceId());
            values.put("DATE_TIME", dateTimeFormat.format(bloodPressure.getTime()));
            values.put("LOW_VALUE", bloodPressure.getLow());
            values.put("HIGH_VALUE", bloodPressure.getHigh());
            values.put("PULSE_VALUE", bloodPressure.getPulse());

            // The insert and the purge share one transaction, committed by
            // setTransactionSuccessful before endTransaction.
            db.beginTransaction();
            db.insert(TABLE_NAME, null, values);

            // Records older than 90 days are purged on every save
            final Date now = new Date();
            final Date ninetyDaysAgo = DateUtils.beforeDays(now, 90);
            Log.d("DB", "删除" + DateUtils.dateTimeToString(ninetyDaysAgo) + "之前的数据");
            // The purge has no USER_ID condition, so it removes old rows of every user in the
            // table. The cutoff string comes from DateUtils, not from this class's formatter.
            db.delete(TABLE_NAME, "DATE_TIME < ?", new String[]{DateUtils.dateTimeToString(ninetyDaysAgo)});

            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Both ends are inclusive and rows come newest first; with no user the list is empty. For
     * example, a window from 08:00 to 20:00 on one day returns a reading at 20:00 but not one at
     * 20:00:01.
     */
    public List<BloodPressure> findByTime(Date from, Date to) {
        final List<BloodPressure> list = new ArrayList<>();
        final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) return list;
        try (SQLiteDatabase db = SQLiteHelper.getInstance().getWritableDatabase();
             Cursor cursor = db.query(TABLE_NAME,
                     SELECT_FIELD_NAMES,
                     "USER_ID = ? AND DATE_TIME >= ? AND DATE_TIME <= ?",
                     new String[] {user.getId(), dateTimeFormat.format(from), dateTimeFormat.format(to)},
                     null, null, "DATE_TIME DESC")) {

            while (cursor.moveToNext()) {
                BloodPressure bloodPressure = map(cursor);
                list.add(bloodPressure);
            }
        }

        return list;
    }

    public BloodPressure findLast() {
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) return null;

        BloodPressure bloodPressure = null;

        // The subquery finds the user's latest DATE_TIME, and the outer query returns the rows at
        // exactly that time. If several rows share it, only the first one the cursor gives is
        // used, and the result is null when there are no rows.
        try (SQLiteDatabase db = SQLiteHelper.getInstance().getWritableDatabase();
             Cursor cursor = db.query(TABLE_NAME,
                     SELECT_FIELD_NAMES,
                     "USER_ID = ? AND DATE_TIME = (SELECT MAX(DATE_TIME) FROM " + TABLE_NAME + " WHERE USER_ID = ?)",
                     new String[] {user.getId(), user.getId()},
                     null, null, null)) {

            if (cursor.moveToNext()) {
                bloodPressure = map(cursor);
            }
        }

        return bloodPressure;
    }

    private BloodPressure map(Cursor cursor) {
        final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        final BloodPressure bloodPressure = new BloodPressure();
        // valueOf throws IllegalArgumentException if the stored text is not a Type name.
        bloodPressure.setType(BloodPressure.Type.valueOf(cursor.getString(0)));
        bloodPressure.setDeviceId(cursor.getString(1));
        // A date that cannot be parsed is logged and the time is left unset, rather than failing
        // the whole row.
        try {
            bloodPressure.setTime(dateTimeFormat.parse(cursor.getString(2)));
        } catch (ParseException e) {
            Log.e("SQL", "处理日期时间出现问题: " + e.getLocalizedMessage(), e);
        }
        bloodPressure.setLow(cursor.getInt(3));
        bloodPressure.setHigh(cursor.getInt(4));
        bloodPressure.setPulse(cursor.getInt(5));
        return bloodPressure;
    }
}
