/*
 * Two static helpers for WeChat sharing: encoding a bitmap to PNG bytes, and building a
 * transaction string from the current time in milliseconds.
 */
package cn.taltelor.haoyi.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用到的工具方法
 */
public class WeiXinUtil {

    /**
     * 缩略图转成字节数组（PNG）
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compressing, so the bytes are already taken; when needRecycle is
        // true, the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 每次请求唯一的 transaction，微信回调时用它区分请求
     */
    public static String buildTransaction(String type) {
        // Example: type "img" at 12345 ms gives "img12345"; a null type gives just "12345".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
