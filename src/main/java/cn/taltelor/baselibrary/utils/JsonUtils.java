package cn.taltelor.baselibrary.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson 封装。
 */
public class JsonUtils {
    private static final String TAG = "JsonUtils";
    /**
     * One shared instance for all calls; a Gson instance can be used from several threads at once.
     */
    private static final Gson GSON = new Gson();

    /**
     * A null object gives the text "null", not null.
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for null or empty text and for text that is not valid JSON for the class.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            Log.w(TAG, "fromJson: " + e.getMessage());
            return null;
        }
    }

    /**
     * For generic types, e.g. new TypeToken&lt;List&lt;String&gt;&gt;(){}.getType(). Same null rules as
     * fromJson(String, Class).
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            Log.w(TAG, "fromJson: " + e.getMessage());
            return null;
        }
    }
}
