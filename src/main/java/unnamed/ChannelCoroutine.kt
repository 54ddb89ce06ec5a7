/*
 * Coroutine bound to a channel: on success it closes the channel, and on cancellation it closes or
 * cancels it with the cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ChannelCoroutine<E>(parentContext: CoroutineContext, channel: ChannelParent) :
    DelegatingChannel<E>(parentContext, channel),
    ChannelHandle<E> {

    override val self: ChannelCoroutine<E>
        get() = this

    override fun onCancelled(handled: Boolean, cause: Throwable) {
        // If closeOrCancel returns false and handled is false, the cause goes to
        // CoroutineExceptions.handle with this coroutine's context.
        val result = channel.closeOrCancel(false, cause) || handled

        if (!result) {
            CoroutineExceptions.handle(cause, context)
        }
    }

    override fun onSuccess(value: Unit) {
        channel.close(null)
    }
}
