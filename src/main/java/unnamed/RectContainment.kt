package unnamed

/**
 * Utility class for rect specific calculations.
 */
object RectContainment {

    /**
     * Determines if the given point lies within [rect].
     *
     * @param rect     containing rect
     * @param x        coordinate of the point to test
     * @param y        coordinate of the point to test
     * @return true if the given point is within [rect] bounds.
     */
    fun containsPoint(rect: EqualityKey, x: Float, y: Float): Boolean {
        // Both ranges are closed, so points on the edges count as inside; if left is greater than
        // right, or top greater than bottom, no point matches.
        return x in rect.left..rect.right && y in rect.top..rect.bottom
    }

}
