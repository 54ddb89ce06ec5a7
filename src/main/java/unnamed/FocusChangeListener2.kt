/*
 * A callback that is told which focus target changed and from which source.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

interface FocusChangeListener2 {
    fun onFocusTargetChanged(source: FocusEventSource, focusTarget: FocusTargetNode)
}
