package unnamed

/**
 * Only passes the cache strategy through; subclasses provide the Long values.
 */
abstract class LongSource(
    cacheStrategy: CacheStrategy,
) : FlowBase<Long>(
        cacheStrategy = cacheStrategy,
    )
