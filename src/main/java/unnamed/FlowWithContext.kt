/*
 * Holds a DataFlow together with a CoroutineContext as one value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class FlowWithContext<T>(
    val flow: DataFlow<T>,
    val context: CoroutineContext
)
