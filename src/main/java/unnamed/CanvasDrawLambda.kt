/*
 * Draws a shape shifted right by offset and rotated 45 degrees. The canvas is saved first, and the
 * finally block restores it along with the earlier draw size, so the transform does not leak into
 * later drawing even if drawing throws.
 */
package unnamed

internal class CanvasDrawLambda(
    private val offset: Float,
    private val shape: Sized,
    private val paint: ColorFilterHolder,
) : Function1<Refreshable, Unit> {

    override fun invoke(scope: Refreshable) {
        scope.refresh()
        val offset = this.offset
        val shape = this.shape
        val paint = this.paint
        val drawContext = scope.drawContext()
        val previousSize = drawContext.size()
        drawContext.canvas().save()
        try {
            val transform = drawContext.transform
            transform.translate(offset, 0.0f)
            transform.rotate(0L, 45.0f)
            ShapeDrawing.drawShape(scope, shape, paint)
        } finally {
            CanvasRestorer.restore(drawContext, previousSize)
        }
    }
}
