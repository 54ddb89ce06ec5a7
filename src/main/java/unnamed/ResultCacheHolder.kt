/*
 * Caches font load results by font. Non-null results go into a 16-entry LRU cache and null results
 * into a separate map, so an empty outcome is remembered too. load checks both caches under the
 * lock, runs the loader outside it, then stores the outcome the same way store does. The loader
 * argument is ignored, and here the key's second part is always null.
 */
package unnamed

import kotlin.jvm.JvmInline

class ResultCacheHolder {
    /**
     * Holds at most 16 entries, so older non-null results can be evicted and then loaded again.
     */
    private val resultCache = LruCache<Key2, AsyncTypefaceResult?>(16)
    private val loadingCache: CacheMap<Key2, AsyncTypefaceResult> = createCacheMap()
    private val lock = LockObject()
    internal fun store(font: Weighted, loader: FontLoader2, result: Any?) {
        val key = Key2(font, null)
        synchronized(lock) {
            if (result == null) {
                loadingCache.store(key, AsyncTypefaceResult(null))
            } else {
                resultCache.put(key, AsyncTypefaceResult(result))
                Unit
            }
        }
    }

    internal suspend fun load(font: Weighted, loader: FontLoader2, function: CheckLocationSuspendLambda): Any? {
        val key = Key2(font, null)
        synchronized(lock) {
            var cachedValue: ResultCacheHolder.AsyncTypefaceResult? = resultCache.get(key)
            if (cachedValue == null) {
                cachedValue = loadingCache.find(key)
            }
            // A cached entry is returned as is, even when it holds no result
            if (cachedValue != null) {
                return cachedValue.result
            }
        }
        // This runs outside the lock, so two callers that miss the same key may both run it, and
        // the later store replaces the earlier one.
        val value = function.invoke()
        synchronized(lock) {
            if (value == null) {
                loadingCache.store(key, AsyncTypefaceResult(null))
            } else {
                resultCache.put(key, AsyncTypefaceResult(value))
                Unit
            }
        }
        return value
    }

    @JvmInline
    value class AsyncTypefaceResult(val result: Any?) {

    }

    class Key2(val font: Weighted, val loaderKey: Any?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ResultCacheHolder.Key2) {
                return false
            } else {
                if (font != other.font) {
                    return false
                } else if (loaderKey != other.loaderKey) {
                    return false
                } else {
                    return true
                }
            }
        }

        override fun hashCode(): Int {
            // Combines with a multiplier of 31, and a null loaderKey adds 0, so Key2(f, null)
            // hashes to f.hashCode() * 31.
            return this.font.hashCode() * 31 + (this.loaderKey?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Key(font=" + this.font + ", loaderKey=" + this.loaderKey + ')'
        }
    }
}
