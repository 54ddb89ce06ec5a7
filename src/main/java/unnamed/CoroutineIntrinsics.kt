/*
 * Wraps the standard unintercepted coroutine intrinsics for creating, intercepting and starting
 * suspend lambdas that take a receiver.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.intercepted as interceptedOrSelf

/**
 * Only creates the coroutine; resuming the returned continuation with Unit starts it, and
 * completion receives its outcome.
 */
internal fun <T> createCoroutine(
        receiver: Continuation<*>,
        completion: Continuation<T>,
        function: suspend Continuation<*>.() -> T
): Continuation<Unit> =
        function.createCoroutineUnintercepted(receiver, completion)

public fun <T> Continuation<T>.intercepted(): Continuation<T> =
        interceptedOrSelf()

/**
 * Starts function immediately on the calling thread and returns its value, or COROUTINE_SUSPENDED
 * if it suspends.
 */
internal fun <R, T> runSuspend(function: suspend R.() -> T, receiver: R, completion: Continuation<T>): Any? =
        function.startCoroutineUninterceptedOrReturn(receiver, completion)
