/*
 * Draws a labelled, single-line outlined text field bound to a TextFieldValue, so the caller keeps
 * both the text and its selection and gets both back through onValueChange. Focus changes are
 * reported as a plain Boolean. An error, when given, puts the field in its error state and is also
 * shown under it in the theme's error colour.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

/**
 * The app's text field over a text with its selection ([state]), for screens that place the
 * cursor themselves as they format the input; otherwise as [AppTextField].
 */
@Composable
fun TextFieldWrapper(
    label: String,
    state: TextFieldValueState,
    onValueChange: (TextFieldValueState) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onFocusChange: (Boolean) -> Unit = {},
    error: String? = null,
) {
    val colors = AppTheme.colors
    Column(modifier) {
        Text(text = label, color = colors.labelText, style = AppTheme.typography.label, modifier = Modifier.padding(bottom = 4.dp))
        // Unlike AppTextField, every change is passed through untouched, with no length limit. The
        // caller must store the new value, or the field keeps showing the old one.
        OutlinedTextField(
            value = state,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) },
            textStyle = AppTheme.typography.body,
            isError = error != null,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            shape = AppTheme.shapes.medium,
            colors = appTextFieldColors(),
        )
        if (error != null) {
            Text(text = error, color = colors.error, style = AppTheme.typography.caption, modifier = Modifier.padding(top = 4.dp))
        }
    }
}
