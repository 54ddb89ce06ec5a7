/*
 * Turns a java.util.concurrent Executor into a coroutine dispatcher that also handles delays and
 * timeouts. dispatch hands each block to the executor. The delay methods use the executor's own
 * scheduling only when it is a ScheduledExecutorService, and otherwise fall back to
 * DefaultDelayExecutor. A rejected task cancels the coroutine context, and the work then goes to a
 * fallback instead of being dropped.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class ExecutorDispatcher(@JvmField val executor: Executor) : ExecutorDispatcherBase(), DelayScheduler {

    /**
     * On a ScheduledThreadPoolExecutor, calls the reflected policy method with true when that
     * method exists. Any failure is swallowed, so construction never throws here.
     */
    init {
        try {
            (executor as? ScheduledThreadPoolExecutor)?.let { ExecutorReflection.policyMethod?.invoke(it, true) }
        } catch (e: Throwable) {
            // Reflection failures are ignored.
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation) {
        var scheduledFuture: ScheduledFuture<*>? = null
        val service = executor as? ScheduledExecutorService
        if (service != null) {
            val task = ResumeTask(this, continuation)
            val context = continuation.context
            try {
                scheduledFuture = service.schedule(task, timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                // After a rejection the context is cancelled and scheduledFuture stays null, so
                // the default delay executor below still receives the continuation.
                ContextCancellation.cancel(context, CancellationExceptions.create("The task was rejected", e))
            }
        }
        // Without a scheduled future the default delay executor takes over
        if (scheduledFuture != null) {
            // Registers a FutureCancellation that wraps the scheduled future as the continuation's
            // cancellation handler.
            continuation.invokeOnCancellation(FutureCancellation(scheduledFuture))
        } else {
            DefaultDelayExecutor.instance.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): Disposable {
        var scheduledFuture: ScheduledFuture<*>? = null
        val service = executor as? ScheduledExecutorService
        if (service != null) {
            try {
                scheduledFuture = service.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                ContextCancellation.cancel(context, CancellationExceptions.create("The task was rejected", e))
            }
        }
        return if (scheduledFuture != null) {
            // The returned handle wraps the future, so disposing of it acts on that scheduled
            // task.
            DisposableFutureHandle(scheduledFuture)
        } else {
            DefaultDelayExecutor.instance.invokeOnTimeout(timeMillis, block, context)
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            ContextCancellation.cancel(context, CancellationExceptions.create("The task was rejected", e))
            // The rejected block is passed on to FallbackDispatcher instead of being lost.
            FallbackDispatcher.instance.dispatch(context, block)
        }
    }

    override fun close() {
        val executor = executor
        // Only an ExecutorService can be shut down; a plain Executor is left running.
        if (executor is ExecutorService) executor.shutdown()
    }

    /**
     * Two dispatchers are equal only when they wrap the same executor instance, which matches the
     * identity-based hash below.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor
    override fun hashCode(): Int = System.identityHashCode(executor)
    override fun toString(): String = executor.toString()
}
