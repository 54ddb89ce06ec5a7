/*
 * Replays PathSegment commands onto a PathCanvas, turning relative, reflective, horizontal,
 * vertical and arc commands into the canvas's move, line, quadratic and cubic calls.
 * drawPathSegments keeps the current point, the last control point and the subpath start as
 * absolute floats across its loop, and uses the previous node to decide reflections. addArc,
 * called for both arc kinds, approximates an elliptical arc with cubic curves sent straight to the
 * canvas.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object PathRenderer {

    /**
     * Draws an arc from (x01, y01) to (x2, y2) on an ellipse with radii a and b rotated by theta
     * degrees. The two flags choose among the candidate arcs. No moveTo is issued, so the curves
     * continue from wherever the canvas path currently ends.
     */
    fun addArc(canvas: PathCanvas, x01: Double, y01: Double, x2: Double, y2: Double,
               a: Double, b: Double, theta: Double, isMoreThanHalf : Boolean, isPositiveArc : Boolean){

        var x1 = x01
        var y1 = y01

        // Convert to center parameterization
        val thetaRad = theta / 180.0 * PI
        val cosTheta = cos(thetaRad)
        val sinTheta = sin(thetaRad)
        // Rotating by -theta and dividing by the radii turns the ellipse into a unit circle, where
        // the center lies on the chord's perpendicular bisector.
        val x1p = (x1 * cosTheta + y1 * sinTheta) / a
        val y1p = (-x1 * sinTheta + y1 * cosTheta) / b
        val x2p = (x2 * cosTheta + y2 * sinTheta) / a
        val y2p = (-x2 * sinTheta + y2 * cosTheta) / b
        val x11 = x1p - x2p
        val y11 = y1p - y2p
        val xm = (x1p + x2p) / 2
        val ym = (y1p + y2p) / 2

        // dsq is the squared chord length in unit-circle space. Coinciding endpoints give zero,
        // and nothing is drawn.
        val dsq = x11 * x11 + y11 * y11
        if (dsq == 0.0) {
            return
        }
        // disc equals (1 - dsq/4)/dsq, so s times the chord vector has the length of the
        // midpoint-to-center distance. A negative disc means the chord is longer than the
        // diameter, 2.
        val disc = 1.0 / dsq - 0.25
        if (disc < 0.0) {
            // The radii are too small to reach the end point, so both are scaled by
            // sqrt(dsq)/1.99999 and the call retries. For example, dsq = 9 gives about 1.5, which
            // shrinks the chord to just under 2.
            val adjust = (sqrt(dsq) / 1.99999).toFloat().toDouble()
            addArc(canvas, x1, y1, x2, y2, a * adjust,
                b * adjust, theta, isMoreThanHalf, isPositiveArc)
            return
        }
        val s = sqrt(disc)
        val sdx = s * x11
        val sdy = s * y11
        var cx: Double
        var cy: Double
        // Two centers sit on either side of the chord. Equal flags pick (xm - sdy, ym + sdx);
        // unequal flags pick the opposite side.
        if (isMoreThanHalf == isPositiveArc) {
            cx = xm - sdy
            cy = ym + sdx
        } else {
            cx = xm + sdy
            cy = ym - sdx
        }

        // The start and end angles are measured on the unit circle, before the center is mapped
        // back.
        val eta0 = atan2(y1p - cy, x1p - cx)

        val etaEnd = atan2(y2p - cy, x2p - cx)
        var sweep = (etaEnd - eta0)
        // A full turn is added or subtracted so that the sweep's sign matches isPositiveArc. For
        // example, -π/2 with isPositiveArc true becomes 3π/2.
        if (isPositiveArc != (sweep >= 0)) {
            if (sweep > 0) {
                sweep -= 2 * PI
            } else {
                sweep += 2 * PI
            }
        }
        // The center is scaled by the radii and rotated by theta back into path coordinates. tcx
        // keeps the unrotated x, because cx is overwritten before cy needs it.
        cx *= a
        cy *= b
        val tcx = cx
        cx = (cx * cosTheta - cy * sinTheta)
        cy = (cy * cosTheta + tcx * sinTheta)

        // Each cubic covers at most π/4 of the sweep, so a 3π/2 sweep gives 6 segments.
        val segments = ceil(abs(sweep * 4 / PI)).toInt()

        var eta1 = eta0
        val cosEta1 = cos(eta1)
        val sinEta1 = sin(eta1)
        // ap1 and ap2 are the ellipse's derivative at eta1, the tangent used for the first control
        // point.
        var ap1 = -a * cosTheta * sinEta1 - b * sinTheta * cosEta1
        var ap2 = -a * sinTheta * sinEta1 + b * cosTheta * cosEta1
        val anglePerSegment = sweep / segments
        for (i in 0 until segments) {
            val eta2 = eta1 + anglePerSegment

            val sinEta2 = sin(eta2)
            val cosEta2 = cos(eta2)
            // e2 is the segment's end point on the ellipse, and p2 is the derivative there.
            val e2x = cx + a * cosTheta * cosEta2 - b * sinTheta * sinEta2
            val e2y = cy + a * sinTheta * cosEta2 + b * cosTheta * sinEta2
            val p2x = -a * cosTheta * sinEta2 - b * sinTheta * cosEta2
            val p2y = -a * sinTheta * sinEta2 + b * cosTheta * cosEta2

            // alpha scales both tangents so that the control points fit an arc spanning eta2 -
            // eta1.
            val tanDiff2 = tan((eta2 - eta1) / 2)
            val alpha = sin(eta2 - eta1) * (sqrt(4 + 3 * tanDiff2 * tanDiff2) - 1) / 3

            canvas.cubicTo(
                (x1 + alpha * ap1).toFloat(),
                (y1 + alpha * ap2).toFloat(),
                (e2x - alpha * p2x).toFloat(),
                (e2y - alpha * p2y).toFloat(),
                e2x.toFloat(),
                e2y.toFloat(),
            )
            // The end point and its tangent become the next segment's start, so the tangents match
            // at each join. x1 and y1 stay in path coordinates, since only the primed copies were
            // rotated.
            eta1 = eta2
            x1 = e2x
            y1 = e2y
            ap1 = p2x
            ap2 = p2y
        }
    }

    /**
     * x and y hold the current point, controlX and controlY the last second control point, and
     * subPathStart the target for Close. All are absolute, even after relative commands.
     */
    fun drawPathSegments(pathData: List<PathSegment>, canvas: PathCanvas) {

        // The state read before reset is put back afterwards, so only the drawn contents are
        // cleared.
        val initialState = canvas.getState()

        // Очистим canvas перед рисованием
        canvas.reset()

        // Восстанавливаем сохранённое состояние
        canvas.setState(initialState)

        var x = 0f
        var y = 0f
        var controlX = 0f
        var controlY = 0f
        var subPathStartX = 0f
        var subPathStartY = 0f

        // prev is the node handled before the current one; for the first node it is that node
        // itself.
        var prev = if (pathData.isEmpty()) PathSegment.Close else pathData[0]

        pathData.forEach { node ->
            when (node) {
                is PathSegment.MoveTo -> {
                    x = node.x
                    y = node.y
                    canvas.moveTo(x, y)
                    subPathStartX = x
                    subPathStartY = y
                }

                is PathSegment.RelativeReflectiveCurveTo -> {
                    // The first control point is the stored control reflected through the current
                    // point, given relative to it: current (10, 10) and control (8, 6) give (2,
                    // 4). When prev.isCurve is false, the offset is zero.
                    var (dx, dy) = 0f to 0f
                    if (prev.isCurve) {
                        dx = x - controlX
                        dy = y - controlY
                    }
                    canvas.relativeCubicTo(
                        x1 = dx,
                        y1 = dy,
                        x2 = node.dx1,
                        y2 = node.dy1,
                        x3 = node.dx2,
                        y3 = node.dy2
                    )
                    // The absolute second control point is stored so that the next reflective
                    // command can mirror it.
                    controlX = x + node.dx1
                    controlY = y + node.dy1
                    x +=  node.dx2
                    y += node.dy2
                }

                is PathSegment.RelativeMoveTo -> {
                    x += node.dx
                    y += node.dy
                    canvas.relativeMoveTo(
                        x1 = node.dx,
                        y1 = node.dy
                    )
                    subPathStartX = x
                    subPathStartY = y
                }

                is PathSegment.RelativeCurveTo -> {
                    canvas.relativeCubicTo(
                        x1 = node.dx1,
                        y1 = node.dy1,
                        x2 = node.dx2,
                        y2 = node.dy2,
                        x3 = node.dx3,
                        y3 = node.dy3
                    )
                    controlX = x + node.dx2
                    controlY = y + node.dy2
                    x += node.dx3
                    y += node.dy3
                }

                is PathSegment.CurveTo -> {
                    canvas.cubicTo(
                        x1 = node.x1,
                        y1 = node.y1,
                        x2 = node.x2,
                        y2 = node.y2,
                        x3 = node.x3,
                        y3 = node.y3
                    )
                    controlX = node.x2
                    controlY = node.y2
                    x = node.x3
                    y = node.y3
                }

                is PathSegment.RelativeQuadTo -> {
                    canvas.relativeQuadraticTo(
                        x1 = node.dx1,
                        y1 = node.dy1,
                        x2 = node.dx2,
                        y2 = node.dy2,
                    )
                    controlX = x + node.dx1
                    controlY = y + node.dy1
                    x += node.dx2
                    y += node.dy2
                }

                is PathSegment.RelativeReflectiveQuadTo -> {
                    // This is the quadratic version of the reflection. The reflected point itself
                    // becomes the stored control, so a chain of these keeps mirroring.
                    var (dx, dy) = 0f to 0f
                    if (prev.isQuad) {
                        dx = x - controlX
                        dy = y - controlY
                    }
                    canvas.relativeQuadraticTo(
                        x1 = dx,
                        y1 = dy,
                        x2 = node.dx,
                        y2 = node.dy,
                    )
                    controlX = x + dx
                    controlY = y + dy
                    x += node.dx
                    y += node.dy
                }

                is PathSegment.RelativeLineTo -> {
                    canvas.relativeLineTo(
                        x1 = node.dx,
                        y1 = node.dy
                    )
                    x += node.dx
                    y += node.dy
                }

                is PathSegment.LineTo -> {
                    canvas.lineTo(
                        x1 = node.x,
                        y1 = node.y
                    )
                    x = node.x
                    y = node.y
                }

                is PathSegment.RelativeHorizontalTo -> {
                    canvas.relativeLineTo(
                        x1 = node.dx,
                        y1 = 0f
                    )
                    x += node.dx
                }

                is PathSegment.HorizontalTo -> {
                    canvas.lineTo(
                        x1 = node.x,
                        y1 = y
                    )
                    x = node.x
                }

                is PathSegment.RelativeVerticalTo -> {
                    canvas.relativeLineTo(
                        x1 = 0f,
                        y1 = node.dy
                    )
                    y += node.dy
                }

                is PathSegment.VerticalTo -> {
                    canvas.lineTo(
                        y1 = node.y,
                        x1 = x
                    )
                    y = node.y
                }

                is PathSegment.Close -> {
                    // The tracked point and control point return to the subpath start, which was
                    // set by the last MoveTo or RelativeMoveTo, or is the origin if there was
                    // none.
                    canvas.close()
                    x = subPathStartX
                    y = subPathStartY
                    controlX = subPathStartX
                    controlY = subPathStartY
                }

                is PathSegment.ReflectiveCurveTo -> {
                    // An absolute reflection is 2 * current - control: current (10, 10) and
                    // control (8, 6) give (12, 14). When prev.isCurve is false, the current point
                    // is used.
                    var (dx, dy) = x to y
                    if (prev.isCurve) {
                        dx = 2 * x - controlX
                        dy = 2 * y - controlY
                    }
                    canvas.cubicTo(
                        x1 = dx,
                        y1 = dy,
                        x2 = node.x1,
                        y2 = node.y1,
                        x3 = node.x2,
                        y3 = node.y2
                    )
                    controlX = node.x1
                    controlY = node.y1
                    x = node.x2
                    y = node.y2
                }

                is PathSegment.QuadTo -> {
                    canvas.quadraticTo(
                        x1 = node.x1,
                        y1 = node.y1,
                        x2 = node.x2,
                        y2 = node.y2,
                    )
                    controlX = node.x1
                    controlY = node.y1
                    x = node.x2
                    y = node.y2
                }

                is PathSegment.ReflectiveQuadTo -> {
                    var (dx, dy) = x to y
                    if (prev.isQuad) {
                        dx = 2 * x - controlX
                        dy = 2 * y - controlY
                    }

                    canvas.quadraticTo(
                        x1 = dx,
                        y1 = dy,
                        x2 = node.x,
                        y2 = node.y,
                    )

                    // The reflected point is kept as the control for a following reflective quad.
                    controlX = dx
                    controlY = dy
                    x = node.x
                    y = node.y
                }

                is PathSegment.ArcTo -> {
                    // The control point is left at the arc's end point.
                    addArc(canvas, x.toDouble(), y.toDouble(), node.x.toDouble(), node.y.toDouble(),
                        node.horizontalRadius.toDouble(), node.verticalRadius.toDouble(), node.theta.toDouble(),
                        node.isMoreThanHalf, node.isPositiveArc
                    )
                    x = node.x
                    y = node.y
                    controlX = x
                    controlY = y
                }

                is PathSegment.RelativeArcTo -> {
                    // The relative endpoint is made absolute first, because addArc works only in
                    // absolute coordinates.
                    addArc(canvas, x.toDouble(), y.toDouble(), (x+node.dx).toDouble(), (y+node.dy).toDouble(),
                        node.horizontalRadius.toDouble(), node.verticalRadius.toDouble(), node.theta.toDouble(),
                        node.isMoreThanHalf, node.isPositiveArc
                    )
                    x += node.dx
                    y += node.dy
                    controlX = x
                    controlY = y
                }
            }

            // prev is updated after the node is drawn, so the reflective branches see the node
            // before them.
            prev = node
        }
    }
}
