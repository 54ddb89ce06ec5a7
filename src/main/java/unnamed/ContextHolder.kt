/*
 * Declares one member: the CoroutineContext that an implementer exposes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContextHolder {
    val coroutineContext: CoroutineContext
}
