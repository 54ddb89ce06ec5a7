/*
 * A drawing surface for building paths and drawing shapes, arcs, lines, images and circles with a
 * CanvasPaint. It also supports clipping to a ShapePath and a matrix transform that can be reset,
 * saved and restored. Shapes and paths take Float coordinates, while image placement, lines and
 * the circle center take Long values.
 */
package unnamed


interface DrawingCanvas {

    fun resetPath()
    fun moveTo(h: Float, v: Float)
    fun lineTo(h: Float, v: Float)
    fun cubicTo(h1: Float, v1: Float, h2: Float, v2: Float, h3: Float, v3: Float, p: CanvasPaint)
    /**
     * This is the only member with a body: it passes the rect's four edges to fillRect with
     * recurring set to 1.
     */
    fun drawRect(rect: Bounds) = fillRect(rect.left, rect.top, rect.right, rect.bottom, 1)
    fun fillRect(left: Float, top: Float, right: Float, bottom: Float, recurring: Int)
    fun transform(matrix: FloatArray)
    fun clipPath(clipPath: ShapePath)
    fun drawImage(
        image: CanvasImage,
        topLeftOffsetX: Long,
        topLeftOffsetY: Long,
        width: Long,
        height: Long,
        p: CanvasPaint
    )

    fun drawPath(path: CanvasImage, p: CanvasPaint)
    fun drawLine(pointH: Long, pointV: Long, p: CanvasPaint)
    fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,

        p: CanvasPaint
    )

    fun drawOval(cardImage: ShapePath, p: CanvasPaint)
    fun drawOvalRect(left: Float, top: Float, right: Float, bottom: Float, p: CanvasPaint)
    fun drawRoundRect(toRoundRect: Bounds, p: CanvasPaint)
    fun resetTransform()
    fun save()
    fun restore()
    fun setStrokeWidth(width: Float)
    fun drawCircle(radius: Float, center: Long, p: CanvasPaint)
}
