/*
 * Specializes BaseCache so that its stored and loaded value types are both V.
 */
package unnamed

class KeyedSegmentMap<K, V>(
    cache: CacheNode<V>,
    loaders: Array<Loader2<K, V, V>>
) : BaseCache<K, V, V>(
    cache = cache,
    loaders = loaders
)
