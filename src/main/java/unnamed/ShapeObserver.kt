/*
 * Forwards the bounds read from the locals scope to a callback, but only when they differ from the
 * last value seen. The first read always fires, because lastShape starts as null.
 */
package unnamed

class ShapeObserver(
    private val onShapeChanged: (UnitResult) -> Unit
) : LocalsConsumer {

    private var lastShape: UnitResult? = null

    override fun onLocalsUpdated(scope: LocalsReadScope) {
        val boundsInWindow: UnitResult = scope.read(LazyServiceHolder.lazyService)
        if (boundsInWindow != lastShape) {
            lastShape = boundsInWindow
            onShapeChanged(boundsInWindow)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeObserver) return false
        // Equality is callback identity, so observers that share one lambda count as the same.
        return other.onShapeChanged === onShapeChanged
    }

    override fun hashCode(): Int {
        return onShapeChanged.hashCode()
    }
}
