/*
 * Defers a hit test until invoked. It then looks up the next node after node of the source's
 * entity type, and passes it to owner.hitNode with the stored offset, layout info, index, preview
 * flag and scale.
 */
package unnamed

class DeferredLayoutAction(
    private val owner: LayoutOwner,
    private val node: androidx.compose.ui.Modifier.Node,
    private val measurable: LayoutOwner.NodeSource,
    private val offset: Long,
    private val layoutInfo: LayoutResultInfo,
    private val index: Int,
    private val isPreview: Boolean,
    private val scale: Float
) : () -> Unit {

    override fun invoke() {
        val measurablePlaceable = NodeLookup.nextOfType(node, measurable.entityType())
        owner.hitNode(measurablePlaceable, measurable, offset, layoutInfo, index, isPreview, scale, false)
    }
}
