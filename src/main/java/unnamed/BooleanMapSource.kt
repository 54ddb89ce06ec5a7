/*
 * A FlowBase whose values are maps from Long keys to Boolean values, built with the given
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class BooleanMapSource(
    source: CoroutineDispatcher
) : FlowBase<Map<Long, Boolean>>(source)
