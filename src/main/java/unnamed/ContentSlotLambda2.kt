/*
 * Stores every argument for ContentSlots.Slot and passes them through unchanged when Content is
 * composed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentSlotLambda2(
    val state: ContentLayout.State,
    val modifier: Modifier,
    val layoutDirection: SchedulerState,
    val density: ButtonInteraction,
    val textStyle: LayoutArrangement.Vertical,
    val layoutCallback: LayoutArrangement.Horizontal,
    val labelStyle: ShapeHolder,
    val enabled: Boolean,
    val onLayout: (PageObserver) -> Unit,
) {
    /** Render the content */
    @Composable
    fun Content() {
        // The fields are passed positionally, so their order must match Slot's parameter order.
        ContentSlots.Slot(
            state,
            modifier,
            layoutDirection,
            density,
            textStyle,
            layoutCallback,
            labelStyle,
            enabled,
            onLayout
        )
    }
}
