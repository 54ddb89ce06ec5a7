/*
 * Joins a shared-flow source and a collector with a per-value accepts check.
 */
package unnamed

internal interface FilteringCollector3<T> : SharedFlowLike<T>, FlowCollector<T> {
    fun accepts(value: T): Boolean
    override suspend fun emit(signal: T): Unit
}
