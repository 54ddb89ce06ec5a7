/*
 * Keeps width and height as read-only properties.
 */
package unnamed

class Size2(
    x: Float,
    y: Float,
    val width: Float,
    val height: Float
)
