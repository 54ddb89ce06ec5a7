/*
 * A placement handler that accepts a scope and does nothing.
 */
package unnamed

internal object NoOpResultHandler: (DrawScope2.PlacementScope) -> Unit {
    override fun invoke(scope: DrawScope2.PlacementScope) {}
}
