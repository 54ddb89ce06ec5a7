/*
 * Function object that ignores its ViewStateHost argument and wraps the stored state and selection
 * source in a SlotSelection.
 */
package unnamed

class ContentLambda20(
    private val state: ComposeSlotWrapper,
    private val measureScope: SelectionSource,
) : (ViewStateHost) -> SlotSelection {

    override fun invoke(p1: ViewStateHost): SlotSelection {
        return SlotSelection(
            state = state,
            previousState = SelectionState(
                measureScope = measureScope,
            ),
        )
    }
}
