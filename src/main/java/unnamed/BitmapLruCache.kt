/*
 * Weighs each entry by its stored byte count so the size limit is counted in bytes, and hands
 * every removed entry's bitmap, extras and size to the owning cache's delegate.
 */
package unnamed

internal class BitmapLruCache(
    maxSize: Int,
    private val memoryCache: BitmapMemoryCache
) : LruCache<MemoryCache.CacheKey, BitmapMemoryCache.CacheEntry>(maxSize) {

    override fun entryRemoved(
        evicted: Boolean,
        key: MemoryCache.CacheKey,
        oldValue: BitmapMemoryCache.CacheEntry,
        newValue: BitmapMemoryCache.CacheEntry?
    ) {
        memoryCache.delegate.onBitmapReady(key, oldValue.bitmap, oldValue.extras, oldValue.byteCount)
    }

    override fun sizeOf(key: MemoryCache.CacheKey, value: BitmapMemoryCache.CacheEntry): Int = value.byteCount
}
