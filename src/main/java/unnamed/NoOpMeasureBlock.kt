/*
 * A placement block that does nothing, shared as one singleton instance.
 */
package unnamed

object NoOpMeasureBlock : Function1<PlacementScope, Unit> {

    override fun invoke(p1: PlacementScope) = Unit
}
