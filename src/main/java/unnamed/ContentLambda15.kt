package unnamed

import androidx.compose.ui.Modifier

// Restart lambda that calls PinSlotContent.layout again with the updated changed flags.
class ContentLambda15(
    val state: PinSlotState,
    val modifier: Modifier,
    val content: (PinSlotStates, SlotConstraints) -> SlotMeasureResult,
    val flags: Int,
) : (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, changed: Int) {
        // The incoming changed value is ignored; the stored flags with bit 1 set are used.
        val updatedFlags = RecomposeFlags.updateChangedFlags(flags or 1)
        PinSlotContent.layout(state, modifier, content, composer, updatedFlags)
    }
}
