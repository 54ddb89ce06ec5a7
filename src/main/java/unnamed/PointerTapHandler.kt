/*
 * Waits for taps and, when a text layout is present, maps each tap through its paragraphs to an
 * offset passed to onOffset; taps before any layout exists are ignored.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerTapHandler(
    private val layoutState: MutableState2<TextLayout2?>,
    private val onOffset: (Int) -> Unit
) : PointerInputEventHandler {

    override suspend fun invoke(pu: FlowSource) {
        pu.awaitNextTap { offset ->
            layoutState.value?.apply {
                val position = paragraphs.offsetAt(offset)
                onOffset(position)
            }
        }
    }
}
