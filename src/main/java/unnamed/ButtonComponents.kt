/*
 * Two composable wrappers forward a button request to a lower-level button composable. The first
 * resolves a string resource into a label and calls ButtonLayout. The second takes ready text and
 * calls ButtonComposable with a typography chosen by theme mode. Both pass each color through
 * colorOrDefault, paired with the theme's button container or content color.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * contentColor defaults to the caller's containerColor, so when neither color is given both stay
 * Unspecified.
 */
@Composable
fun LabelButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @StringRes labelResId: Int,
    iconResId: Int = -1,
    style: ButtonStyle,
    size: ButtonSize? = ButtonSize.Large,
    iconPosition: ButtonIconPosition = ButtonIconPosition.None,
    onClick: () -> Unit,
    fullWidthLayout: Boolean = when (LocalThemeMode.current.ordinal) {
        // Theme mode ordinal 0 keeps the button at its own width, ordinals 1 and 2 make it full
        // width, and any other ordinal throws.
        0 -> false
        1, 2 -> true
        else -> throw NoWhenBranchMatchedException()
    },
    containerColor: Color = Color.Unspecified,
    contentColor: Color = containerColor,
) {
    // The resource is resolved with no format arguments.
    val labelText = stringResource(labelResId, *emptyArray<Any>())

    ButtonLayout(
        modifier,
        enabled,
        labelText,
        iconResId,
        style,
        null,
        null,
        size,
        iconPosition,
        onClick = onClick,
        fullWidthLayout = fullWidthLayout,
        containerColor = colorOrDefault(containerColor, AppTheme.colors.buttonContainer),
        contentColor = colorOrDefault(contentColor, AppTheme.colors.buttonContent),
    )
}

@Composable
fun LabelTextButton(
    modifier: Modifier,
    enabled: Boolean = true,
    text: String,
    iconResId: Int = -1,
    style: ButtonStyle,
    size: ButtonSize? = ButtonSize.Large,
    iconPosition: ButtonIconPosition = ButtonIconPosition.None,
    onClick: () -> Unit,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = containerColor,
) {
    // Ordinal 0 uses the emphasis button typography, and every other ordinal uses the regular one.
    val textStyle = when (LocalThemeMode.current.ordinal) {
        0 -> AppTheme.typography.buttonEmphasis
        else -> AppTheme.typography.button
    }

    // The border gets the caller's raw containerColor rather than the resolved one, and
    // fullWidthLayout is always false.
    ButtonComposable(
        modifier,
        enabled,
        text,
        iconResId,
        style,
        size,
        null,
        null,
        iconPosition,
        onClick = onClick,
        fullWidthLayout = false,
        containerColor = colorOrDefault(containerColor, AppTheme.colors.buttonContainer),
        borderColor = containerColor,
        contentColor = colorOrDefault(contentColor, AppTheme.colors.buttonContent),
        textStyle = textStyle,
        loading = false,
    )
}
