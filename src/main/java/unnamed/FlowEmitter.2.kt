/*
 * Sends values to a sink on the main dispatcher's immediate variant, merged into the given
 * context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class FlowEmitter2<T>(private val sink: EmitTarget<T>, context: CoroutineContext) : EmitScope<T> {

    private val context: CoroutineContext = context + MainDispatcherHolder2.dispatcher.immediate()

    /**
     * Calls prepare before setValue each time, both on that context.
     */
    override suspend fun emit(value: T) = withContext(context) {
        sink.prepare()
        sink.setValue(value)
    }
}
