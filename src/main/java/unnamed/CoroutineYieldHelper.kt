/*
 * Suspends the caller by redispatching it when the dispatcher calls for that. Otherwise it either
 * returns at once or drains the current event loop's queue inline, so the caller can continue
 * without a real suspension.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineYieldHelper {
    /**
     * Redispatches the calling coroutine. When the dispatcher does not dispatch, the pending
     * unconfined work of the current event loop is run instead.
     */
    @JvmStatic
    suspend fun yieldIfNeeded(): Unit =
        suspendCoroutineUninterceptedOrReturn sc@{ continuation ->
            val context = continuation.context
            ym1.f(context)
            // A continuation that is not an o33 returns Unit right away and does not suspend.
            val field = lf5.b(continuation) as? o33
                ?: return@sc Unit
            val dispatcher = field.d
            // Every path that hands field to X0 or b1 first sets its f and c.
            if (p33.c(dispatcher, context)) {
                field.f = Unit
                field.c = 1
                dispatcher.X0(context, field)
                return@sc COROUTINE_SUSPENDED
            }
            val yieldContext = xcb()
            val yieldedContext = context + yieldContext
            field.f = Unit
            field.c = 1
            dispatcher.X0(yieldedContext, field)
            // If X0 left yieldContext.b false, the call suspends.
            if (!yieldContext.b) {
                return@sc COROUTINE_SUSPENDED
            }
            val eventLoop = v3a.a()
            val queue = eventLoop.e
            // An absent or empty queue leaves nothing to drain, so the call returns Unit.
            if (queue == null || queue.isEmpty()) {
                return@sc Unit
            }
            // Once counter c reaches this threshold, the continuation is queued with b1 instead of
            // being run here.
            if (eventLoop.c >= 4294967296L) {
                field.f = Unit
                field.c = 1
                eventLoop.b1(field)
                return@sc COROUTINE_SUSPENDED
            }
            // The matching a1(true) sits in finally, so it runs even when the work throws; such
            // failures go to field.g.
            eventLoop.c1(true)
            try {
                field.run()
                while (eventLoop.e1()) {
                    // run
                }
            } catch (e: Throwable) {
                field.g(e)
            } finally {
                eventLoop.a1(true)
            }
            Unit
        }
}
