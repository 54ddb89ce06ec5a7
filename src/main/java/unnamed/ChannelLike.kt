/*
 * Declares a generic channel contract: offering and polling elements, a suspending receive,
 * iteration, cancellation with an optional cause, and a subscription count.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.jvm.internal.SuspendLambda

interface ChannelLike<E> {
    val subscriptionCount: SubscriptionCount
    fun offerInternal(element: ChannelElement): Any?
    fun pollValue(): Any?
    fun receiveSuspend(receiveMode: SuspendLambda): Any?
    fun iterator(): SuspendingIterator<E>
    fun cancelInternal(cause: CancellationException?)
}
