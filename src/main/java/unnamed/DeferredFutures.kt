/*
 * Adapts a coroutine Deferred into a ListenableFuture through CallbackToFutureAdapter, and also
 * holds a fixed RippleAlpha set.
 */
package unnamed

import java.util.concurrent.CancellationException

object DeferredFutures {
    val DefaultInsets = RippleAlpha(
        pressedAlpha = 0.16f,
        focusedAlpha = 0.1f,
        draggedAlpha = 0.08f,
        hoveredAlpha = 0.1f
    )

    /**
     * The completion handler runs once the Deferred finishes. The returned string serves only as
     * the adapter's debug label.
     */
    fun <ResultType> Deferred.asListenableFuture(): ListenableFuture<ResultType> =
        CallbackToFutureAdapter.getFuture { completer ->
            invokeOnCompletion { throwable ->
                when {
                    // Normal completion hands the completed value to the future. Cancellation
                    // makes the future cancelled, and any other throwable makes it fail.
                    throwable == null -> @Suppress("UNCHECKED_CAST") completer.set(getCompleted() as ResultType)
                    throwable is CancellationException -> completer.setCancelled()
                    else -> completer.setException(throwable)
                }
            }
            "Deferred.asListenableFuture"
        }
}
