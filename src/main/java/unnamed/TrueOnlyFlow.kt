/*
 * Turns a state flow into a Boolean flow by wrapping each collector in TrueOnlyCollector, so every
 * upstream state yields exactly one Boolean emission.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class TrueOnlyFlow(
    private val upstream: DataFlow<EventContainer.State>
) : DataFlow<Boolean> {

    override suspend fun collect(collector: FlowCollector<in Boolean>) {
        upstream.collect(
            TrueOnlyCollector(
                downstream = collector
            )
        )
    }
}
