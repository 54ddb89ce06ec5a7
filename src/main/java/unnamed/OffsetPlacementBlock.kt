/*
 * Graphics-layer block that shifts content horizontally by the drag progress times startOffset,
 * minus a value taken from the layer size. It lowers the content by endOffset only once progress
 * is positive or overflow is allowed, and it clips to the given shape.
 */
package unnamed

import androidx.compose.material3.ButtonColors

class OffsetPlacementBlock(
    val state: DragHandler,
    val allowOverflow: Boolean,
    val startOffset: Float,
    val endOffset: Float,
    val shape: ButtonColors
) : (DensityScope) -> Unit {
    override fun invoke(scope: DensityScope) {
        val xUnoffsetted = state.getProgress() > 0f || allowOverflow
        scope.setX(state.getProgress() * scope.run { startOffset.roundToPx() } - oc9.b(scope.size()))
        scope.setY(if (xUnoffsetted) scope.toPx(endOffset) else 0f)
        scope.setShape(shape)
        scope.setClip(true)
    }

}
