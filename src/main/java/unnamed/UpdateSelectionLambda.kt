/*
 * Records an item as the start placeable and stores its width and height, measured by calculator,
 * as startItemSize; null stores 0 by 0.
 */
package unnamed

internal class UpdateSelectionLambda(
    private val state: k54,
    private val calculator: OrientedLayout
) : Function1<LayoutItem?, Unit> {
    override fun invoke(item: LayoutItem?) {
        val width = if (item != null) calculator.width(item) else 0
        val height = if (item != null) calculator.height(item) else 0
        state.startItemSize = uc5(uc5.a(width, height))
        state.startPlaceable = item
    }
}
