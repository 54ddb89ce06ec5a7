/*
 * Turns each drag delta into an offset through offsetForDelta and passes that offset to dragTo.
 */
package unnamed

class DragDeltaListener(private val source: AnchoredOffsetState<Any>) : DragListener {

    override fun dragBy(delta: Float) {
        source.dragScope.dragTo(source.offsetForDelta(delta), 0.0f)
    }
}
