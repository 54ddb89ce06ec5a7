package unnamed

// Places each child at its given y offset; the x offset comes from the child's own alignment when its
// parent data carries one, otherwise from the default alignment.
class ChildPlacer(
    val placeables: Array<LayoutItem>,
    val horizontal: AlignmentProvider,
    val constraintWidth: Int,
    val measureScope: MeasuringScope,
    val spacings: IntArray,
) : (LayoutItem.PlacingScope) -> Unit {

    override fun invoke(scope: LayoutItem.PlacingScope) {
        var i = 0
        for (placeable in placeables) {
            val idx = i
            i += 1
            // Parent data that is not a CoordinatesHolder falls back to the default alignment.
            val modifierParentData = placeable.parentData()
            val holder = (modifierParentData as? CoordinatesHolder)
            val layoutDirection = measureScope.getLayoutDirection()
            val columnAlignment = holder?.alignment
            val parentWidth = constraintWidth
            // Free space is the width minus the child's width. A child wider than the constraint
            // gets negative space.
            val x = columnAlignment?.align(parentWidth - placeable.width, layoutDirection)
                ?: horizontal.defaultAlignment.align(0, parentWidth - placeable.width, layoutDirection)
            // The y offset comes from spacings by index, so spacings needs at least as many
            // entries as there are placeables.
            LayoutItem.PlacingScope.place(scope, placeable, x, spacings[idx])
        }
    }
}
