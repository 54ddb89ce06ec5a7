/*
 * Converts a loaded Drawable into bytes by delegating on its runtime type. Bitmap drawables go to
 * the bitmap transcoder, AnimatedGifDrawable goes to the GIF transcoder, and anything else yields
 * null.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableTranscoder implements DataTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final BitmapBytesTranscoder bitmapTranscoder;
    public final GifBytesTranscoder gifTranscoder;

    public DrawableTranscoder(BitmapPool bitmapPool, BitmapBytesTranscoder bitmapBytesTranscoder, GifBytesTranscoder gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifBytesTranscoder;
    }

    @Override // unnamed.DataTranscoder
    public final ResourceHandle<byte[]> transcode(ResourceHandle<Drawable> resource, LoadOptions options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is rewrapped in a handle tied to the pool, because the bitmap transcoder
            // takes that handle rather than the drawable resource.
            return this.bitmapTranscoder.transcode(PooledBitmapHandle.obtain(this.bitmapPool, ((BitmapDrawable) drawable).getBitmap()), options);
        }
        if (drawable instanceof AnimatedGifDrawable) {
            return this.gifTranscoder.transcode(resource, options);
        }
        // Callers get null for every other drawable type.
        return null;
    }
}
