package unnamed

/**
 * Holds a flow seeded with an IntArray of length i.
 */
internal class SuspendingFlowCollector(i: Int) {
    private val flow: StateFlowCell = LoggingResponseHandler.wrapNullable(IntArray(i))

    /**
     * Suspends until the wrapped flow finishes delivering to the sink.
     */
    suspend fun collectSuspend(b: FlowCollectors.Sink) {
        flow.collect(b)
    }

}
