/*
 * Reacts to focus changes only when the incoming g74 flag differs from the stored one: it records
 * the new flag, then either requests focus through FocusPolicy or releases it. On gaining focus
 * with a target node, it passes a FrameRenderJob to d11.c with scope; on losing focus it cancels
 * keyboardController. An unchanged flag does nothing.
 */
package unnamed

internal class ToggleFocusLambda(
    private val focusState: BonusCard,
    private val enabled: Boolean,
    private val focused: Boolean,
    private val focusManager: u0a,
    private val focusRequester: BonusInfo,
    private val interactionSource: k85,
    private val focusOwner: IntMapping,
    private val keyboardController: EditState,
    private val scope: a82,
    private val focusChanged: Loader
) : Function1<g74, Unit> {
    override fun invoke(focusState: g74) {
        // The parameter shadows the field, so this.focusState is the stored state and focusState
        // the incoming one.
        val isFocused = this.focusState.isFocused
        val newFocusState = focusState.isFocused
        if (isFocused != newFocusState) {
            this@ToggleFocusLambda.focusState.focusedState.value = focusState.isFocused
            // Requests focus only when now focused, enabled and not already marked focused; every
            // other case releases.
            if (this@ToggleFocusLambda.focusState.isFocused && enabled && !focused) {
                FocusPolicy.requestFocusOn(
                    focusManager,
                    this@ToggleFocusLambda.focusState,
                    focusRequester,
                    interactionSource,
                    focusOwner
                )
            } else {
                FocusPolicy.releaseFocus(this@ToggleFocusLambda.focusState)
            }
            if (focusState.isFocused) {
                val node = this@ToggleFocusLambda.focusState.focusTarget
                if (node != null) {
                    d11.c(
                        scope,
                        null,
                        null,
                        FrameRenderJob(
                            focusChanged,
                            focusRequester,
                            this@ToggleFocusLambda.focusState,
                            node,
                            focusOwner,
                            null
                        ),
                        3
                    )
                }
            }
            if (!focusState.isFocused) {
                keyboardController.cancel(null)
            }
        }
    }
}
