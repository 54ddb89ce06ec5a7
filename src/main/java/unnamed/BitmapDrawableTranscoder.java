/*
 * Wraps a loaded Bitmap holder in a BitmapDrawableResource built with the Resources given at
 * construction, so later stages receive a drawable; a null input gives null, not a wrapper.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableTranscoder implements ValueTransformer<Bitmap, BitmapDrawable> {

    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final ResourceHolder<BitmapDrawable> transform(ResourceHolder<Bitmap> toTranscode, LoadOptions options) {
        return toTranscode == null ? null : new BitmapDrawableResource(resources, toTranscode);
    }
}
