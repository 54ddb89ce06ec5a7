/*
 * Wraps SwitchContent as a composable lambda. It replays the captured arguments, ignores the
 * incoming changed flag, and passes progress with its lowest bit set through updateChangedFlags.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposeCallbackLambda(
    private val enabled: Boolean,
    private val state: AnimatedValueState2,
    private val modifier: Modifier,
    private val step: Long,
    private val color: Long,
    private val progress: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SwitchContent(
            enabled,
            state,
            modifier,
            step,
            color,
            composer,
            updateChangedFlags(progress or 1),
        )
    }
}
