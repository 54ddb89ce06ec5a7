/*
 * Glide bitmap transformation that scales a bitmap to fit inside the requested size, delegating
 * the pixel work to FitCenterTransform. Equality, hash code and disk-cache key are all constant
 * per class, so any two instances are treated as the same transformation for caching.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation {
    /**
     * Cache-key bytes are fixed at class load, so cached output stays valid only while this string
     * is unchanged.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return FitCenterTransform.transform(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        // All instances compare equal, which matches the constant hashCode below.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
