/*
 * Composes a text field. It gives the modifier error semantics and a minimum size, picks a cursor
 * colour from the enabled state, and remembers a decoration box built from the icons, placeholder
 * and colours. Everything then goes to BaseTextField. When the low two flag bits equal 2 and the
 * host is skipping, it skips the group instead of composing.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws a text field with the given parameters, at least 280 x 56 in size.
 */
internal class ScreenContentLambda6(
    private val modifier: Modifier,
    private val density: Density2,
    private val enabled: Boolean,
    private val colors: TextFieldColors,
    private val label: String,
    private val onValueChange: (String) -> Unit,
    private val isError: Boolean,
    private val singleLine: Boolean,
    private val textStyle: TextStyle,
    private val shape: KeyboardOptions,
    private val keyboardOptions: ActionHandlerConfig,
    private val minLines: Int,
    private val maxLines: Int,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: ContentSource2,
    private val leadingIcon: (ViewStateHost, Int) -> Unit,
    private val trailingIcon: (ViewStateHost, Int) -> Unit,
    private val placeholder: (ViewStateHost, Int) -> Unit,
    private val textFieldColors: ButtonColors,
) : (ViewStateHost, Int) -> Unit {
    override fun invoke(viewState: ViewStateHost, flags: Int) {
        // Composes unless both conditions hold. For example, flags 6 has low bits of 2, so with
        // skipping on it takes the else branch.
        if (flags and 3 != 2 || !viewState.isSkipping()) {
            val finalizedModifier = modifier.then(Modifier)
            val contentDescription = StringResources2.stringResource(viewState, 2132083087)
            val sizedModifier = errorSemantics(finalizedModifier, enabled, contentDescription).defaultMinSize(280.dp, 56.dp)
            // When enabled the cursor uses enabledCursorColor, otherwise cursorColor, and the
            // choice is wrapped in a solid brush.
            val textColor =
                if (enabled) colors.enabledCursorColor else colors.cursorColor
            val cursorColorBrush = SolidColor(textColor)
            val decorationBox = ComposableLambdas.remember(1474611661, TextFieldContentLambda(interactionSource, textFieldColors, colors, visualTransformation, label, leadingIcon, trailingIcon, placeholder, isError, enabled), viewState)

            // The literal false, null and trailing integer arguments are the same on every call.
            BaseTextField(
                label,
                onValueChange,
                sizedModifier,
                isError,
                singleLine,
                textStyle,
                shape,
                keyboardOptions,
                false,
                minLines,
                maxLines,
                visualTransformation,
                null,
                interactionSource,
                cursorColorBrush,
                decorationBox,
                viewState,
                0,
                196608,
                4096,
            )
        } else {
            // skipToGroupEnd leaves the previously composed group as it was.
            viewState.skipToGroupEnd()
        }
    }
}
