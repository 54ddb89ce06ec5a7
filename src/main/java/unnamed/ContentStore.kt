package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base for stores whose FlowBase carries String values, read and written on [dispatcher].
 */
abstract class ContentStore(
    dispatcher: CoroutineDispatcher
) : FlowBase<String>(dispatcher)
