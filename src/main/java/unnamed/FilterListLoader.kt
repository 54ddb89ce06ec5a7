package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads the filter list on the given dispatcher.
 */
abstract class FilterListLoader (
    dispatcher: CoroutineDispatcher
) : FlowBase<List<FilterItem>>(dispatcher)
