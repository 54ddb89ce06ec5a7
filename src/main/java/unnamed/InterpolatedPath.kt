/*
 * Builds a piecewise path from keyframe positions, giving each progress interval one segment per
 * coordinate pair, either a straight line or a quarter ellipse. The constructor turns each
 * interval's interpolation code into a segment type and carries the arc orientation forward from
 * one interval to the next. Each PathSegment precomputes its geometry and an even-speed angle
 * table. Callers call setProgress, then read getDx and getDy for the tangent velocity.
 */
package unnamed

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Path made of segments for successive progress intervals. Each segment moves either linearly
 * or along a quarter ellipse between its two points.
 */
class InterpolatedPath(
    interpolation: IntArray,
    progressAt: FloatArray,
    points: Array<FloatArray>,
) {
    val segments: Array<Array<PathSegment>>

    init {
        // The mode carries over from one interval to the next.
        var transitionMode = 1
        var segmentType = 1
        // There are progressAt.size - 1 intervals, and interval i reads interpolation[i] and the
        // points at i and i + 1, so points needs one entry per progress value.
        segments = Array(progressAt.size - 1) { i ->
            when (interpolation[i]) {
                // Code 0 gives a straight segment, and unlisted codes keep the previous segment
                // type.
                0 -> segmentType = 3
                1 -> {
                    transitionMode = 1
                    segmentType = transitionMode
                }

                2 -> {
                    transitionMode = 2
                    segmentType = transitionMode
                }

                3 -> {
                    // Flips the carried mode, so the codes 1, 3, 3 yield the types 1, 2, 1.
                    transitionMode = if (transitionMode == 1) 2 else 1
                    segmentType = transitionMode
                }

                4 -> segmentType = 4
                5 -> segmentType = 5
            }
            val start = progressAt[i]
            val end = progressAt[i + 1]
            val p1 = points[i]
            val p2 = points[i + 1]
            // Pairs each (x, y) of the start point with the same pair of the end point.
            Array(p1.size / 2 + p1.size % 2) { j ->
                val p1x = p1[j * 2]
                val p1y = p1[j * 2 + 1]
                val p2x = p2[j * 2]
                val p2y = p2[j * 2 + 1]
                PathSegment(start, end, p1x, segmentType, p1y, p2x, p2y)
            }
        }
    }

    class PathSegment(
        val startProgress: Float,
        val endProgress: Float,
        val x1: Float,
        type: Int,
        val y1: Float,
        val x2: Float,
        val y2: Float,
    ) {

        var sinAngle = 0f
        var cosAngle = 0f

        /**
         * Maps evenly spaced progress values to fractions of the quarter turn, so that the arc
         * is travelled at constant speed.
         */
        val fluxLookupTable = FloatArray(101)

        val direction: Float
        val progressReference: Float
        val isLinear: Boolean
        val ellipseA: Float
        val ellipseB: Float

        // Centre of the arc, or the velocity per unit of progress for a linear segment.
        val ellipseCenterX: Float
        val ellipseCenterY: Float

        val arcLength: Float
        val arcVelocity: Float

        init {
            val deltaX = x2 - x1
            val deltaY = y2 - y1
            // Type 1 is always flipped and type 2 never is, while types 4 and 5 decide by the sign
            // of the y change; for example, type 4 going from y 0 to y 5 is flipped.
            val flipped = type == 1 ||
                (type == 4 && deltaY > 0) ||
                (type == 5 && deltaY < 0)
            direction = if (flipped) -1f else 1f
            progressReference = 1 / (endProgress - startProgress)
            // A change below 0.001 on either axis treats the segment as a straight line rather
            // than as a degenerate ellipse.
            isLinear = type == 3 ||
                (abs(deltaX) < 0.001f || abs(deltaY) < 0.001f)
            if (!isLinear) {
                ellipseA = deltaX * direction
                ellipseB = deltaY * -direction
                ellipseCenterX = if (flipped) x2 else x1
                ellipseCenterY = if (flipped) y1 else y2
                arcLength = lookupFluxOfArc()
            } else {
                arcLength = hypot(deltaY, deltaX)
                ellipseCenterX = deltaX * progressReference
                ellipseCenterY = deltaY * progressReference
                ellipseA = Float.NaN
                ellipseB = Float.NaN
            }
            arcVelocity = arcLength * progressReference
        }

        /**
         * Approximates the quarter-ellipse length by summing chords at one-degree steps. It
         * normalises the running totals, then inverts them into fluxLookupTable. For a circle all
         * chords are equal, so entry i comes out near i / 100.
         */
        private fun lookupFluxOfArc(): Float {
            val width = x2 - x1
            val height = y1 - y2
            var lastX = 0f
            var lastY = height
            var fluxTotal = 0f
            // Shared table of cumulative arc length for each degree of the quarter turn.
            val angleTable = AngleTables.angleTable
            for (i in 1..90) {
                val angle = Math.toRadians(i * 90.0 / 90.0).toFloat()
                val x = sin(angle) * width
                val y = cos(angle) * height
                fluxTotal += hypot(x - lastX, y - lastY)
                angleTable[i] = fluxTotal
                lastX = x
                lastY = y
            }
            for (i in 1..90) {
                angleTable[i] /= fluxTotal
            }

            for (i in fluxLookupTable.indices) {
                val position = i / (fluxLookupTable.size - 1).toFloat()

                val index = Arrays.binarySearch(
                    angleTable,
                    0,
                    91,
                    position
                )
                if (index >= 0) {
                    fluxLookupTable[i] = index / 90f
                } else if (index == -1) {
                    fluxLookupTable[i] = 0f
                } else {
                    // A miss returns minus the insertion point minus one, so angleIndex is the
                    // degree just below position and the fraction toward the next degree is added;
                    // for example, a return of -46 interpolates between degrees 44 and 45.
                    val intIndex = -index
                    val angleIndex = intIndex - 2
                    val base = angleTable[angleIndex]
                    val len = angleTable[intIndex - 1] - base
                    val d = position - base
                    fluxLookupTable[i] = (d / len + angleIndex) / 90f
                }
            }
            return fluxTotal
        }

        /**
         * Tangent x per unit of progress, with length arcVelocity. setProgress must be called first.
         */
        fun getDx(): Float {
            val vx = ellipseA * cosAngle
            val dr = hypot(vx, -ellipseB * sinAngle)
            return vx * direction * (arcVelocity / dr)
        }

        /**
         * Gives the y part of the same tangent as getDx, and the shared dr keeps (getDx, getDy) at
         * length arcVelocity. Linear segments have NaN ellipse axes, so both getters return NaN
         * there; their velocity is in ellipseCenterX and ellipseCenterY.
         */
        fun getDy(): Float {
            val vx = ellipseA * cosAngle
            val vy = -ellipseB * sinAngle
            val dr = hypot(vx, vy)
            return vy * direction * (arcVelocity / dr)
        }

        fun setProgress(progress: Float) {
            // Reversed segments count progress back from the end, and the result is scaled to this
            // segment's 0..1 range. Values outside that range clamp to the end angles below.
            val localProgress =
                (if (direction == -1f) endProgress - progress else progress - startProgress) * progressReference
            val angle: Float
            if (localProgress <= 0f) {
                angle = 0f
            } else if (localProgress >= 1f) {
                angle = 1f
            } else {
                // A local progress of 0.253 gives offset 25.3, so angle is entry 25 plus 0.3 of
                // the step to entry 26. Index is at most 99 here, which keeps index + 1 inside the
                // 101 entries.
                val offset = localProgress * 100f
                val index = offset.toInt()
                val base = fluxLookupTable[index]
                angle = (fluxLookupTable[index + 1] - base) * (offset - index) + base
            }

            // Scale the fraction to a quarter turn in radians.
            val radians = angle * 1.5707964f
            sinAngle = sin(radians.toDouble()).toFloat()
            cosAngle = cos(radians.toDouble()).toFloat()
        }
    }
}
