/*
 * Draws a selectable button row in the theme's button shape. Its border, clip, minimum height and
 * background follow the size and selection state, and each colour falls back to the theme through
 * colorOrDefault. Inside, a leading image, the text and a trailing image are centred 8dp apart.
 * The whole row takes clicks without a visual indication.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun PinInfoRow(
    modifier: Modifier,
    selected: Boolean,
    text: String,
    leadingIcon: Any?,
    trailingIcon: Any?,
    size: ButtonSize,
    onClick: () -> Unit,
    backgroundColor: Color,
    selectedBackgroundColor: Color,
    textColor: Color,
    selectedTextColor: Color,
    // Not read by this composable
    ignoredColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    horizontalPadding: Dp,
    maxLines: Int,
) {
    // The theme sizes are read, the heights themselves are fixed per size
    val minHeight = when (size) {
        ButtonSize.LARGE -> {
            AppTheme.sizes
            48.dp
        }
        ButtonSize.MEDIUM -> {
            AppTheme.sizes
            40.dp
        }
        ButtonSize.SMALL -> {
            AppTheme.sizes
            32.dp
        }
    }
    val textStyle = when (size) {
        ButtonSize.LARGE -> AppTheme.typography.buttonLarge
        ButtonSize.MEDIUM -> AppTheme.typography.buttonMedium
        ButtonSize.SMALL -> AppTheme.typography.buttonSmall
    }

    // An explicit horizontalPadding wins; Dp.Unspecified falls back to 24dp for LARGE and 12dp for
    // MEDIUM and SMALL.
    val contentPadding = if (horizontalPadding != Dp.Unspecified) {
        horizontalPadding
    } else {
        when (size) {
            ButtonSize.LARGE -> {
                AppTheme.spacing
                24.dp
            }
            ButtonSize.MEDIUM -> {
                AppTheme.spacing
                12.dp
            }
            ButtonSize.SMALL -> {
                AppTheme.spacing
                12.dp
            }
        }
    }
    val buttonColors = AppTheme.colors.button
    require(1.dp != Dp.Unspecified)

    // An unspecified border width becomes 1dp, and the border colour follows selection unless
    // borderColor is given.
    val resolvedBorderWidth = borderWidth.takeIf { it != Dp.Unspecified } ?: 1.dp
    // The background comes after the clip, so its fill is cut to the button shape.
    val containerModifier = modifier
        .border(
            resolvedBorderWidth,
            colorOrDefault(borderColor, if (selected) buttonColors.selectedBorder else buttonColors.border),
            AppTheme.shapes.button
        )
        .clip(AppTheme.shapes.button)
        .heightIn(min = minHeight)
        .background(
            if (selected) colorOrDefault(selectedBackgroundColor, buttonColors.selectedContainer)
            else colorOrDefault(backgroundColor, buttonColors.container)
        )
        .alpha(1f)
    // remember keeps one interaction source across recompositions, and with indication null,
    // clicks show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    AppTheme.spacing
    // clickable sits before padding, so the padded area also takes clicks.
    Row(
        modifier = containerModifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon is drawn only when its model is not the empty string, always as a 16dp square.
        if (leadingIcon != "") {
            AppTheme.sizes
            AsyncImage(model = leadingIcon, contentDescription = "", modifier = Modifier.size(16.dp))
        }
        // Empty text adds no Text child, so an icon-only button keeps just its images.
        if (text.length > 0) {
            // The colour picks the selected or the normal pair, and maxLines is passed as given.
            Text(
                text = text,
                modifier = Modifier.alpha(1f),
                color = if (selected) colorOrDefault(selectedTextColor, buttonColors.selectedContent)
                else colorOrDefault(textColor, buttonColors.content),
                textAlign = TextAlign.Center,
                maxLines = maxLines,
                style = textStyle
            )
        }
        if (trailingIcon != "") {
            AppTheme.sizes
            AsyncImage(model = trailingIcon, contentDescription = "", modifier = Modifier.size(16.dp))
        }
    }
}
