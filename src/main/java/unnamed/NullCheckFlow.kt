/*
 * Turns an upstream flow of nullable items into booleans, true where non-null.
 */
package unnamed

class NullCheckFlow(
    private val upstream: DataFlow<ObservedItem?>
): DataFlow<Boolean> {
    override suspend fun collect(receiver: DataCollector<Boolean>) {
        val collector = NullCheckCollector<ObservedItem>(receiver)
        upstream.collect(collector)
    }
}
