/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code that can't load here): old-API TIMImage, filled by Gson from an image payload ("url" or "URL"). */
package com.tencent.imsdk;

import com.google.gson.annotations.SerializedName;

public class TIMImage {
    @SerializedName(value = "url", alternate = {"URL"})
    private String url;

    public String getUrl() {
        return url;
    }
}
