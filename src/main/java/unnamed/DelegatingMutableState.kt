/*
 * Exposes an existing qu6 as r08 by delegating every qu6 member to state and adding the given
 * coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DelegatingMutableState<T>(val state: qu6<T>, override val coroutineContext: CoroutineContext) :
    r08<T>, qu6<T> by state
