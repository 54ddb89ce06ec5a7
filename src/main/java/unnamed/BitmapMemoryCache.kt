/*
 * Holds bitmaps in a byte-bounded LRU cache and sends whatever it drops or can't fit to the
 * delegate callback. Put stores the bitmap with its extras and measured size, get wraps both in a
 * new value, and trim shrinks the cache by level.
 */
package unnamed

import android.graphics.Bitmap

internal class BitmapMemoryCache(
    maxBytes: Int,
    val delegate: ImageLoadCallback
) : BitmapCache {
    val lruCache = BitmapLruCache(maxBytes, this)

    override fun trim(level: Int) {
        // Level 40 or more empties the cache, 10 to 19 halves its current size, and any other
        // level leaves it untouched.
        if (level >= 40) {
            lruCache.evictAll()
        } else if (level in 10 until 20) {
            lruCache.trimToSize(lruCache.size() / 2)
        }
    }

    override fun get(key: MemoryCache.CacheKey): MemoryCache.CacheValue? {
        val cacheEntry = lruCache.get(key)
        if (cacheEntry != null) {
            return MemoryCache.CacheValue(cacheEntry.bitmap, cacheEntry.extras)
        }
        return null
    }

    override fun put(key: MemoryCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val byteCount = bitmapByteCount(bitmap)
        if (byteCount <= lruCache.maxSize()) {
            lruCache.put(key, CacheEntry(bitmap, extras, byteCount))
        } else {
            // Too large for this cache: hand it to the delegate instead
            lruCache.remove(key)
            delegate.onBitmapReady(key, bitmap, extras, byteCount)
        }
    }

    class CacheEntry(
        val bitmap: Bitmap,
        val extras: Map<String, Any>,
        val byteCount: Int
    )
}
