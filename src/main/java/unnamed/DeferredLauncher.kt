package unnamed

class DeferredLauncher(
    val source: DataSource,
    val sink: DataSink
) {
    /**
     * Runs the source and hands its result to the sink on the immediate main dispatcher.
     */
    suspend fun execute() {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main.immediate) {
            val result = source.execute()
            sink.transit(result)
        }
    }

    /** [execute] under the name the sign-in and update-terms screens call it. */
    suspend fun runSuspending() = execute()
}
