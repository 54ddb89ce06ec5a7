/*
 * Wraps a DataFlow of sets so that every collect call routes the upstream values through a new
 * SetTransformCollector.
 */
package unnamed

class SetTransformFlow<T, R>(
    private val source: DataFlow<Set<T>>,
    private val dispatcher: ConnectionHolder,
    private val transform: (T) -> R?
) : DataFlow<Set<R>> {

    override suspend fun collect(collector: FlowCollector<Set<R>>) {
        return source.collect(
            collector = SetTransformCollector(
                collector = collector,
                dispatcher = dispatcher,
                transform = transform
            )
        )
    }
}
