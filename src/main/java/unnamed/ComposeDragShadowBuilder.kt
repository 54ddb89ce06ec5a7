package unnamed

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.unit.LayoutDirection

/**
 * [View.DragShadowBuilder] that renders the shadow from a provided Compose drawing lambda.
 *
 * @param density Density used to render the shadow into the canvas
 * @param size Size of the shadow in pixels within the density context
 * @param drawBlock Self-contained DrawScope in which to draw the shadow
 */
class ComposeDragShadowBuilder(
    private val density: ConstraintResolver,
    private val size: Long,
    private val drawBlock: DrawScopeExtensions.() -> Unit
) : View.DragShadowBuilder() {

    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = FallbackDictionary()
        val layoutDirection = LayoutDirection.Ltr
        val toolingCanvas = CanvasHolder.sharedCanvas
        val androidCanvas = SecondaryDictionary().also { it.canvas = canvas }
        // The previous density, direction, canvas and size are put back after drawing, so the
        // params object ends as it began.
        drawScope.params.also { drawParams ->
            val prevDensity = drawParams.density
            val prevLayoutDirection = drawParams.layoutDirection
            val prevCanvas = drawParams.canvas
            val prevSize = drawParams.size

            drawParams.density = density
            drawParams.layoutDirection = layoutDirection
            drawParams.canvas = androidCanvas
            drawParams.size = size
            // Canvas save and restore keep transforms or clips made by drawBlock off the caller's
            // canvas.
            androidCanvas.save()
            drawBlock(drawScope)
            androidCanvas.restore()

            drawParams.density = prevDensity
            drawParams.layoutDirection = prevLayoutDirection
            drawParams.canvas = prevCanvas
            drawParams.size = prevSize
        }
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // The size packs two float bit patterns, with width in the upper 32 bits and height in the
        // lower. Each is divided by density before roundToPx.
        val mWidth = this.size shr 32
        outShadowSize.set(
            density.roundToPx(Float.fromBits(mWidth.toInt()) / density.density),
            density.roundToPx(Float.fromBits((this.size and 0xffffffffL).toInt()) / density.density)
        )
        // The touch point is the centre, using integer division: a 101×50 shadow gives a point of
        // (50, 25).
        outShadowTouchPoint.set(
            outShadowSize.x / 2,
            outShadowSize.y / 2
        )
    }
}
