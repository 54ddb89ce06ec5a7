/*
 * Draws the app's standard outlined text field and the colour set it shares with TextFieldWrapper.
 * AppTextField stacks an optional label, the field and an optional error text in a column. The
 * field's colours come from appTextFieldColors, and its text style, shape and icon tint from
 * AppTheme. The caller owns the text: every edit goes out through onValueChange, cut to maxLength,
 * and the field shows whatever value is passed back in.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The app's text field: [label] over the input, [placeholder] inside it while it is empty, and
 * [error] in the error colour under it. Input past [maxLength] characters is dropped; a
 * [trailingIcon] (-1: none) runs [onTrailingIconClick] when tapped.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    error: String? = null,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    @DrawableRes trailingIcon: Int = -1,
    onTrailingIconClick: () -> Unit = {},
    maxLength: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The colours are read once here and shared by the label, the icon tint and the error text.
    val colors = AppTheme.colors
    Column(modifier) {
        // Without a label nothing is drawn above the field, so no 4 dp gap is left either.
        if (label != null) {
            Text(
                text = label,
                color = colors.labelText,
                style = AppTheme.typography.label,
                modifier = Modifier.padding(bottom = 4.dp),
            )
        }
        // Edits are cut with take, so pasting 12 characters into a field with maxLength 10 sends
        // only the first 10; the default Int.MAX_VALUE leaves input whole. isError depends only on
        // error being non-null, so an empty error string still marks the field and adds an empty
        // line under it.
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it.take(maxLength)) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = AppTheme.typography.body,
            placeholder = placeholder?.let { { Text(it, style = AppTheme.typography.body) } },
            leadingIcon = leadingIcon,
            trailingIcon = if (trailingIcon == -1) null else {
                {
                    // The trailing icon is drawn only when a resource is given; -1 leaves the icon
                    // slot empty. Taps go through debouncedClickable, and the image has no content
                    // description.
                    Image(
                        painter = painterResource(trailingIcon),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(colors.iconSecondary),
                        modifier = Modifier.size(24.dp).debouncedClickable(onClick = onTrailingIconClick),
                    )
                }
            },
            isError = error != null,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            singleLine = singleLine,
            shape = AppTheme.shapes.medium,
            colors = appTextFieldColors(),
        )
        if (error != null) {
            Text(
                text = error,
                color = colors.error,
                style = AppTheme.typography.caption,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

/** The outlined text field's colours in the app's theme, shared by the app's text fields. */
@Composable
fun appTextFieldColors() = AppTheme.colors.let { colors ->
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = colors.textPrimary,
        unfocusedTextColor = colors.textPrimary,
        focusedBorderColor = colors.primary,
        unfocusedBorderColor = colors.border,
        errorBorderColor = colors.error,
        cursorColor = colors.cursor,
        focusedContainerColor = colors.inputBackground,
        unfocusedContainerColor = colors.inputBackground,
        errorContainerColor = colors.inputBackground,
    )
}
