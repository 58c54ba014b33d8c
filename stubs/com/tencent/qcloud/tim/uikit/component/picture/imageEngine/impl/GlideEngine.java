/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's UI module over the native IM SDK): GlideEngine.loadCornerImage over the real Glide. */
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {
    @SuppressWarnings("unchecked")
    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener listener, float radius) {
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, (int) radius)));
        Glide.with(imageView.getContext()).load(filePath).apply(options).listener(listener).into(imageView);
    }
}
