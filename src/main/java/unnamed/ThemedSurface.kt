/*
 * Draws a clickable, always-enabled button surface styled by the given color, shape, elevation and
 * dimension objects. ClickableSurface paints the background, shape and elevation and feeds presses
 * into one remembered interaction source, which the elevation object reads to produce its current
 * value. Inside it, a Box applies padding and any optional size constraints, then draws the
 * content slot with the current content color.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun ThemedSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    elevation: ContentElevation?,
    shape: ContentShape,
    colors: ContentColors,
    dimensions: ContentDimensions,
    content: ButtonContent
) {
    // Remembered so the surface and the elevation lookup share the same source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val contentColor = rememberUpdatedState(colors.contentColor)
    // Marked as a button for accessibility without merging child semantics; the content color is
    // forced fully opaque, and a missing elevation falls back to 0.dp.
    ClickableSurface(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = false) { role = Role.Button },
        enabled = true,
        shape = shape,
        color = rememberUpdatedState(colors.backgroundColor).value,
        contentColor = contentColor.value.copy(alpha = 1f),
        elevation = elevation?.elevation(interactionSource)?.value ?: 0.dp,
        interactionSource = interactionSource,
    ) {
        // Padding comes first, so the minimum sizes and fill fractions apply to the area inside
        // it; each null dimension adds an empty Modifier.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = dimensions.paddingX,
                    vertical = dimensions.paddingY,
                )
                .then(
                    dimensions.width?.let { width ->
                        Modifier.defaultMinSize(minWidth = width)
                    } ?: Modifier
                )
                .then(
                    dimensions.height?.let { height ->
                        Modifier.defaultMinSize(minHeight = height)
                    } ?: Modifier
                )
                .then(
                    dimensions.fillWidth?.let { fill ->
                        Modifier.fillMaxWidth(fill)
                    } ?: Modifier
                )
                .then(
                    dimensions.fillHeight?.let { fill ->
                        Modifier.fillMaxHeight(fill)
                    } ?: Modifier
                )
        ) {
            content.Content(contentColor.value)
        }
    }
}
