/*
 * Measured path: exposes its length, appends itself to a GraphicsPath and hit-tests points.
 */
package unnamed

interface PathMeasurer {
    val length: Float
    fun appendTo(dst: GraphicsPath)
    fun hitTest(x: Float, y: Float, render: GraphicsPath): Boolean
}
