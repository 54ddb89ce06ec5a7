/*
 * Draws a Compose dropdown field that maps the shown text back to an option and draws the input
 * inside a dropdown box. If the state is an error, it also shows a caption under the input. The
 * remembered expanded flag is handed to PickerFieldInput together with the options and item
 * content, so that composable reads and changes it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

val pickerFieldDefaultColor = UiColor.DefaultValue

@Composable
fun <Value : Any> PickerField(
    modifier: Modifier,
    label: String,
    value: String,
    enabled: Boolean,
    isRequired: Boolean,
    state: FieldState,
    hint: String,
    placeholder: String,
    options: List<Value>,
    itemContent: @Composable (Value) -> Unit,
    itemText: @Composable (Value) -> String,
    leadingIcon: @Composable (Value) -> Unit,
    dimWhenDisabled: Boolean,
) {
    // This alpha takes effect only when dimWhenDisabled is set.
    val alpha = if (enabled) 1f else ContentAlpha.disabled
    val fieldShape = BaseTheme.shapes.input
    val expanded = remember { mutableStateOf(false) }

    // Picks the first option whose itemText equals value. With options shown as A, B, B and value
    // "B", it picks the first B. An empty value or no match gives null.
    var selectedOption: Value? = if (value.isNotEmpty()) {
        options.firstOrNull { itemText(it) == value }
    } else {
        null
    }

    val isError = state is FieldState.Error
    val errorMessage = (state as? FieldState.Error)?.message

    Column(
        modifier = if (dimWhenDisabled) modifier.then(Modifier.alpha(alpha)) else modifier,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Open requests from the box are dropped while the field is disabled.
            PickerDropdownBox(
                false,
                { if (enabled) expanded.value = it },
                Modifier.fillMaxWidth(),
            ) {
                PickerFieldInput(
                    state,
                    fieldShape,
                    selectedOption,
                    value,
                    label,
                    hint,
                    enabled,
                    isRequired,
                    isError,
                    leadingIcon,
                    expanded,
                    options,
                    itemContent,
                    placeholder,
                )
            }
        }

        if (isError) {
            val style = BaseTheme.typography.captionSmall
            // Prefers the error state's own message; otherwise shows a formatted resource string
            // built from the translated hint.
            Text(
                text = errorMessage ?: formattedString(2132084380, translatedString(hint)),
                color = BaseTheme.colors.error,
                style = style,
            )
        }
    }
}
