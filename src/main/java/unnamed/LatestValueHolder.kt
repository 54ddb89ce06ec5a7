package unnamed

/**
 * Holds the latest [StampedResult]. A [ReplaceableResult] only gives way to a result with a
 * higher stamp, and a [FinalResult] is never replaced.
 */
class LatestValueHolder<T> {

    val state =
        StateCells.create(ResultStates.LOADING_OR_UNKNOWN)

    val value: StampedResult<T>
        get() {
            @Suppress("UNCHECKED_CAST")
            return state.value as StampedResult<T>
        }

    fun offer(value: StampedResult<T>) {
        // Recomputes the choice against the latest value and retries until compare-and-set wins,
        // so a concurrent offer is never silently lost.
        do {
            val current = state.value as StampedResult<*>
            val next = when {
                current is ResetResult || current == ResultStates.LOADING_OR_UNKNOWN -> value
                // An equal stamp keeps the current result; only a strictly higher stamp replaces
                // it.
                current is ReplaceableResult -> if (value.stamp <= current.stamp) current else value
                current is FinalResult -> current
                else -> {
                    Failures.noBranchMatched()
                    return
                }
            }
        } while (!state.compareAndSet(current, next))
    }
}
