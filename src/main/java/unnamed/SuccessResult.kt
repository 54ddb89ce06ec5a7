/*
 * Holds a successful image load: the drawable with its request, source, cache keys and sampling
 * flags, compared by value over all of them.
 */
package unnamed

import android.graphics.drawable.Drawable

class ImageLoadSuccess(
    override val drawable: Drawable,
    val dataSource: RequestHolder,
    val scale: LoadSource,
    val memoryCacheKey: ImageMemoryCache.CacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageLoadResult() {

    override val style: RequestHolder get() = dataSource

    /**
     * Two results are equal only when all seven properties match, and the same reference returns
     * true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageLoadSuccess &&
            drawable == other.drawable &&
            dataSource == other.dataSource &&
            scale == other.scale &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Combines the same seven properties with multiplier 31 in the order equals checks them, with
     * null cache keys adding 0, so equal results hash alike.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
