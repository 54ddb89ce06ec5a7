/*
 * A suspend function on FlowSource that does nothing and returns immediately.
 */
package unnamed

internal object SuspendUnitAction : suspend (FlowSource) -> Unit {
    override suspend fun invoke(p1: FlowSource) {}
}
