/*
 * Captures every argument of a text field call so it can be replayed later as a composable lambda;
 * invoke passes them all, with the given composer, to TextFieldLayouts.basicTextField.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.Unit

class LabeledFieldContent(
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: ActionHandlerConfig,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val visualTransformation: VisualTransformation,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val interactionSource: InteractionSource,
    private val cursorBrush: Brush,
    private val decorationBox: ((ViewStateHost, Int) -> Unit, ViewStateHost, Int) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int
) : (ViewStateHost, Int) -> Unit {
    override fun invoke(composer: ViewStateHost, flags: Int) {
        // changed is ORed with 1 before spreading, forcing its lowest bit on; changed1 is spread
        // without that bit, and changed2 passes through untouched, so the third mask keeps its
        // original bit layout.
        val changedFlags = MortonCode.spreadBits(changed or 1)
        val changedFlags1 = MortonCode.spreadBits(changed1)
        val changedFlags2 = changed2

        TextFieldLayouts.basicTextField(text, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changedFlags, changedFlags1, changedFlags2)
    }
}
