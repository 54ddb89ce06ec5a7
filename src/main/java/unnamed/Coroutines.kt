/*
 * Builds coroutine launches in layers. launchScopeWithDefaults fills in no-op handlers and a
 * loading callback. launchScope wraps the flow collection in a CollectWithLoadingLambda.
 * launchScopeWithContext wraps that block with the handlers in a FontLoadCoroutine and starts it
 * through CoroutineBuilders.launch. cancelChildren is separate: it detaches a node's children,
 * then the node itself, from their parents.
 */
package unnamed

fun cancelChildren(node: Key2) {
    for (child in node.children()) {
        child.setParent(null)
    }

    // The node's own parent link is cleared only after the loop has unhooked every child.
    node.setParent(null)
}

fun launchScope(
    scope: CoroutineScope,
    flowProvider: (Any?) -> Any?,
    onLoadingChanged: (Any?) -> Any?,
    onCancellation: suspend (Any?, Any?) -> Any?,
    onFailure: suspend (Any?, Any?) -> Any?,
    onCollect: suspend (Any?, Any?) -> Any?
): CoroutineJob {
    // The onLoadingChanged passed here reaches only the collecting lambda, while
    // launchScopeWithContext keeps its own default loading and success handlers.
    return launchScopeWithContext(
        scope,
        onCancellation = onCancellation,
        onFailure = onFailure,
        block = CollectWithLoadingLambda(
            onLoadingChanged,
            flowProvider,
            onCollect,
            onFailure,
            onCancellation,
            null
        )
    )
}

fun launchScopeWithDefaults(
    scope: CoroutineScope,
    flowProvider: (Any?) -> Any?,
    onCancellation: suspend (Any?, Any?) -> Any? = ThrowableIgnoringLambda(2, null),
    onFailure: suspend (Any?, Any?) -> Any? = EmptySuspendLambda(2, null),
    onCollect: suspend (Any?, Any?) -> Any?
): CoroutineJob {

    return launchScope(
        scope,
        flowProvider,
        ConsumerFunction(0),
        onCancellation,
        onFailure,
        onCollect
    )
}

fun launchScopeWithContext(
    scope: CoroutineScope,
    onLoadingChanged: suspend (Any?, Any?) -> Any? = BooleanSinkLambda(2, null),
    onCancellation: suspend (Any?, Any?) -> Any? = EmptyCancellationHandler(2, null),
    onFailure: suspend (Any?, Any?) -> Any? = EmptyErrorHandler(2, null),
    onSuccess: suspend (Any?, Any?) -> Any? = EmptySuccessHandler(2, null),
    context: CacheStrategy = MainDispatcherHolder2.main,
    block: suspend (Any?, Any?) -> Any?
): CoroutineJob {
    return CoroutineBuilders.launch(
        scope,
        context,
        block = FontLoadCoroutine(
            onLoadingChanged,
            block,
            onFailure,
            onCancellation,
            onSuccess,
            null
        )
    )
}
