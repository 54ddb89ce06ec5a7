package unnamed

/**
 * Collects the host's progress states, skipping [ProgressResult.InProgress].
 */
internal class CollectProgressLambda(
    private val `this$0`: TimeoutHost,
) {
    suspend fun invoke(scope: ContextHolder): Any? {
        val source = `this$0`.progressSource.stateSource()
        val flow = StateSourceFlow(source)
        // Suspends until the first value that is not InProgress arrives and returns only that one.
        return takeFirst(ProgressCollector(flow))
    }

    /**
     * Flow over the host's state source that drops [ProgressResult.InProgress] values.
     */
    internal class ProgressCollector(
        private val `$upstream`: StateSourceFlow,
    ) : DataFlow<ProgressResult> {
        override suspend fun collect(collector: FlowCollector<ProgressResult>) {
            `$upstream`.collect(SkipInProgressEmitter(collector))
        }

        /**
         * Forwards every value except [ProgressResult.InProgress].
         */
        internal class SkipInProgressEmitter<T>(
            private val `$downstream`: FlowCollector<T>,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The check is by type, so InProgress is dropped whatever
                // isInitialOrLongTimeExpired holds.
                if (value !is ProgressResult.InProgress) {
                    `$downstream`.emit(value)
                }
            }
        }
    }
}
