package unnamed

internal class CatchFlow<T>(
    private val upstream: DataStream<T>,
    private val catchHandler: suspend StreamCollector<T>.(Throwable) -> Unit
) : DataStream<T> {
    override suspend fun collect(collector: StreamCollector<T>) {
        // collectCatching returns the upstream failure, or null when it completed normally
        val exception = upstream.collectCatching(collector)
        if (exception != null) {
            // The handler receives the downstream collector, so it can emit fallback values after
            // a failure.
            catchHandler.invoke(collector, exception)
        }
    }
}
