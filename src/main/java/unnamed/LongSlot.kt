package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** A [FlowBase] holding [Long] values. */
abstract class LongSlot(dispatcher: CoroutineDispatcher) : FlowBase<Long>(dispatcher)
