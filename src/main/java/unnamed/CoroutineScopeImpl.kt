/*
 * Exposes a given CoroutineContext as a CoroutineScope and prints that context in its string form.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class CoroutineScopeImpl(override val coroutineContext: CoroutineContext) : CoroutineScope {

    override fun toString(): String {
        return "CoroutineScope(coroutineContext=$coroutineContext)"
    }
}
