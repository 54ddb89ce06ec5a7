package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * [FlowBase] specialised for [Long] values.
 */
abstract class LongRepository(
    dispatcher: CoroutineDispatcher
) : FlowBase<Long>(
    dispatcher
)
