/*
 * Wraps an upstream SyncState stream so that collecting it collects the upstream through a
 * MappingCollector feeding the given collector. Nothing runs until collect is called.
 */
package unnamed

class MappingFlow(val upstream: ValueStream<SyncState>) : ValueStream<SyncState> {
    override suspend fun collect(collector: ValueCollector<SyncState>) {
        upstream.collect(MappingCollector(collector))
    }

    // Passes every value on except SyncState.NONE
    class MappingCollector(val collector: ValueCollector<SyncState>) : ValueCollector<SyncState> {
        override suspend fun emit(value: SyncState) {
            if (value != SyncState.NONE) {
                collector.emit(value)
            }
        }
    }
}
