package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.takeOrElse
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults

/** How a button is drawn: filled with a colour, with an outline only, or as text only. */
enum class ButtonStyle { Filled, Outlined, Text }

/** The height class of a button: 48, 40 or 32 dp. */
enum class ButtonSize { Large, Medium, Small }

/** Where a button's icon stands beside its text. */
enum class ButtonIconPosition { None, Leading, Trailing }

/**
 * The layout class of the running screen: the first keeps buttons at their own width and uses the
 * emphasised button text, the others stretch buttons over the width.
 */
enum class ThemeMode { Compact, Regular, Wide }

val LocalThemeMode = staticCompositionLocalOf { ThemeMode.Regular }

/** [color] unless it is unspecified, else [default]. */
fun colorOrDefault(color: Color, default: Color): Color = color.takeOrElse { default }

/** A button's text that wraps onto further lines instead of being cut. */
@Composable
fun AppButtonText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style, softWrap = true)
}

/** [AppButton] with the text of a string resource. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @StringRes textRes: Int,
    style: ButtonStyle = ButtonStyle.Filled,
    onClick: () -> Unit,
) {
    AppButton(modifier = modifier, enabled = enabled, text = stringResource(textRes), style = style, onClick = onClick)
}

/** A button of the app at its large size, with no icon. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    style: ButtonStyle = ButtonStyle.Filled,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    shape: Shape = AppTheme.shapes.button,
    onClick: () -> Unit,
) {
    AppButton(
        modifier, enabled, text, -1, style, ButtonSize.Large, null, null, ButtonIconPosition.None,
        onClick = onClick, uppercase = false, containerColor = containerColor, contentColor = contentColor,
        shape = shape, wrapText = false,
    )
}

/**
 * The app's button: [AppButton] with its size, icon and colours, over the whole width when
 * [fullWidthLayout], and a progress ring in place of the text while [loading].
 */
@Composable
fun ButtonComposable(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    @DrawableRes iconResId: Int = -1,
    style: ButtonStyle = ButtonStyle.Filled,
    size: ButtonSize? = ButtonSize.Large,
    minHeight: Dp? = null,
    shape: Shape? = null,
    iconPosition: ButtonIconPosition = ButtonIconPosition.None,
    onClick: () -> Unit,
    fullWidthLayout: Boolean = false,
    containerColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    textStyle: TextStyle? = null,
    loading: Boolean = false,
) {
    val buttonModifier = if (fullWidthLayout) modifier.fillMaxWidth() else modifier
    val resolvedSize = size ?: ButtonSize.Large
    if (loading) {
        Box(buttonModifier, contentAlignment = Alignment.Center) {
            AppButton(
                Modifier.fillMaxWidth(), false, "", -1, style, resolvedSize, textStyle, minHeight,
                ButtonIconPosition.None, onClick = {}, uppercase = false,
                containerColor = if (style == ButtonStyle.Outlined) borderColor.takeOrElse { containerColor } else containerColor,
                backgroundColor = if (style == ButtonStyle.Outlined) Color.Transparent else containerColor, contentColor = contentColor,
                shape = shape ?: AppTheme.shapes.button, wrapText = false,
            )
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = contentColor.takeOrElse { AppTheme.colors.primary },
                strokeWidth = 2.dp,
            )
        }
        return
    }
    AppButton(
        buttonModifier, enabled, text, iconResId, style, resolvedSize, textStyle, minHeight, iconPosition,
        onClick = onClick,
        uppercase = false,
        // An outlined button draws its outline in the container colour.
        containerColor = if (style == ButtonStyle.Outlined) borderColor.takeOrElse { containerColor } else containerColor,
        backgroundColor = if (style == ButtonStyle.Outlined) Color.Transparent else Color.Unspecified,
        contentColor = contentColor,
        shape = shape ?: AppTheme.shapes.button,
        wrapText = false,
    )
}

