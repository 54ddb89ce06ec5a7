/*
 * Resumes a coroutine with a result in one of three ways: through its dispatcher, queued on the
 * thread's event loop, or directly inside that loop. DispatchedContinuation takes these paths; any
 * other continuation is resumed in place. Both dispatcher calls are wrapped, so a throw from the
 * dispatcher surfaces as DispatchException carrying the dispatcher and context.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DispatchException

@JvmField
val UNDEFINED: Symbol = Symbol("UNDEFINED")

@JvmField
val REUSABLE_CLAIMED: Symbol = Symbol("REUSABLE_CLAIMED")

// Resumes through the dispatcher when it asks for it, otherwise on the current event loop.
fun <T> resumeWithDispatch(result: Result<T>, continuation: Continuation<T>) {
    if (continuation is DispatchedContinuation<T>) {
        val dispatcher = continuation.dispatcher
        val currentCont = continuation.continuation

        // A failure becomes a JobState holding its exception; a success is kept as its plain
        // value.
        val resultValue = result.exceptionOrNull()?.let { JobState(false, it) } ?: result.getOrNull()

        if (isDispatchNeededSafely(dispatcher, currentCont.context)) {
            continuation.state = resultValue
            continuation.resumeMode = 1
            dispatchSafely(dispatcher, currentCont.context, continuation)
            return
        }

        val eventLoop = EventLoopHolder.current()
        // When the loop's use count is at least 0x100000000, the state is stored and the
        // continuation is queued on the loop instead of run now.
        if (eventLoop.useCount >= 0x100000000L) {
            continuation.state = resultValue
            continuation.resumeMode = 1
            eventLoop.dispatchUnconfined(continuation)
            return
        }

        // Paired with the decrement in finally, so the count is put back even when resuming
        // throws.
        eventLoop.incrementUseCount(true)
        try {
            val job = currentCont.context[Job]
            // An inactive job resumes the continuation with the job's cancellation exception
            // instead of the result.
            if (job != null && !job.isActive) {
                continuation.resumeWith(Result.failure(job.cancellationException))
            } else {
                val countOrElement = continuation.countOrElement
                val currentContext = currentCont.context
                val oldValue: Any? = ThreadContext.enter(currentContext, countOrElement)

                val undispatchedCompletion: ThreadLocalContextContinuation<*>? = if (oldValue !== ThreadContext.UNDEFINED) {
                    CoroutineContextKt.updateThreadContext(currentCont, currentContext, oldValue)
                } else null

                try {
                    currentCont.resumeWith(result)
                } finally {
                    // Thread context is restored unless an undispatched completion exists and says
                    // not to restore it.
                    if (undispatchedCompletion == null || undispatchedCompletion.shouldRestoreContext()) {
                        ThreadContext.restore(currentContext, oldValue)
                    }
                }
            }

            // Runs the events queued on the loop during the resume before the count drops.
            while (eventLoop.processUnconfinedEvent()) {
            }

        } catch (e: Throwable) {
            // Any throw from the resume or the drain goes to handleFailure, not to the caller.
            continuation.handleFailure(e)
        } finally {
            eventLoop.decrementUseCount(true)
        }
        return
    }
    continuation.resumeWith(result)
}

fun dispatchSafely(dispatcher: Dispatcher, context: CoroutineContext, runnable: Runnable) {
    try {
        dispatcher.dispatchYield(context, runnable)
    } catch (e: Throwable) {
        throw DispatchException(e, dispatcher, context)
    }
}

fun isDispatchNeededSafely(dispatcher: Dispatcher, context: CoroutineContext): Boolean {
    try {
        return dispatcher.isDispatchNeeded(context)
    } catch (e: Throwable) {
        throw DispatchException(e, dispatcher, context)
    }
}
