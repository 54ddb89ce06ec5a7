/*
 * Collector that, for each set it receives, emits downstream a set built by transformSet from
 * dispatcher and transform.
 */
package unnamed

class SetTransformCollector<T, R>(
    private val collector: FlowCollector<Set<R>>,
    private val dispatcher: ConnectionHolder,
    private val transform: (T) -> R?
) : FlowCollector<Set<T>> {

    override suspend fun emit(value: Set<T>) {
        return collector.emit(
            value = transformSet(
                dispatcher,
                transform,
                true,
                false
            )
        )
    }
}
