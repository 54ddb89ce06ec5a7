package unnamed

/**
 * Controls the state of a modal sheet composable (like a persistent bottom sheet).
 *
 * @constructor Takes a [Density2] object, the initial [ItemState], and a state change listener.
 *
 * @property sheetState The underlying [AnchoredDragState] state object.
 */
class SheetStateController(
    density: Density2,
    initialValue: ItemState,
    function: (ItemState) -> Unit
) {
    /**
     * Anchors and confirmation rules depend on density, so a density change needs a new
     * controller.
     */
    val sheetState = AnchoredDragState(
        initialValue,
        SheetAnchorsProvider(density),
        SheetConfirmProvider(density),
        SheetAnimationDefaults.animationSpec,
        function
    )

    /** Whether the sheet is in any state other than [ItemState.Hidden]. */
    fun isVisible() = sheetState.currentValue.value != ItemState.Hidden

    /**
     * Animates to the [ItemState.PartiallyExpanded] state.
     */
    suspend fun partialExpand() {
        animateToState(ItemState.PartiallyExpanded)
    }

    /**
     * Animates to the [ItemState.Hidden] state.
     */
    suspend fun hide() {
        animateToState(ItemState.Hidden)
    }

    /**
     * Reuses the last drag velocity so a programmatic move continues smoothly from a fling.
     */
    private suspend fun animateToState(targetState: ItemState) {
        androidx.compose.material3.internal.a.b(
            sheetState,
            targetState,
            sheetState.lastVelocity.floatValue,
        )
    }
}
