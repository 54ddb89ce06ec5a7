/*
 * Memory cache that reads from memoryCache first and falls back to diskCache. Writes go only to
 * memoryCache, and trimming passes the level to both.
 */
package unnamed

class TieredImageCache(
    private val memoryCache: BitmapCache,
    private val diskCache: ImageLoadCallback
) : MemoryCache {
    override fun trimMemory(level: Int) {
        memoryCache.trim(level)
        diskCache.onError(level)
    }

    override fun get(cacheKey: MemoryCache.CacheKey): MemoryCache.CacheValue? {
        val inMemoryBitmap = memoryCache[cacheKey]
        return if (inMemoryBitmap == null) {
            diskCache[cacheKey]
        } else {
            inMemoryBitmap
        }
    }

    /**
     * Key extras and value extras go through MapUtils.copyMap before they are stored with the
     * bitmap.
     */
    override fun put(cacheKey: MemoryCache.CacheKey, bitmap: MemoryCache.CacheValue) {
        memoryCache.put(
            cacheKey.copy(extras = MapUtils.copyMap(cacheKey.extras)),
            bitmap.bitmap,
            MapUtils.copyMap(bitmap.extras)
        )
    }
}
