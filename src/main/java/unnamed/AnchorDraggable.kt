/*
 * Contract for something dragged between anchors, mapping offsets to anchors and back.
 */
package unnamed

interface AnchorDraggable<T> {
    fun getCurrentOffset(): Float
    fun getMaxOffset(): Float
    fun getOffsetOf(anchor: T): Float
    fun findTarget(offset: Float): T
    fun findAnchor(offset: Float, inclusive: Boolean): T
}
