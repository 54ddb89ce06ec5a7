package unnamed

// Passes on only the false values of the source flow.
class TrueFilterFlow(
    val source: MappedBooleanFlow
) : Flow2<Boolean> {
    override suspend fun collect(collector: CoroutineScope2) {
        source.collect(FalseOnlyCollector(collector))
    }

    class FalseOnlyCollector(
        val downstream: CoroutineScope2
    ) : CoroutineScope2 {
        override suspend fun emit(value: Any?) {
            // A non-Boolean value throws ClassCastException here; true values are dropped.
            if (!(value as Boolean)) downstream.emit(value)
        }
    }
}
