package unnamed

import android.graphics.Canvas

/**
 * Corner shape that represents rectangle with rounded corners
 */
class RoundedRectShape(
    r: ShapeConfig,
) : CanvasShape(r) {

    /**
     * x and y are the horizontal and vertical corner radii, drawn in the shape's rect with its
     * paint.
     */
    override fun draw(canvas: Canvas, x: Float, y: Float) {
        canvas.drawRoundRect(rect, x, y, paint)
    }
}
