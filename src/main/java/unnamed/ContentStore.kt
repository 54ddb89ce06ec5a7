package unnamed

/**
 * Base for stores whose FlowBase carries String values, built from a CacheStrategy.
 */
abstract class ContentStore(
    c: CacheStrategy
) : FlowBase<String>(c)
