/* Stand-in for Transferee 1.6 (not served here): the GlideImageLoader this app passes to TransferConfig. */
package com.hitomi.tilibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the viewer's images with Glide.
 */
public class GlideImageLoader {

    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    /** Loads url (a web address or a file path) into imageView, showing placeholder meanwhile. */
    public void showImage(String url, ImageView imageView, Drawable placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).fitCenter().into(imageView);
    }
}
