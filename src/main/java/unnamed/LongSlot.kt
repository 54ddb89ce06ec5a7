package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** A [FlowBase] holding [Long] values. */
abstract class LongSlot(c: CoroutineDispatcher) : FlowBase<Long>(c)
