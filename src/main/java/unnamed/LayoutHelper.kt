package unnamed

object LayoutHelper {
    object EmptyLayoutModifier : ModifierBase()
    val EMPTY = EmptyLayoutModifier

    fun applyPosition(view: EmbeddedView, node: LayoutTreeNode) {
        // Offset zero is passed in; the packed result holds x in the high 32 bits, y in the low.
        val position = node.chain.coordinator.placementOffset(0L)
        
        // The position packs the x and y float bits into the high and low 32 bits
        val sourceX = (position shr 32).toInt()
        val sourceY = (position and 0xFFFFFFFFL).toInt()
        
        // Rounds each float to the nearest pixel, so 10.5 becomes 11 and -0.5 becomes 0.
        val x = Math.round(java.lang.Float.intBitsToFloat(sourceX))
        val y = Math.round(java.lang.Float.intBitsToFloat(sourceY))
        
        view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight())
    }
}
