/*
 * Wraps a FlowCollector so that every emit goes through EmitContextSupport.emitInContext. It
 * passes the context, a thread-context state computed once at construction, and a lambda that
 * forwards the value to the wrapped collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class SafeCollector<T>(
  collector: FlowCollector<T>,
  private val context: CoroutineContext,
) : FlowCollector<T> {
  private val contextState: Any = ThreadContextState.create(context)

  private val emitterState: suspend (T) -> Unit = { value ->
    collector.emit(value)
  }

  override suspend fun emit(value: T) {
    EmitContextSupport.emitInContext(context, value, contextState, emitterState)
  }
}
