/*
 * Captures every argument of a TextInputField call and replays them when it is invoked, so the
 * whole field can be passed wherever a composable () -> Unit slot is expected. Nothing is computed
 * here; the class only stores the values and forwards them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TextInputFieldContent(
    val state: BonusInfo,
    val onStateChange: (BonusInfo) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val style: InputTextStyle,
    val leadingIcon: @Composable (() -> Unit),
    val trailingIcon: @Composable (() -> Unit),
    val placeholder: @Composable (() -> Unit),
    val label: @Composable (() -> Unit),
    val isError: Boolean,
    val keyboardOptions: InputVisualTransformation,
    val shape: InputKeyboardOptions,
    val colors: ActionHandlerConfig,
    val isFocused: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val textFieldValue: ContentSource,
    val visualStyle: InputColors,
    val stateHolder: FieldStateHolder
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All twenty properties are passed positionally in declaration order, so TextInputField's
        // parameter list must keep this order. Several property names differ from their types
        // (keyboardOptions holds an InputVisualTransformation, shape holds InputKeyboardOptions),
        // so the mapping depends on position, not on name.
        TextInputField(
            state,
            onStateChange,
            modifier,
            enabled,
            readOnly,
            style,
            leadingIcon,
            trailingIcon,
            placeholder,
            label,
            isError,
            keyboardOptions,
            shape,
            colors,
            isFocused,
            minLines,
            maxLines,
            textFieldValue,
            visualStyle,
            stateHolder
        )
    }
}
