/*
 * Maps a flow of UI events to booleans: each event emits true when it is UiEventFirst and false
 * otherwise, straight to the downstream collector.
 */
package unnamed

class MappingCollector2(upstream: EventStateFlow) : DataFlow<Boolean> {
    val upstream: DataFlow<UiEvent> = upstream

    override suspend fun collect(collector: DataCollector<Boolean>) {
        upstream.collect(BooleanEmitter<Boolean>(collector))
    }

    class BooleanEmitter<T>(

        val downstream: DataCollector<Boolean>

    ) : DataCollector<UiEvent> {

        override suspend fun emit(value: UiEvent) {
            downstream.emit(value is UiEvent.UiEventFirst)
        }

    }
}
