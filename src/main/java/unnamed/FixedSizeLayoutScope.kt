/*
 * Subclass of vq7.a that returns the width and layout direction given at construction.
 */
package unnamed

class FixedSizeLayoutScope(
    val width: Int,
    val layoutDirection: pp5
) : vq7.a() {
    override fun b(): pp5 = layoutDirection

    override fun c(): Int = width
}
