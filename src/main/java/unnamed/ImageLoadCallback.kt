/*
 * Callbacks that report an error code, build a cache value from a key, and store bitmaps.
 */
package unnamed

import android.graphics.Bitmap

interface ImageLoadCallback {

    fun onError(code: Int)

    fun buildRequest(value: MemoryCache.CacheKey): MemoryCache.CacheValue

    fun put(key: MemoryCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
