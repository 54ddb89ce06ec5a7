/*
 * Image cache callback that stores nothing: trim and put do nothing, and each lookup returns null,
 * so every request misses.
 */
package unnamed

import android.graphics.Bitmap

class EmptyBitmapListener : ImageLoadCallback {

    override fun trim(level: Int) {
    }

    override fun buildRequest(key: ImageCache.CacheKey): ImageCache.CacheValue? {
        return null
    }

    override fun put(
        key: ImageCache.CacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        size: Int
    ) {
    }
}
