@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * An iterator whose check for a further element may suspend.
 */
interface SuspendingIterator<out T> {
    public fun next(): T

    /**
     * Returns the result, or the coroutine-suspended marker when the answer is not yet ready.
     */
    public fun hasNextSuspend(continuation: ContinuationImpl): Any?
}
