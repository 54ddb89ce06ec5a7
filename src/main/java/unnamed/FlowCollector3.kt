/*
 * Emits each element of source, in iteration order, to the collector.
 */
package unnamed

class FlowCollector3(
    val source: Iterable<Any?>,
) : DataFlow<Any?> {

    override suspend fun collect(collector: DataFlowCollector<Any?>) {
        for (element in source) {
            collector.emit(element)
        }
    }
}
