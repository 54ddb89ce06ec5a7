package unnamed

/**
 * Places [target] at the origin of the placement scope.
 */
class PlaceAtOriginLambda(
    val target: LayoutItem
) : Function1<LayoutItem.PlacementScope, Unit> {

    /**
     * Places the target at offset zero, zero, so its top-left corner matches the scope's.
     */
    override fun invoke(placementScope: LayoutItem.PlacementScope) {
        LayoutItem.PlacementScope.place(
            placementScope,
            this.target,
            0, 0
        )
    }
}
