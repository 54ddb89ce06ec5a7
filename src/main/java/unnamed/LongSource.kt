package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only passes the dispatcher through; subclasses provide the Long values.
 */
abstract class LongSource(
    dispatcher: CoroutineDispatcher,
) : FlowBase<Long>(
        dispatcher,
    )
