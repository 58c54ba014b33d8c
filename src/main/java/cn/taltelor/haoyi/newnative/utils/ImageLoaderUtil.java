/*
 * Loads images into an ImageView with Glide, and every overload passes on to one of five methods
 * that build the request. Plain URL loads use a center crop. Rounded loads run CenterCrop and then
 * RoundedCornersTransform with four corner radii. Circle loads use Glide's circle crop. Wherever a
 * placeholder is set, a positive defaultResId is used and anything else, such as the -1 the
 * shorter overloads pass, falls back to R.drawable.photo_empty. Every request uses the AUTOMATIC
 * disk cache strategy.
 */
package cn.taltelor.haoyi.newnative.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.haoyi.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderUtil {

    /**
     * Goes through the drawable-id rounded method with all four radii at zero, so the resource is
     * center-cropped with no visible rounding.
     */
    public static void display(Context context, ImageView imageView,
                               int resId) {
        //默认值：圆角的像素值
        displayRound(context, imageView, resId, R.drawable.photo_empty, 0, 0, 0, 0);
    }

    public static void display(Context context, ImageView imageView,
                               String url) {
        // -1 is not positive, so the placeholder ends up as photo_empty.
        display(context, imageView, url, -1);
    }

    public static void display(Context context, ImageView imageView,
                               String url, int defaultResId) {
        // Unlike the rounded and circle methods, this one does not check imageView for null before
        // building the request.
        Glide.with(context)
                .load(url)
                .placeholder(defaultResId > 0 ? defaultResId : R.drawable.photo_empty)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        // One radius from DisplayUtil.mm2px(5.0F) is used for all four corners.
        displayRound(context, imageView, url, DisplayUtil.mm2px(5.0F));
    }

    public static void displayRound(Context context, ImageView imageView, String url, int radius) {
        // Matches the four-corner overload, which adds -1 as defaultResId, so photo_empty becomes
        // the placeholder.
        displayRound(context, imageView, url, radius, radius, radius, radius);
    }

    /**
     * Eight arguments in all, so this reaches the full URL method with the caller's placeholder.
     */
    public static void displayRound(Context context, ImageView imageView, String url, int defaultResId, int radius) {
        displayRound(context, imageView, url, defaultResId, radius, radius, radius, radius);
    }

    public static void displayRound(Context context, ImageView imageView, String url, int topleftRadius, int topRightRadius, int rightBottomRadius, int leftBottomRadius) {
        displayRound(context, imageView, url, -1, topleftRadius, topRightRadius, rightBottomRadius, leftBottomRadius);
    }

    public static void displayRound(Context context, ImageView imageView, String url, int defaultResId, int topleftRadius, int topRightRadius, int rightBottomRadius, int leftBottomRadius) {

        // A null view fails here with IllegalArgumentException before Glide is called.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransform(topleftRadius, topRightRadius, rightBottomRadius, leftBottomRadius));
        // transform() runs its transformations in the given order: the bitmap is cropped to the
        // view's shape first, and the corners are rounded on that result. A placeholder of zero or
        // below becomes photo_empty.
        Glide.with(context)
                .load(url)
                .apply(options)
                .placeholder(defaultResId > 0 ? defaultResId : R.drawable.photo_empty)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, int drawableId, int radius) {
        displayRound(context, imageView, drawableId, R.drawable.photo_empty, radius, radius, radius, radius);
    }

    /**
     * Same steps as the URL method, but Glide loads a drawable resource id.
     */
    public static void displayRound(Context context, ImageView imageView, int drawableId, int defaultResId, int topleftRadius, int topRightRadius, int rightBottomRadius, int leftBottomRadius) {

        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransform(topleftRadius, topRightRadius, rightBottomRadius, leftBottomRadius));
        Glide.with(context)
                .load(drawableId)
                .apply(options)
                .placeholder(defaultResId > 0 ? defaultResId : R.drawable.photo_empty)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }


    /**
     * No placeholder is set, so the view shows nothing until the circle-cropped image arrives.
     */
    public static void displayCircle(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, int drawableId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(context)
                .load(drawableId)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

}
