package unnamed

/**
 * A drawing layer that draws into a canvas, maps points and bounds through its matrix,
 * and can be moved, resized, invalidated and destroyed.
 */
interface ad7 {
    fun transform(matrix: FloatArray)

    fun mapBounds(rect: BoundsRect, inverse: Boolean)

    fun updateLayerProperties(properties: LayerProperties)

    /**
     * Position and result are packed into a Long. The inverse flag picks the direction of the
     * mapping.
     */
    fun mapOffset(point: Long, inverse: Boolean): Long

    fun destroy()

    /**
     * Rebinds this layer to a new draw block and parent-invalidation callback.
     */
    fun reuseLayer(
        drawBlock: (DrawingCanvas, LayerOutlineDrawer?) -> Unit,
        invalidateParentLayer: () -> Unit,
    )

    fun move(position: Long)

    fun drawInto(
        canvas: DrawingCanvas,
        parentLayer: LayerOutlineDrawer?,
    )

    fun getUnderlyingMatrix_sQKQjiQ(): FloatArray

    fun isInLayer(position: Long): Boolean

    fun inverseTransform(matrix: FloatArray)

    fun invalidate()

    fun resize(size: Long)

    fun updateDisplayList()
}
