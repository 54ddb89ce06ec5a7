package unnamed

class NullCheckCollector<T>(
    private val downstream: DataCollector<Boolean>
): DataCollector<T?> {
    /**
     * Emits exactly one Boolean per value, keeping the upstream count and order.
     */
    override suspend fun emit(value: T?) {
        val isNotNull = value != null
        downstream.emit(isNotNull)
    }
}
