/*
 * Captures the arguments for ProviderComposables.renderLabeledButton and replays them from a (tw1,
 * Int) callback, ignoring the callback's changed value.
 */
package unnamed

import androidx.compose.ui.Modifier

class TextFieldContent(
    private val text: String,
    private val modifier: Modifier,
    private val textColor: Long,
    private val focusedColor: Long,
    private val unfocusedColor: Long,
    private val textStyle: SemanticsBlock,
    private val cursorColor: Long,
    private val maxLines: Int,
    private val enabled: Boolean,
    private val minLines: Int,
    private val visualTransformation: Int,
    private val onValueChange: (r1a?) -> Unit,
    private val layoutProvider: p2a,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val paddingTop: Int
) : (tw1, Int) -> Unit {
    override fun invoke(composer: tw1, changed: Int) {
        // The fields paddingStart and paddingEnd are not passed as padding. paddingStart, with its
        // lowest bit set, and paddingEnd each go through db8.a and become the two flag arguments
        // after the composer, while paddingTop is passed last, unchanged.
        val changedFlags = db8.a(paddingStart or 1)
        val changedFlags1 = db8.a(paddingEnd)
        ProviderComposables.renderLabeledButton(text, modifier, textColor, focusedColor, unfocusedColor, textStyle, cursorColor, maxLines, enabled, minLines, visualTransformation, onValueChange, layoutProvider, composer, changedFlags, changedFlags1, paddingTop)
    }
}
