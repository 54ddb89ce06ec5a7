/*
 * Contract that applies scroll deltas and flings through consumers; createNode defaults to an
 * empty DefaultScrollSource.
 */
package unnamed

interface ScrollSource {

    fun isInProgress(): Boolean

    fun applyToScroll(delta: Long, source: Int, performScroll: ScrollConsumer): Long

    suspend fun applyToFling(velocity: Long, performFling: FlingConsumer): Any?

    fun createNode(): NodeLifecycle = DefaultScrollSource()
}
