/*
 * Emits each element received from a channel into this collector and, if asked, cancels the
 * channel afterwards with whatever failure stopped collection.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun <T> FlowCollector<T>.sendAll(
    channel: ChannelLike<out T>,
    close: Boolean
) {
    if (this is ThrowingEmitter) throw throwable
    var cause: Throwable? = null
    try {
        for (e in channel) {
            emit(e)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (close)
            // A CancellationException is passed on as is and other failures are wrapped through
            // CancellationFactory; normal completion passes null.
            channel.cancel(cause?.let {
                if (it is CancellationException) it
                else CancellationFactory.create("Channel was consumed, consumer had failed", it)
            })
    }

}
