/*
 * Forwards listener position updates into the animated offset's x and y values.
 */
package unnamed

class OffsetHolder(
    val offset: AnimatedOffset<Any>
) : OffsetListener {
    override fun setPosition(x: Float, y: Float) {
        offset.xValue.set(x)
        offset.yValue.set(y)
    }
}
