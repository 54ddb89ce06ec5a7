/*
 * Resolves fonts for a FontResolver by shifting the requested weight by a configured offset, then
 * loading a typeface through a lock-guarded cache. resolve builds the request and hands it to
 * loadTypeface, which returns a cached flagged value or loads and stores a new one.
 */
package unnamed

import androidx.core.provider.FontRequest

class FontLoader(
    val context: FontLoader2,
    val settings: FontSettings,
) : FontResolver.FontLoaderFactory {
    val cache: ResourceCache = FontCacheDefaults.requestCache
    val typefaceCache: TypefaceCache = TypefaceCache(FontCacheDefaults.asyncCache)
    val pendingRequests: PendingRequests = PendingRequests()
    val resolver: ValueLookup = ValueLookup(this)

    override fun resolve(
        resolver: FontResolver,
        weight: FontWeight,
        fontStyle: Int,
        flags: Int
    ): FlaggedValue? {
        // An offset of 0 or Int.MAX_VALUE leaves the weight unchanged; otherwise the sum is
        // clamped to 1..1000 so FontWeight's range check cannot throw, e.g. 700 + 400 becomes
        // 1000.
        val newWeight =
            if (settings.weightOffset == 0 || settings.weightOffset == Int.MAX_VALUE) {
                weight
            } else {
                FontWeight((weight.weight + settings.weightOffset).coerceIn(1, 1000))
            }
        return loadTypeface(
            FontRequest(
                typeface = resolver,
                weight = newWeight,
                style = fontStyle,
                variationSettings = flags,
                context = null
            )
        )
    }

    /**
     * Only flagged values are cached, and an unflagged entry that is found gets dropped. Loading
     * runs outside the lock, so two threads may load the same request and the first to store it
     * wins. A failed load is logged and returns null.
     */
    fun loadTypeface(request: FontRequest): FlaggedValue? {
        synchronized(cache.lock) {
            val cached = cache.cache[request]
            if (cached != null) {
                if (cached.isFlagged()) return cached
                cache.cache.remove(request)
            }
        }
        val loaded: FlaggedValue =
            try {
                FontLoadAction(this, request).invoke(FontLoadScope(cache = cache, request))
            } catch (e: Exception) {
                Logger5.error("Could not load font", e)
                return null
            }
        synchronized(cache.lock) {
            if (cache.cache[request] == null && loaded.isFlagged()) {
                cache.cache[request] = loaded
            }
        }
        return loaded
    }
}
