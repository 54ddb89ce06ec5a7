/*
 * Captures FlowLayout arguments and, on invoke, calls FlowLayout with them and the given composer,
 * passing the stored changed value with its lowest bit set through adjustChangedFlags.
 */
package unnamed

import androidx.compose.ui.Modifier

class ScreenContentLambda(
    private val modifier: Modifier,
    private val state: Arrangements.Horizontal,
    private val callbacks: Arrangements.Vertical,
    private val theme: Align.Vertical,
    private val padding: Int,
    private val flags: Int,
    private val content: OverflowPolicy,
    private val colors: ComposableContent,
    private val changed: Int,
    private val changedDefault: Int
) {

    fun invoke(composer: ComposeContext, changedFlags: Int) {
        FlowLayout(modifier, state, callbacks, theme, padding, flags, content, colors, composer, adjustChangedFlags(changed or 1), changedDefault)
    }

}
