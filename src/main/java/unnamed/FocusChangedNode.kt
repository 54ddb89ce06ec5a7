/*
 * Compose modifier node that passes focus events to onFocusChanged only when the state differs
 * from the last one seen.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl

/**
 * Modifier node that reports focus state changes to [onFocusChanged].
 */
class FocusChangedNode(
    @Suppress("UNUSED_PARAMETER") flags: Int
) : Modifier.Node(),
    FocusEventModifierNode {

    /**
     * Being lateinit, this must be assigned before the first focus event arrives, or reading it
     * throws.
     */
    lateinit var onFocusChanged: (FocusState) -> Unit

    var focusState: FocusStateImpl? = null

    override fun onFocusEvent(focusState: FocusStateImpl) {
        // focusState starts null, so the first event always reaches the callback, and later equal
        // states are dropped.
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged.invoke(focusState)
        }
    }
}
