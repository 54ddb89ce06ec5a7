package unnamed

/**
 * Wraps one Repository; the holder adds no behaviour of its own.
 */
class NonNullDelegate(@JvmField val source: Repository)
