package unnamed

/**
 * Adds nothing beyond fixing the value type to Long.
 */
abstract class LongValueHolder(c: CacheStrategy) : FlowBase<Long>(c) {
}
