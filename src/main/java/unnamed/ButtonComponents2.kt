/*
 * Draws the app's themed buttons in three styles (filled, outlined and text) on top of the
 * Material 3 button composables. AppButton turns nullable or unspecified arguments into concrete
 * sizes, text styles and theme colours, sets an alpha from the enabled flag, and hands everything
 * to one style-specific composable. Each style composable puts IconTextContent inside its Material
 * button, and IconTextContent places an optional 24dp icon before or after the label. Every click
 * goes through rememberClickHandler, which drops repeat clicks that arrive within a throttle
 * window.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Single entry point for callers. The style picks which composable draws the button, and the size
 * only matters where minHeight or textStyle is null. Colours equal to Color.Unspecified fall back
 * to theme colours, chosen per style.
 */
@Composable
fun AppButton(
    modifier: Modifier,
    enabled: Boolean,
    text: String,
    @DrawableRes iconResId: Int,
    style: ButtonStyle,
    size: ButtonSize,
    textStyle: TextStyle?,
    minHeight: Dp?,
    iconPosition: ButtonIconPosition,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
    uppercase: Boolean,
    containerColor: Color,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color,
    shape: Shape,
    wrapText: Boolean
) {
    // An explicit minHeight always wins over size. With minHeight = null and size = Medium, the
    // button gets heightIn(min = 40.dp), so it can still grow taller but never shorter.
    val resolvedMinHeight = minHeight ?: when (size) {
        ButtonSize.Large -> 48.dp
        ButtonSize.Medium -> 40.dp
        ButtonSize.Small -> 32.dp
    }
    // A null textStyle maps size to the matching theme label style. For example, Small uses
    // AppTheme.typography.labelSmall.
    val resolvedTextStyle = textStyle ?: when (size) {
        ButtonSize.Large -> AppTheme.typography.labelLarge
        ButtonSize.Medium -> AppTheme.typography.labelMedium
        ButtonSize.Small -> AppTheme.typography.labelSmall
    }
    // 0.38f is applied through Color.copy(alpha = …), which replaces the alpha rather than
    // multiplying it. Enabled colours keep alpha 1f, and disabled colours end up at exactly 0.38
    // even if this alpha is applied again further down.
    val alpha = if (enabled) 1f else 0.38f

    // Each branch calls rememberClickHandler in its own place in the composition. Changing style
    // therefore starts a fresh throttle state, while recomposing with the same style keeps it.
    when (style) {
        ButtonStyle.Filled -> FilledAppButton(
            modifier,
            resolvedMinHeight,
            resolvedTextStyle,
            alpha,
            enabled,
            text,
            iconResId,
            containerColor.takeOrElse { AppTheme.colors.primary }.copy(alpha = alpha),
            contentColor.takeOrElse { AppTheme.colors.onPrimary }.copy(alpha = alpha),
            iconPosition,
            uppercase,
            contentPadding,
            rememberClickHandler(onClick),
            shape,
            wrapText,
        )

        // The parameters shift here: containerColor becomes the border and content fallback
        // (primary), backgroundColor fills the button (transparent when unspecified), and
        // contentColor colours the icon and text.
        ButtonStyle.Outlined -> OutlinedAppButton(
            modifier,
            resolvedMinHeight,
            resolvedTextStyle,
            alpha,
            enabled,
            text,
            iconResId,
            containerColor.takeOrElse { AppTheme.colors.primary }.copy(alpha = alpha),
            backgroundColor.takeOrElse { Color.Transparent },
            contentColor.takeOrElse { AppTheme.colors.primary }.copy(alpha = alpha),
            iconPosition,
            uppercase,
            contentPadding,
            rememberClickHandler(onClick),
            shape,
            wrapText,
        )

        // Only contentColor is passed for colour. The text style takes no shape, so the value
        // given to AppButton is not used here, and TextButton keeps its own shape.
        ButtonStyle.Text -> TextAppButton(
            modifier,
            resolvedMinHeight,
            alpha,
            iconPosition,
            resolvedTextStyle,
            contentColor.takeOrElse { AppTheme.colors.primary }.copy(alpha = alpha),
            enabled,
            iconResId,
            text,
            uppercase,
            contentPadding,
            rememberClickHandler(onClick),
            wrapText,
        )
    }
}

/**
 * Puts the label, and an icon when iconResId is not -1, in a full-width row centred in both
 * directions. wrapText chooses AppButtonText over a plain Text in each layout.
 */
