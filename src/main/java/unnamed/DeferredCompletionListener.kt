/*
 * Callback that does one of two jobs, picked by kind. With kind 0 it gets a Deferred2's outcome
 * and passes it to a FutureCompleter: a cancellation cancels the future, another throwable goes to
 * setException, and null means success. Any other kind empties a FloatAccumulator and passes the
 * amount to the Float function in argument.
 */
package unnamed

import java.util.concurrent.CancellationException

class DeferredCompletionListener(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val e = o as Throwable?
                val completer = target as FutureCompleter
                if (e != null) {
                    if (e is CancellationException) {
                        // Cancel the wrapped future and release the completer's references
                        completer.attemptedSetting = true
                        val future = completer.future
                        // The completer's references are cleared only when cancel(true) on the
                        // delegate returns true.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(e)
                    }
                } else {
                    completer.set((argument as Deferred2).getCompleted())
                }
            }
            else -> {
                (o as Number).toLong()
                val accumulator = target as FloatAccumulator
                val pending = accumulator.pendingValue
                // The reset comes before the callback, so anything added during it stays pending
                // for the next call.
                accumulator.pendingValue = 0.0f
                (argument as (Float) -> Unit).invoke(pending)
            }
        }
    }
}
