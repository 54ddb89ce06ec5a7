/*
 * Draws icons in Compose: LabeledIcon turns an ImageVector into a remembered vector painter and
 * hands it to PainterIcon. PainterIcon builds a tint filter, accessibility semantics and a
 * fallback size, then paints the painter into a Box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

object IconComponents {
    /**
     * Shared 24 dp size, applied only to painters that report no usable intrinsic size.
     */
    private val iconSizeModifier = Modifier.size(24.dp)

    @Composable
    fun LabeledIcon(
        imageVector: ImageVector,
        contentDescription: String,
        modifier: Modifier = Modifier,
        tint: Color = DefaultColorHolder.defaultColorProvider.current
    ) {
        PainterIcon(
            painter = rememberVectorPainter(imageVector),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
    }

    @Composable
    fun PainterIcon(
        painter: PainterHolder,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = DefaultColorHolder.defaultColorProvider.current
    ) {
        // Remembered per tint, so the filter is rebuilt only when the tint changes;
        // Color.Unspecified means the icon is drawn untinted.
        val colorFilter = remember(tint) { if (tint == Color.Unspecified) null else ColorFilter.tint(tint) }
        // A null description adds no semantics, so the icon gets no label or Image role; otherwise
        // it is announced as an image with that text.
        val semantics = if (contentDescription != null) {
            Modifier.semantics {
                this.contentDescription = contentDescription
                role = Role.Image
            }
        } else Modifier
        
        // Painters without a usable intrinsic size fall back to the default icon size
        val isDefaultSize = painter.intrinsicSize == Size.Unspecified || (painter.intrinsicSize.width.isInfinite() && painter.intrinsicSize.height.isInfinite())
        val sizeModifier = if (isDefaultSize) iconSizeModifier else Modifier

        // The caller's modifier comes first, so its size constraints apply before the fallback
        // size; ContentScale.Fit keeps the painter's aspect ratio inside the box.
        Box(
            modifier = modifier
                .then(sizeModifier)
                .paint(painter, colorFilter = colorFilter, contentScale = ContentScale.Fit)
                .then(semantics)
        )
    }
}
