/*
 * Computes screen-space rectangles for layout coordinates. boundsInRoot gives a node's clipped box
 * in its parent's space. transformedBounds first uses findRoot to reach the outermost coordinates,
 * which it gets by climbing parents and then any outerOwner chain. It then clips the node's box to
 * that root's size and maps the corners through localToRoot. Sizes are read as two 32-bit integers
 * packed in a Long, with width high and height low, while offsets are packed as the raw bits of
 * two floats.
 */
package unnamed

import androidx.compose.animation.BoundsProvider

class BoundsCalculator : BoundsProvider {
    companion object {
        @JvmField
        val fieldKey1008 = FieldKey(1008)

        @JvmField
        val fieldKey1022 = FieldKey(1022)

        @JvmStatic
        fun boundsInRoot(coordinates: LayoutCoordinates): TextBounds {
            // With a parent, the result is the node's box clipped in the parent's coordinate
            // space. A node with no parent falls back to a rectangle at the origin sized to the
            // node, e.g. a packed size of width 300 and height 120 gives 0,0,300,120.
            return coordinates.parent?.localBoundingBoxOf(coordinates, clipBounds = true)
                ?: TextBounds(
                    0.0f,
                    0.0f,
                    (coordinates.size shr 32).toInt().toFloat(),
                    (coordinates.size and 0xffffffffL).toInt().toFloat()
                )
        }

        @JvmStatic
        fun transformedBounds(coordinates: LayoutCoordinates): TextBounds {
            // The clamp below measures against the outermost coordinates, so the box is limited to
            // the whole root's size and not to any intermediate parent.
            val root = findRoot(coordinates)
            val left = 0.0f
            val top = 0.0f
            val right = (root.size shr 32).toInt().toFloat()
            val bottom = (root.size and 0xffffffffL).toInt().toFloat()
            val bounds = root.localBoundingBoxOf(coordinates, clipBounds = true)
            // Each edge is clamped into the root rectangle. With a root 100 wide, a box spanning
            // -20..50 becomes 0..50, and one lying wholly at 120..150 collapses to 100..100.
            val clampedLeft = bounds.left.coerceIn(left, right)
            val clampedTop = bounds.top.coerceIn(top, bottom)
            val clampedRight = bounds.right.coerceIn(left, right)
            val clampedBottom = bounds.bottom.coerceIn(top, bottom)
            // A box clipped to zero width or height returns Empty without mapping any corner,
            // which also covers boxes lying wholly outside the root.
            if (clampedLeft == clampedRight || clampedTop == clampedBottom) {
                return TextBounds.Empty
            }
            // Offsets are packed as x in the high 32 bits and y in the low 32 bits
            val topLeft = root.localToRoot(
                (clampedLeft.toRawBits().toLong() shl 32) or (clampedTop.toRawBits().toLong() and 0xffffffffL)
            )
            val topRight = root.localToRoot(
                (clampedRight.toRawBits().toLong() shl 32) or (clampedTop.toRawBits().toLong() and 0xffffffffL)
            )
            val bottomRight = root.localToRoot(
                (clampedRight.toRawBits().toLong() shl 32) or (clampedBottom.toRawBits().toLong() and 0xffffffffL)
            )
            val bottomLeft = root.localToRoot(
                (clampedLeft.toRawBits().toLong() shl 32) or (clampedBottom.toRawBits().toLong() and 0xffffffffL)
            )
            // All four corners are mapped, and the min and max are taken over x and over y
            // separately. The result is the axis-aligned box that encloses the mapped corners,
            // whatever order the mapping leaves them in.
            val topLeftX = Float.fromBits((topLeft shr 32).toInt())
            val topRightX = Float.fromBits((topRight shr 32).toInt())
            val bottomLeftX = Float.fromBits((bottomLeft shr 32).toInt())
            val bottomRightX = Float.fromBits((bottomRight shr 32).toInt())
            val boundsLeft = minOf(topLeftX, minOf(topRightX, minOf(bottomLeftX, bottomRightX)))
            val boundsRight = maxOf(topLeftX, maxOf(topRightX, maxOf(bottomLeftX, bottomRightX)))
            val topLeftY = Float.fromBits((topLeft and 0xffffffffL).toInt())
            val topRightY = Float.fromBits((topRight and 0xffffffffL).toInt())
            val bottomLeftY = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
            val bottomRightY = Float.fromBits((bottomRight and 0xffffffffL).toInt())
            val boundsTop = minOf(topLeftY, minOf(topRightY, minOf(bottomLeftY, bottomRightY)))
            val boundsBottom = maxOf(topLeftY, maxOf(topRightY, maxOf(bottomLeftY, bottomRightY)))
            return TextBounds(boundsLeft, boundsTop, boundsRight, boundsBottom)
        }

        @JvmStatic
        fun findRoot(coordinates: LayoutCoordinates): LayoutCoordinates {
            // The first loop climbs the parent chain to the topmost coordinates. A node without a
            // parent is its own starting point.
            var result = coordinates
            var parent = coordinates.parent
            while (parent != null) {
                result = parent
                parent = result.parent
            }
            // Only a LayoutOwner is followed further, through outerOwner links to the outermost
            // owner. Any other topmost node is returned as it is.
            val owner = result as? LayoutOwner ?: return result
            var rootWrapper: LayoutOwner = owner
            var outer = owner.outerOwner
            while (outer != null) {
                rootWrapper = outer
                outer = rootWrapper.outerOwner
            }
            return rootWrapper
        }
    }
}