/** [ButtonComposable] with the emphasised or plain button text of the running [ThemeMode]. */
@Composable
fun ButtonLayout(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    @DrawableRes iconResId: Int = -1,
    style: ButtonStyle = ButtonStyle.Filled,
    minHeight: Dp? = null,
    shape: Shape? = null,
    size: ButtonSize? = ButtonSize.Large,
    iconPosition: ButtonIconPosition = ButtonIconPosition.None,
    onClick: () -> Unit,
    fullWidthLayout: Boolean = false,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
) {
    val textStyle = if (LocalThemeMode.current == ThemeMode.Compact) {
        AppTheme.typography.buttonEmphasis
    } else {
        AppTheme.typography.button
    }
    ButtonComposable(
        modifier, enabled, text, iconResId, style, size, minHeight, shape, iconPosition,
        onClick = onClick, fullWidthLayout = fullWidthLayout, containerColor = containerColor,
        borderColor = containerColor, contentColor = contentColor, textStyle = textStyle,
    )
}

/** The main call to action of a screen: a filled button, or a progress ring while [isLoading]. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    style: ButtonStyle = ButtonStyle.Filled,
    isLoading: Boolean = false,
    loading: Boolean = isLoading,
    isPrimary: Boolean = true,
    containerColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    ButtonComposable(
        modifier = modifier,
        enabled = enabled,
        text = text,
        // A secondary call to action is drawn outlined.
        style = if (isPrimary) style else ButtonStyle.Outlined,
        onClick = onClick,
        containerColor = containerColor,
        loading = loading,
    )
}

/** [PrimaryButton] with the text of a string resource. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @StringRes textRes: Int,
    style: ButtonStyle = ButtonStyle.Filled,
    isLoading: Boolean = false,
    loading: Boolean = isLoading,
    isPrimary: Boolean = true,
    containerColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    PrimaryButton(modifier, enabled, stringResource(textRes), style, isLoading, loading, isPrimary, containerColor, onClick)
}

/**
 * A button of the given [size] and [style] with its own [contentPadding]; [containerColor] and
 * [contentColor] apply only when [useCustomColors], else the style's theme colours do.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    size: ButtonSize = ButtonSize.Large,
    style: ButtonStyle = ButtonStyle.Filled,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    useCustomColors: Boolean = false,
    onClick: () -> Unit,
) {
    AppButton(
        modifier, true, text, -1, style, size, null, null, ButtonIconPosition.None,
        contentPadding = contentPadding,
        onClick = onClick,
        uppercase = false,
        containerColor = if (useCustomColors) containerColor else Color.Unspecified,
        contentColor = if (useCustomColors) contentColor else Color.Unspecified,
        shape = AppTheme.shapes.button,
        wrapText = false,
    )
}

/**
 * A selectable option drawn as an outlined card: [label], then [subtitle] and [description] when
 * they are not empty (a String or an AnnotatedString). A [checked] option is outlined in the
 * primary colour; unspecified colours and sizes take the theme's.
 */
@Composable
fun ButtonImpl(
    modifier: Modifier,
    checked: Boolean,
    label: String,
    subtitle: Any,
    description: Any,
    size: ButtonSize,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    disabledContainerColor: Color,
    disabledContentColor: Color,
    borderColor: Color,
    disabledBorderColor: Color,
    elevation: Dp,
    borderWidth: Dp,
    maxLines: Int,
) {
    val colors = AppTheme.colors
    val minHeight = when (size) {
        ButtonSize.Large -> 48.dp
        ButtonSize.Medium -> 40.dp
        ButtonSize.Small -> 32.dp
    }
    val outline = if (checked) colors.selectedBorder else borderColor.takeOrElse { colors.border }
    val textColor = contentColor.takeOrElse { colors.textPrimary }
    Surface(
        onClick = rememberClickHandler(onClick),
        modifier = modifier.heightIn(min = minHeight),
        shape = AppTheme.shapes.button,
        color = containerColor.takeOrElse { if (checked) colors.selectedBackground else colors.surface },
        contentColor = textColor,
        border = BorderStroke(borderWidth.takeOrElse { 1.dp }, outline),
        shadowElevation = elevation.takeOrElse { 0.dp },
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(label, color = textColor, style = AppTheme.typography.button, maxLines = maxLines, textAlign = TextAlign.Center)
            for (line in listOf(subtitle, description)) {
                val text = line as? AnnotatedString ?: AnnotatedString(line.toString())
                if (text.isNotEmpty()) {
                    Text(text, color = colors.textSecondary, style = AppTheme.typography.caption, maxLines = maxLines, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
