/*
 * Tests whether a point falls inside a shape held as a ResultState: a plain rectangle, a rounded
 * rectangle or a general path. Rectangles use a half-open bounds check. Rounded rectangles use an
 * exact per-corner ellipse test when their radii fit. Paths, including rounded rectangles whose
 * radii overlap, are probed with a tiny square around the point, and a non-empty combination
 * counts as a hit.
 */
package unnamed

import android.graphics.Path
import android.graphics.RectF

/**
 * Hit testing of points against shapes.
 */
object PathHitTester {
    /**
     * Returns whether the point ([x], [y]) lies inside this shape.
     */
    @JvmStatic
    fun ResultState.containsPoint(x: Float, y: Float): Boolean {
        when (this) {
            is ResultState.SuccessState -> {
                val rect = data
                // Bounds are half-open: with left 0 and right 10, x = 0 is inside and x = 10 is
                // not.
                return x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom
            }

            is ResultState.LoadedState -> {
                val roundRect = cache
                val left = roundRect.left
                val top = roundRect.top
                val right = roundRect.right
                val bottom = roundRect.bottom
                val topLeftRadius = roundRect.topLeftRadius
                val topRightRadius = roundRect.topRightRadius
                val bottomRightRadius = roundRect.bottomRightRadius
                val bottomLeftRadius = roundRect.bottomLeftRadius
                // Points outside the bounding box are rejected before any corner work.
                if (x < left || x >= right || y < top || y >= bottom) {
                    return false
                }
                // Each radius packs its x radius as float bits in the high 32 bits and its y
                // radius in the low 32 bits.
                val topLeftX = java.lang.Float.intBitsToFloat((topLeftRadius shr 32).toInt())
                val topLeftY = java.lang.Float.intBitsToFloat((topLeftRadius and 0xFFFFFFFFL).toInt())
                val topRightX = java.lang.Float.intBitsToFloat((topRightRadius shr 32).toInt())
                val topRightY = java.lang.Float.intBitsToFloat((topRightRadius and 0xFFFFFFFFL).toInt())
                val bottomRightX = java.lang.Float.intBitsToFloat((bottomRightRadius shr 32).toInt())
                val bottomRightY = java.lang.Float.intBitsToFloat((bottomRightRadius and 0xFFFFFFFFL).toInt())
                val bottomLeftX = java.lang.Float.intBitsToFloat((bottomLeftRadius shr 32).toInt())
                val bottomLeftY = java.lang.Float.intBitsToFloat((bottomLeftRadius and 0xFFFFFFFFL).toInt())
                // Corner radii that fit the bounds allow an exact ellipse test per corner
                if (topLeftX + topRightX <= roundRect.width &&
                    bottomLeftX + bottomRightX <= roundRect.width &&
                    topLeftY + bottomLeftY <= roundRect.height &&
                    topRightY + bottomRightY <= roundRect.height
                ) {
                    // Each corner's ellipse center sits inward from that corner by the corner's
                    // own radii.
                    val topLeftCenterX = left + topLeftX
                    val topLeftCenterY = top + topLeftY
                    val topRightCenterX = right - topRightX
                    val topRightCenterY = top + topRightY
                    val bottomRightCenterX = right - bottomRightX
                    val bottomRightCenterY = bottom - bottomRightY
                    val bottomLeftCenterY = bottom - bottomLeftY
                    val bottomLeftCenterX = left + bottomLeftX
                    // A point is in a corner's region only when it lies beyond that corner's
                    // center on both axes, and only then does the ellipse decide. The checks run
                    // top-left, bottom-left, top-right, then bottom-right.
                    if (x < topLeftCenterX && y < topLeftCenterY) {
                        return isInsideEllipse(x, y, topLeftCenterX, topLeftCenterY, roundRect.topLeftRadius)
                    }
                    if (x < bottomLeftCenterX && y > bottomLeftCenterY) {
                        return isInsideEllipse(x, y, bottomLeftCenterX, bottomLeftCenterY, roundRect.bottomLeftRadius)
                    }
                    if (x > topRightCenterX && y < topRightCenterY) {
                        return isInsideEllipse(x, y, topRightCenterX, topRightCenterY, roundRect.topRightRadius)
                    }
                    if (x > bottomRightCenterX && y > bottomRightCenterY) {
                        return isInsideEllipse(x, y, bottomRightCenterX, bottomRightCenterY, roundRect.bottomRightRadius)
                    }
                    // Inside the bounds but in no corner region, the point is inside the shape.
                    return true
                }
                // Radii that overlap make the per-corner test invalid, so the rounded rectangle is
                // added to a path and probed instead. For example, top radii of 60 and 50 on a
                // width of 100 sum to 110.
                val path = ShapePaths.create()
                path.addRoundRect(roundRect)
                return intersectsRect(path, x, y)
            }

            is ResultState.FailureState ->
                return intersectsRect(error, x, y)

            else -> {
                // Only the three states above are handled; anything else is reported and treated
                // as a miss.
                ErrorReporter.unreachable()
                return false
            }
        }
    }

    /**
     * Half-width of the square probed around the point, so the square is 0.01 wide.
     */
    private const val epsilon = 0.005f

    @JvmStatic
    fun intersectsRect(source: ShapePath, x: Float, y: Float): Boolean {
        // The square spans epsilon on each side of the point; at x = 5 it runs from 4.995 to
        // 5.005.
        val left = x - epsilon
        val top = y - epsilon
        val right = x + epsilon
        val bottom = y + epsilon

        val rectPath = ShapePaths.create()
        // NaN coordinates are reported through throwIllegalArgument before the square is added.
        if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
            ShapePaths.throwIllegalArgument("Invalid rectangle, make sure no value is NaN")
        }
        // The new path's RectF is created on demand, then set to the square's bounds and added
        // counter-clockwise.
        if (rectPath.rectF == null) {
            rectPath.rectF = RectF()
        }
        val bounds = rectPath.rectF!!
        bounds.set(left, top, right, bottom)
        rectPath.internalPath.addRect(rectPath.rectF!!, Path.Direction.CCW)

        val intersection = ShapePaths.create()
        // The point counts as a hit when combining the source with the small square leaves a
        // non-empty path.
        intersection.combine(source, rectPath, 1)
        val empty = intersection.internalPath.isEmpty
        // Both temporary paths are reset only after emptiness has been read.
        intersection.reset()
        rectPath.reset()

        return !empty
    }

    /**
     * Tests the point against the ellipse with the given center and packed radii, using (dx/rx)
     * squared plus (dy/ry) squared at most 1. With center (10, 10) and both radii 10, point (3, 3)
     * gives 0.49 + 0.49 = 0.98 and is inside, while (2, 2) gives 1.28 and is outside.
     */
    @JvmStatic
    fun isInsideEllipse(x: Float, y: Float, centerX: Float, centerY: Float, radius: Long): Boolean {
        val horizontalComponent =
            (x - centerX) * (x - centerX)
        val verticalComponent =
            (y - centerY) * (y - centerY)
        val radiusX = java.lang.Float.intBitsToFloat((radius shr 32).toInt())
        val radiusY = java.lang.Float.intBitsToFloat((radius and 0xFFFFFFFFL).toInt())
        return (verticalComponent) / (radiusY * radiusY) +
            horizontalComponent / (radiusX * radiusX) <= 1f
    }
}
