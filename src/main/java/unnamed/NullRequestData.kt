/*
 * Converts a ScreenState's float bounds to an integer Rect by rounding each edge with Math.round.
 */
package unnamed

internal object NullRequestData {
    fun toRect(bounds: ScreenState): Rect {
        val left: Float = bounds.left
        val top: Float = bounds.top
        val right: Float = bounds.right
        val bottom: Float = bounds.bottom
        // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
        return Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))
    }

    override fun toString(): String {
        return "coil.request.NullRequestData"
    }
}
