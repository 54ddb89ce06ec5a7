package unnamed

/** A [FlowBase] holding [Long] values. */
abstract class LongSlot(c: CacheStrategy) : FlowBase<Long>(c)