@Composable
fun IconTextContent(
    iconPosition: ButtonIconPosition,
    iconResId: Int,
    text: String,
    alpha: Float,
    textStyle: TextStyle,
    color: Color,
    uppercase: Boolean,
    wrapText: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kotlin's String.uppercase() does not depend on the device locale, so the same text gives
        // the same capitals on every device.
        val buttonText = if (uppercase) text.uppercase() else text

        when {
            // -1 means "no icon". With iconResId = -1 both icon branches fail, and the else branch
            // draws only the label.
            iconPosition == ButtonIconPosition.Leading && iconResId != -1 -> {
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = "Image",
                    modifier = Modifier.size(24.dp),
                    alpha = alpha
                )
                Spacer(modifier = Modifier.width(8.dp))
                if (wrapText) {
                    AppButtonText(
                        text = buttonText,
                        style = textStyle,
                        color = color,
                        textAlign = TextAlign.Center
                    )
                } else {
                    Text(
                        text = buttonText,
                        color = color,
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
            }

            // In the trailing layout the label takes weight(1f), so it fills the space left after
            // the 8dp spacer and 24dp icon. This pushes the icon to the row's end instead of
            // leaving the pair centred.
            iconPosition == ButtonIconPosition.Trailing && iconResId != -1 -> {
                if (wrapText) {
                    AppButtonText(
                        modifier = Modifier.weight(1f),
                        text = buttonText,
                        style = textStyle,
                        color = color,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // The alpha is set again here, only in this non-wrapping trailing case.
                    // Because copy replaces the alpha, a colour already at 0.38 stays at 0.38.
                    Text(
                        text = buttonText,
                        modifier = Modifier.weight(1f),
                        color = color.copy(alpha = alpha),
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = "Image",
                    modifier = Modifier.size(24.dp),
                    alpha = alpha
                )
            }

            else -> {
                // Used when there is no icon, and also for any iconPosition value that the two
                // branches above don't match.
                if (wrapText) {
                    AppButtonText(
                        text = buttonText,
                        style = textStyle,
                        color = color,
                        textAlign = TextAlign.Center
                    )
                } else {
                    Text(
                        text = buttonText,
                        color = color,
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
            }
        }
    }
}

@Composable
fun FilledAppButton(
    modifier: Modifier,
    minHeight: Dp,
    textStyle: TextStyle,
    alpha: Float,
    enabled: Boolean,
    text: String,
    @DrawableRes iconResId: Int,
    containerColor: Color,
    contentColor: Color,
    iconPosition: ButtonIconPosition,
    uppercase: Boolean,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    shape: Shape,
    wrapText: Boolean
) {
    // The colours AppButton passes in are already resolved, so these fallbacks only take effect
    // when FilledAppButton is called directly with unspecified colours.
    val resolvedContainerColor = containerColor.takeOrElse { AppTheme.colors.primary }
    val resolvedContentColor = contentColor.takeOrElse { AppTheme.colors.onPrimary }

    // When disabled, Material draws the disabled colours, which are the resolved colours at this
    // alpha. For example, primary becomes primary at 0.38. elevation = null removes the shadow,
    // and the label colour comes from the contentColor parameter, not from these button colours.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = minHeight),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = resolvedContainerColor,
            contentColor = resolvedContentColor,
            disabledContainerColor = resolvedContainerColor.copy(alpha = alpha),
            disabledContentColor = resolvedContentColor.copy(alpha = alpha)
        ),
        elevation = null,
        contentPadding = contentPadding
    ) {
        // contentColor is the parameter, not resolvedContentColor, so an unspecified colour passed
        // directly to FilledAppButton reaches the label unresolved.
        IconTextContent(iconPosition, iconResId, text, alpha, textStyle, contentColor, uppercase, wrapText)
    }
}

@Composable
fun OutlinedAppButton(
    modifier: Modifier,
    minHeight: Dp,
    textStyle: TextStyle,
    alpha: Float,
    enabled: Boolean,
    text: String,
    @DrawableRes iconResId: Int,
    borderColor: Color,
    containerColor: Color,
    contentColor: Color,
    iconPosition: ButtonIconPosition,
    uppercase: Boolean,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    shape: Shape,
    wrapText: Boolean
) {
    // Only enabled colours are set here, with borderColor as the button's content colour. The
    // border is a fixed 1dp stroke in borderColor, and the label and icon colour come separately
    // from contentColor through IconTextContent.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = minHeight),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = borderColor
        ),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = contentPadding
    ) {
        IconTextContent(iconPosition, iconResId, text, alpha, textStyle, contentColor, uppercase, wrapText)
    }
}

@Composable
fun TextAppButton(
    modifier: Modifier,
    minHeight: Dp,
    alpha: Float,
    iconPosition: ButtonIconPosition,
    textStyle: TextStyle,
    contentColor: Color,
    enabled: Boolean,
    iconResId: Int,
    text: String,
    uppercase: Boolean,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    wrapText: Boolean
) {
    // Setting the button's content colour to transparent has no effect on the label, because
    // IconTextContent passes an explicit colour to its text. The Image calls set no tint, so the
    // icon draws in its own colours.
    val buttonColors = ButtonDefaults.textButtonColors(
        contentColor = Color.Transparent,
        disabledContentColor = Color.Transparent
    )
    TextButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = minHeight),
        enabled = enabled,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        IconTextContent(iconPosition, iconResId, text, alpha, textStyle, contentColor, uppercase, wrapText)
    }
}

// Wraps onClick so that clicks arriving within throttleMillis of the last accepted one are ignored.
@Composable
fun rememberClickHandler(
    onClick: () -> Unit,
    throttleMillis: Long = 600L
): () -> Unit {
    // lastClickTime is kept in its own remember, outside the keyed one below. It therefore
    // survives when a new onClick lambda creates a new wrapper, and the throttle carries over
    // across recompositions.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // The wrapper is rebuilt only when throttleMillis or onClick changes. A caller that passes a
    // new lambda on every recomposition gets a new wrapper each time, but it still shares
    // lastClickTime.
    return remember(throttleMillis, onClick) {
        {
            val now = System.currentTimeMillis()
            // Only accepted clicks update lastClickTime. With the default 600: a click at 1000
            // runs, one at 1400 is dropped (400 < 600), and one at 1600 runs (600 >= 600). Because
            // lastClickTime starts at 0, the first click always passes for current wall-clock
            // times.
            if (now - lastClickTime >= throttleMillis) {
                lastClickTime = now
                onClick()
            }
        }
    }
}
