/*
 * Lets a bitmap transformation run on drawables. The drawable is converted to a pooled bitmap, the
 * wrapped transformation runs on it, and a changed result is wrapped back into a lazily built
 * drawable resource. Equality, hash code and the disk cache key all delegate to the wrapped
 * transformation, so two wrappers around equal transformations compare equal and feed the digest
 * the same way whatever their strict flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements ImageTransformation<Drawable> {
    public final ImageTransformation<Bitmap> bitmapTransformation;
    public final boolean strict;

    public DrawableBitmapTransformation(ImageTransformation<Bitmap> transformation, boolean z) {
        this.bitmapTransformation = transformation;
        this.strict = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableBitmapTransformation) {
            return this.bitmapTransformation.equals(((DrawableBitmapTransformation) obj).bitmapTransformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

    @Override
    public final ImageResource<Drawable> transform(Context context, ImageResource<Drawable> resource, int i, int i2) {
        // Converted bitmaps come from the bitmap pool of the Glide instance for this context.
        BitmapPool bitmapPool = Glide.get(context).bitmapPool;
        Drawable drawable = resource.get();
        PooledBitmapResource bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, i, i2);
        // Conversion can return null; a lenient instance then hands back the input untouched,
        // while a strict one fails with a message naming the drawable.
        if (bitmapResource == null) {
            if (!this.strict) {
                return resource;
            }
            ArgumentErrors.fail("Unable to convert ", drawable, " to a Bitmap");
            return null;
        }
        // The requested sizes i and i2 reach both the conversion and the wrapped transformation
        // unchanged.
        ImageResource<Bitmap> transform = this.bitmapTransformation.transform(context, bitmapResource, i, i2);
        // nothing changed: release the transformed copy and keep the original drawable
        if (transform.equals(bitmapResource)) {
            transform.recycle();
            return resource;
        }
        Resources resources = context.getResources();
        return (ImageResource<Drawable>) (ImageResource) new LazyDrawableResource(resources, transform);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }
}
