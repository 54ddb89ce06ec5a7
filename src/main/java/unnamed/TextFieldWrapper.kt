/*
 * Exposes a text field with named, defaulted parameters and forwards them to TextFieldBase, adding
 * no behaviour of its own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TextFieldWrapper(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    placeholder: String = "",
    onValueChange: (String) -> Unit,
    textFieldValue: TextFieldValueState? = null,
    onFocusChange: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLines: Int = -1,
    content: (@Composable () -> Unit)? = null,
    maxLength: Int = -1,
    textColor: Long = ColorValues.unspecified,
    textTransform: TextTransform = TextTransform.None,
    singleLine: Boolean = true,
    keyboardConfig: KeyboardConfig = KeyboardConfig.Default,
    keyboardCallbacks: KeyboardCallbacks = KeyboardCallbacks.Default,
    decoration: FieldDecoration = FieldDecoration.Default,
    backgroundColor: Long = ColorValues.unspecified,
    variant: FieldVariant = FieldVariant.DEFAULT,
    iconResId: Int = -1,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    isError: Boolean = false,
    isLoading: Boolean = false,
    labelMaxLines: Int = 2,
    placeholderMaxLines: Int = 2,
    autoFocus: Boolean = false,
    selectAllOnFocus: Boolean = false,
) {
    // Arguments are passed by position and not in this function's parameter order. Here maxLength
    // precedes maxLines, textColor precedes content, iconResId follows textColor and content, and
    // isError and isLoading come before trailingIcon and onClick. Because maxLength and maxLines
    // are both Int, and textColor and backgroundColor are both Long, reordering either signature
    // would swap values without a compile error.
    TextFieldBase(
        modifier,
        value,
        label,
        placeholder,
        onValueChange,
        textFieldValue,
        onFocusChange,
        enabled,
        readOnly,
        maxLength,
        maxLines,
        textColor,
        content,
        iconResId,
        textTransform,
        singleLine,
        keyboardConfig,
        keyboardCallbacks,
        decoration,
        backgroundColor,
        variant,
        isError,
        isLoading,
        trailingIcon,
        onClick,
        autoFocus,
        selectAllOnFocus
    )
}
