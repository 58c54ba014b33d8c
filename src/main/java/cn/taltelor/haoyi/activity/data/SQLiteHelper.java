/*
 * Owns the app's SQLite database file and creates its two tables, CUSTOMER_DEVICE and
 * CUSTOMER_BLOOD_PRESSURE, on first open. A static instance must be set with init before
 * getInstance is called, which otherwise throws NullPointerException. The helper caches the
 * readable and writable database objects and reopens them once a caller has closed them, which the
 * repositories do after every use.
 */
package cn.taltelor.haoyi.activity.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;

public class SQLiteHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "meta-doctor.db";
    private static final int DB_VERSION = 1;
    private static SQLiteHelper helper;
    private SQLiteDatabase readableDatabase;
    private SQLiteDatabase writableDatabase;

    /**
     * Only the first call creates the helper; later calls keep the existing one with its original
     * context.
     */
    public static void init(Context context) {
        if (helper == null) {
            helper = new SQLiteHelper(context, DB_NAME, null, DB_VERSION);
        }
    }

    public static SQLiteHelper getInstance() {
        return Objects.requireNonNull(helper, "SQLiteHelper还未完成初始化，请在程序启动的时候先调用它的init方法完成初始化");
    }

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Reopens after a caller's try-with-resources has closed the cached database.
        if (readableDatabase == null || !readableDatabase.isOpen()) {
            readableDatabase = super.getReadableDatabase();
        }
        return readableDatabase;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        if (writableDatabase == null || !writableDatabase.isOpen()) {
            writableDatabase = super.getWritableDatabase();
        }
        return writableDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CUSTOMER_DEVICE(USER_ID VARCHAR(50) NOT NULL," +
                "DEVICE_TYPE VARCHAR(10)," +
                "DEVICE_UUID VARCHAR(180)," +
                "DEVICE_NAME VARCHAR(50)," +
                "DEVICE_NUMBER VARCHAR(50)," +
                "DEVICE_ADDRESS VARCHAR(70))");
        db.execSQL("CREATE TABLE CUSTOMER_BLOOD_PRESSURE(" +
                "USER_ID VARCHAR(50) NOT NULL," +
                "TYPE VARCHAR(20) NOT NULL," +
                "DEVICE_ID VARCHAR(50)," +
                "DATE_TIME DATETIME," +
                "LOW_VALUE INT," +
                "HIGH_VALUE INT," +
                "PULSE_VALUE INT)");
    }

    /**
     * Runs only when DB_VERSION is higher than the version recorded in the file; with this empty
     * body, raising the version leaves the existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
