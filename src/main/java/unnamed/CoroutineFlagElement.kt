/*
 * Coroutine context element carrying a mutable active flag, looked up through its companion Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineFlagElement : AbstractCoroutineContextElement(Key) {

    var active: Boolean = false

    companion object Key : CoroutineContext.Key<CoroutineFlagElement>
}
