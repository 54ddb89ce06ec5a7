package unnamed

/**
 * GridLoadLambda
 *
 * Adds the offsets to the given sizes, constrains them with [startTime] and passes
 * them together with the callback to [GridOwner.layout].
 *
 * @property owner The [GridOwner] that performs the layout.
 * @property startTime Constraint value applied to both sizes.
 * @property offsetX Offset added to the first size.
 * @property offsetY Offset added to the second size.
 */
class GridLoadLambda(
    val owner: GridOwner,
    val startTime: Long,
    val offsetX: Int,
    val offsetY: Int,
) {
    operator fun invoke(
        col: Int,
        row: Int,
        callback: (Any?) -> Any,
    ): Any {
        val currentX = col + offsetX
        // Both sizes are shifted before constraining, so the offsets count against the limit; for
        // example col 10 with offsetX 4 is constrained as 14.
        val pageX = ConstraintUtils.constrainWidth(currentX, startTime)

        val currentY = row + offsetY
        val pageY = ConstraintUtils.constrainHeight(currentY, startTime)

        val keyResolver = BundleFactory2

        return owner.layout(pageX, pageY, keyResolver, callback)
    }
}
