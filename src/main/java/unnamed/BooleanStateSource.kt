/*
 * A FlowBase of single Boolean values, built with the given dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class BooleanStateSource(
    source: CoroutineDispatcher
) : FlowBase<Boolean>(source)
