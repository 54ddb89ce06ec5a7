/*
 * Draws the shape as a plain rectangle filling its bounds with the renderer's paint.
 */
package unnamed

import android.graphics.Canvas

internal class RectDrawable(source: ShapeConfig) : ShapeRenderer(source) {

    override fun drawBackground(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }
}
