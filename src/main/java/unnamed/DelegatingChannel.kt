/*
 * Wraps a BackingChannel in a coroutine so that the coroutine itself serves as a Channel. Sends,
 * receives, polls, iteration and select clauses all forward to channel, and receive and select go
 * through BackingChannel's static helpers. Closing only closes the channel, while cancelling
 * closes the channel first and then cancels the coroutine's job.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.JobCancellationException

/**
 * A coroutine that delegates its channel operations to [channel].
 */
open class DelegatingChannel<E>(context: CoroutineContext, val channel: BackingChannel<E>)
    : CoroutineBase<Unit>(context, true), Channel<E> {

    final override fun invokeOnClose(p: CloseHandler) = channel.invokeOnClose(p)
    final override fun offer(element: E): Any? = channel.offer(element)
    final override fun receive(continuation: ReceiveContinuation): Any? = BackingChannel.receiveImpl(channel, continuation)
    final override fun iterator(): ReceiveIterator<E> = channel.ElementIterator()
    final override fun poll(): Any? = channel.poll()
    final override fun onReceive(): SelectionClause<E> = channel.onReceive()
    /**
     * Once isCancelled is true, a further cancel does nothing; a null cause is replaced by a
     * JobCancellationException built from cancellationMessage() with this coroutine as its job.
     */
    final override fun cancel(e: CancellationException?) {
        if (isCancelled) return
        cancelInternal(e ?: JobCancellationException(cancellationMessage(), null, this))

    }

    final override fun cancelInternal(cause: CancellationException) {
        channel.closeOrCancel(true, cause)
        cancelJob(cause)
    }
    final override fun close(cause: Throwable?): Boolean = channel.closeOrCancel(false, cause)

    final override suspend fun send(element: E) = channel.send(element)
    final override fun isClosedForSend(): Boolean = channel.isClosedForSend()

    final override fun select(block: SuspendLambda): Any? = BackingChannel.selectImpl(channel, block)
}
