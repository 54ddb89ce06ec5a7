package unnamed

class DeferredLauncher(
    val source: DataSource,
    val sink: DataSink
) {
    /**
     * Runs the source and hands its result to the sink on the immediate main dispatcher.
     */
    suspend fun execute() {
        CoroutineLauncher.runWithContext(DispatcherSet.mainImmediate) {
            val result = source.execute()
            sink.transit(result)
        }
    }

}
