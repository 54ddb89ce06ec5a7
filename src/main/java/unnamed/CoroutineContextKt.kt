package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref

/**
 * Merges [other] into [context]. When neither context has flagged elements the two are simply
 * added; otherwise the elements are folded one by one.
 */
fun mergeContexts(context: CoroutineContext, other: CoroutineContext, isNew: Boolean): CoroutineContext {
    // The fold reports whether any element of the context is flagged, starting from false.
    val segmentedX = context.fold(false, ElementFlagLambda(1)) as Boolean
    val segmentedY = other.fold(false, ElementFlagLambda(1)) as Boolean
    // Fast path: with no flagged elements on either side, plain addition gives the merge, with
    // elements of other replacing matching keys.
    if (!segmentedX && !segmentedY) return context + other

    // A Ref is used so the merge lambda can remove elements from other while folding over context.
    val y = Ref.ObjectRef<CoroutineContext>()
    y.element = other
    val result = context.fold<CoroutineContext>(
        EmptyCoroutineContext,
        ContextMergeLambda(y, isNew)
    )
    // Elements left in other are folded once more only when other had flagged elements; otherwise
    // they are added as they are.
    if (segmentedY) {
        y.element = y.element.fold<CoroutineContext>(EmptyCoroutineContext, ContextFoldLambda(1))
    }
    // The leftover elements of other are added last, so they win over keys already in result.
    return result + y.element
}


/**
 * Combines the scope's context with [context] and adds the default dispatcher when the
 * result has no continuation interceptor.
 */
fun ContextScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(this.coroutineContext, context, true)
    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
    // A default dispatcher is added only when there is no interceptor, so a dispatcher from the
    // scope or the caller is kept.
    return if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null)
        combined + defaultDispatcher else combined
}


/**
 * Walks the caller frames of [continuation] to the nearest [UndispatchedFrame] and stores
 * [context] and [o] on it. Returns that frame, or `null` when there is none.
 */
fun updateThreadContext(continuation: Continuation<*>, context: CoroutineContext, o: Any?): UndispatchedFrame<*>? {
    var element: UndispatchedFrame<*>? = null
    // The walk runs only when the context carries the undispatched marker; otherwise the result is
    // always null.
    if (continuation is CoroutineStackFrame && context[UndispatchedMarker.key] != null) {
        var frame: CoroutineStackFrame = continuation
        // The walk stops at a DecisionContinuation, at the first UndispatchedFrame, or when the
        // caller chain ends.
        while (frame !is DecisionContinuation) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedFrame<*>) {
                element = frame
                break
            }
        }
        element?.saveThreadContext(context, o)
    }
    return element
}
