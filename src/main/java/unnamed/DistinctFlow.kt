/*
 * Wraps an upstream UserStatus flow so that every collection sends its values through a
 * DistinctCollector, which updates canPlay before the caller's collector receives them.
 */
package unnamed

class DistinctFlow(val upstream: DataFlow<UserStatus>, val areEquivalent: SessionFlusher) : DataFlow<UserStatus> {
    suspend override fun collect(collector: FlowCollector<UserStatus>) {
        upstream.collect(
            DistinctCollector(collector, areEquivalent)
        )
    }
}
