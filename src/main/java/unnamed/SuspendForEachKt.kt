package unnamed

/**
 * Lets the collector gather callbacks for the given list, then invokes each of them.
 * The first failure is rethrown once all have run, with later failures added to it as suppressed.
 */
suspend fun invokeAllSuspend(
    callbacks: List<suspend () -> Unit>,
    collector: SuspendCollector
) {
    // Collect first so the callbacks that run are the ones the collector gathers, not the raw
    // list.
    val result = mutableListOf<suspend () -> Unit>()
    // Use the collector to process the list via a lambda
    collector.collect(CollectLambda(callbacks, result))
    var error: Throwable? = null
    // Every callback runs even after one throws; later failures are attached to the first rather
    // than lost.
    for (callback in result) {
        try {
            callback()
        } catch (e: Throwable) {
            if (error == null) {
                error = e
            } else {
                SuppressionUtil.addSuppressed(error, e)
            }
        }
    }
    if (error != null) throw error
}
