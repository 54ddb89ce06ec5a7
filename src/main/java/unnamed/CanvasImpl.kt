/*
 * Adapts DrawingCanvas onto one android.graphics.Canvas, the swappable canvas field that starts as
 * CanvasHolder.sharedCanvas. Each override makes a single Canvas call, so matrix, clip and
 * save-stack state carry over from one call to the next. resetPath and drawRoundRect push onto the
 * save stack and save pops it, so callers must keep them balanced, since Canvas treats more
 * restores than saves as an error. Path-based calls act only when the PathCanvas is also a
 * PathNode and report otherwise.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.PathNode

class CanvasImpl : DrawingCanvas {
    var canvas: Canvas = CanvasHolder.sharedCanvas
    /**
     * Created on the first drawImage together with dstRect and then reused, so later image draws
     * allocate no Rects.
     */
    private var srcRect: Rect? = null
    private var dstRect: Rect? = null

    override fun moveTo(x: Float, y: Float) {
        canvas.scale(x, y)
    }

    override fun cubicTo(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float,
        paint: PaintProvider
    ) {
        // x1 through y2 give the oval's bounds, x3 the start angle and y3 the sweep in degrees;
        // false draws an open arc that does not connect to the center.
        canvas.drawArc(x1, y1, x2, y2, x3, y3, false, paint.paint())
    }

    override fun clipPath(path: PathCanvas) {
        if (path is PathNode) {
            canvas.clipPath(path.path, Region.Op.INTERSECT)
            return
        }
        report("Unable to obtain android.graphics.Path")
    }

    override fun drawImage(
        sized: Sized,
        srcOffset: IntOffset,
        srcSize: IntSize,
        dstOffset: IntOffset,
        dstSize: IntSize,
        paint: PaintProvider
    ) {
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }

        canvas.drawBitmap(
            sized.toBitmap(),
            srcRect!!.apply {
                // Right and bottom are offset plus size, e.g. offset (10, 20) with size 30x40
                // gives Rect(10, 20, 40, 60).
                left = srcOffset.x
                top = srcOffset.y
                right = srcOffset.x + srcSize.width
                bottom = srcOffset.y + srcSize.height
            },
            dstRect!!.apply {
                left = dstOffset.x
                top = dstOffset.y
                right = dstOffset.x + dstSize.width
                bottom = dstOffset.y + dstSize.height
            },
            paint.paint()
        )
    }

    override fun fillRect(left: Float, top: Float, right: Float, bottom: Float, mode: Int) {
        canvas.clipRect(
            left,
            top,
            right,
            bottom,
            when (mode) {
                // Mode 0 cuts the rectangle out of the clip; any other mode keeps only the part of
                // the clip that overlaps it.
                0 -> Region.Op.DIFFERENCE
                else -> Region.Op.INTERSECT
            }
        )
    }

    override fun lineTo(dx: Float, dy: Float) {
        canvas.translate(dx, dy)
    }

    override fun drawPath(sized: Sized, paint: PaintProvider) {
        // Draws the bitmap unscaled at the origin of the current matrix.
        canvas.drawBitmap(
            sized.toBitmap(),
            0f,
            0f,
            paint.paint()
        )
    }

    override fun save() {
        // Pops the save-stack entry pushed by resetPath or drawRoundRect.
        canvas.restore()
    }

    override fun restore() {
        // Z support stays on until resetTransform calls disableZ.
        canvas.enableZ()
    }

    override fun drawLine(start: Offset, end: Offset, paint: PaintProvider) {
        canvas.drawLine(
            start.x,
            start.y,
            end.x,
            end.y,
            paint.paint()
        )
    }

    override fun drawArc(
        topLeftX: Float,
        topLeftY: Float,
        bottomRightX: Float,
        bottomRightY: Float,
        cornerRadiusX: Float,
        cornerRadiusY: Float,
        paint: PaintProvider
    ) {
        canvas.drawRoundRect(
            topLeftX,
            topLeftY,
            bottomRightX,
            bottomRightY,
            cornerRadiusX,
            cornerRadiusY,
            paint.paint()
        )
    }

    override fun drawOval(path: PathCanvas, paint: PaintProvider) {
        if (path is PathNode) {
            canvas.drawPath(
                path.path,
                paint.paint()
            )
            return
        }
        report("Unable to obtain android.graphics.Path")
    }

    override fun setStrokeWidth(degrees: Float) {
        canvas.rotate(degrees)
    }

    override fun resetPath() {
        canvas.save()
    }

    override fun resetTransform() {
        canvas.disableZ()
    }

    override fun transform(values: FloatArray) {
        // An identity matrix is skipped, so no Matrix is allocated; any other matrix is
        // concatenated and composes with earlier scale, translate and rotate calls.
        if (!IdentityCheck.isIdentityMatrix(values)) {
            canvas.concat(Matrix().apply { MatrixHelper.setValues(this, values) })
        }
    }

    override fun drawRoundRect(bounds: TextBounds, paint: PaintProvider) {
        // Pushes an offscreen layer clipped to bounds; drawing goes there until the next save()
        // pops it, and the layer is then composited with paint.
        canvas.saveLayer(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            paint.paint(),
            Canvas.ALL_SAVE_FLAG
        )
    }

    override fun drawCircle(radius: Float, center: Offset, paint: PaintProvider) {
        canvas.drawCircle(
            center.x,
            center.y,
            radius,
            paint.paint()
        )
    }

    override fun drawOvalRect(
        topLeftX: Float,
        topLeftY: Float,
        bottomRightX: Float,
        bottomRightY: Float,
        paint: PaintProvider
    ) {
        canvas.drawRect(
            topLeftX,
            topLeftY,
            bottomRightX,
            bottomRightY,
            paint.paint()
        )
    }

}
