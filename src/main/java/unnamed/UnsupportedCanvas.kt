/*
 * Provides a DrawingCanvas on which every operation throws UnsupportedOperationException,
 * including save, restore and the path and transform setup calls. As an object, it is one shared
 * instance for all callers. Nothing is drawn and no state is kept, so the first call made on it
 * ends the drawing code that made it.
 */
package unnamed

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.geometry.RoundRect

/**
 * Every override throws with no message, so a caller catching the exception cannot tell from the
 * exception alone which operation was attempted.
 */
object UnsupportedCanvas : DrawingCanvas {
    override fun moveTo(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun clipPath(path: Path) {
        throw UnsupportedOperationException()
    }

    override fun drawImage(image: Image, left: Long, top: Long, right: Long, bottom: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun fillRect(left: Float, top: Float, right: Float, bottom: Float, color: Int) {
        throw UnsupportedOperationException()
    }

    override fun lineTo(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(image: Image, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * save and restore throw as well, so code that brackets its drawing with them fails at save
     * before reaching any drawing call.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun drawLine(start: Long, end: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawOval(path: Path, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun setStrokeWidth(width: Float) {
        throw UnsupportedOperationException()
    }

    override fun resetPath() {
        throw UnsupportedOperationException()
    }

    override fun resetTransform() {
        throw UnsupportedOperationException()
    }

    /**
     * The matrix argument is never read; the call fails before any size check on it.
     */
    override fun transform(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(rect: RoundRect, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(x: Float, center: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawOvalRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }
}
