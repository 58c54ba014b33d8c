/*
 * Glide bitmap transformation that rounds each corner with its own radius in pixels, leaving the
 * drawing to TransformationUtils.roundedCorners. The four radii drive equality, hashCode and the
 * disk cache key together, since Glide needs those three to agree for cached results to be reused
 * correctly.
 */
package cn.taltelor.haoyi.newnative.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，四个角的半径（px）可分别设置，为 0 的角保持直角。
 * 放在 CenterCrop 之后，圆角切在裁剪后的图上。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "cn.taltelor.haoyi.newnative.utils.RoundedCornersTransform";
    /**
     * Fixed prefix of the disk cache key that keeps these entries apart from other transformations
     * whose radius bytes happen to match.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int topLeft;
    private final int topRight;
    private final int bottomRight;
    private final int bottomLeft;

    public RoundedCornersTransform(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Negative radii are stored as 0, so (-4, 8, 0, 0) caches the same as (0, 8, 0, 0).
        this.topLeft = Math.max(topLeft, 0);
        this.topRight = Math.max(topRight, 0);
        this.bottomRight = Math.max(bottomRight, 0);
        this.bottomLeft = Math.max(bottomLeft, 0);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (topLeft == 0 && topRight == 0 && bottomRight == 0 && bottomLeft == 0) {
            // All-zero radii return the input bitmap itself, with nothing taken from the pool.
            return toTransform;
        }
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * 半径参与相等判断和缓存 key，不同半径的结果分开缓存
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return topLeft == other.topLeft && topRight == other.topRight
                && bottomRight == other.bottomRight && bottomLeft == other.bottomLeft;
    }

    @Override
    public int hashCode() {
        int result = ID.hashCode();
        result = 31 * result + topLeft;
        result = 31 * result + topRight;
        result = 31 * result + bottomRight;
        result = 31 * result + bottomLeft;
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Sixteen bytes: each radius as a four-byte big-endian int in constructor order, e.g.
        // radii 8, 8, 0, 0 give 00 00 00 08 00 00 00 08 followed by eight zero bytes.
        byte[] radii = ByteBuffer.allocate(16)
                .putInt(topLeft).putInt(topRight).putInt(bottomRight).putInt(bottomLeft).array();
        messageDigest.update(radii);
    }
}
