/*
 * Flow wrapper that collects the upstream and forwards only true values; false emissions are
 * dropped while upstream collection continues.
 */
package unnamed

class TrueOnlyFlow2(private val upstream: CountingFlow): DataFlow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueOnlyCollector(collector))
    }
    
    private class TrueOnlyCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) downstream.emit(value)
        }
    }
}
