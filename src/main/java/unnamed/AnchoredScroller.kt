/*
 * Runs scroll blocks as user-input drags on an anchored offset state, feeding each delta through
 * DragDeltaListener.
 */
package unnamed

class AnchoredScroller(val source: AnchoredOffsetState<Any>) : Scroller {

    val dragCallback = DragDeltaListener(source)

    override suspend fun performScroll(block: suspend DragListener.() -> Unit) {
        source.drag(InputSource.UserInput) {
            block(dragCallback)
        }
    }
}
