/*
 * Gives a helper a supplier of the state's current anchors and a callback that runs the block on
 * the drag scope with the anchors it receives.
 */
package unnamed

class ScopedBlockLambda(
    private val state: DragStateHolder<Any?>,
    private val block: suspend AnchorDragScope.(AnchorSet<Any?>) -> Unit
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        androidx.compose.material3.internal.a.a({ state.currentAnchors() }) { anchors ->
            block(
                state.dragScope,
                anchors
            )
        }
    }
}
