package unnamed

/**
 * Wraps one AccountRepository; the holder adds no behaviour of its own.
 */
class NonNullDelegate(@JvmField val source: AccountRepository)
