package unnamed

/**
 * [FlowBase] specialised for [Long] values.
 */
abstract class LongRepository(
    cacheStrategy: CacheStrategy
) : FlowBase<Long>(
    cacheStrategy
)
