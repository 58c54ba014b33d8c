/* Stand-in for AndroidUtilCode (com.blankj:utilcodex, served only without Utils.runOnUiThread): GsonUtils.fromJson over Gson. */
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
