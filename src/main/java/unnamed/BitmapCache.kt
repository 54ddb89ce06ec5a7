/*
 * Lets callers look up, store and trim bitmaps under memory-cache keys.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapCache {

    fun get(key: MemoryCache.CacheKey): MemoryCache.CacheValue?

    fun put(key: MemoryCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>)

    fun trim(level: Int)
}
