/*
 * Shows PhoneFieldContent with an animation only while the composer state has a selection.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

@Composable
fun showRegistrationDialog(
    text: String,
    state: ComposerState?,
    function: (String) -> Unit,
    actionScope: ActionScope
) {
    // A null state draws nothing at all.
    if (state == null) return
    AnimatedVisibility(
        visible = state.selection() != null
    ) {
        PhoneFieldContent(
            state = state,
            text = text,
            actionScope = actionScope,
            function = function,
        )
    }
}
