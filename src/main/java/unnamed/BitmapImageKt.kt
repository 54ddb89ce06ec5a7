/*
 * Draws a painter as a leaf layout: semantics are added only when a description exists, the paint
 * modifier draws the painter clipped to the node's bounds, and the measure policy sizes the node
 * to its minimum constraints. ImageBitmapContent wraps a bitmap in a remembered low-quality
 * BitmapPainter and hands it to ImageWithOverlay with no description.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints

@Composable
fun ImageWithOverlay(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    blendFilter: ColorFilter? = null
) {
    // With a null description no semantics are attached, so accessibility services get neither a
    // description nor the Image role.
    val semanticsModifier = modifier.then(
        if (contentDescription != null) {
            Modifier.semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
                this.role = Role.Image
            }
        } else {
            Modifier
        }
    )

    // No children are passed, so size comes only from ImageMeasurePolicy; clipToBounds stops a
    // scaled painter drawing past that size.
    Layout(
        semanticsModifier.clipToBounds().paint(
            painter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = blendFilter
        ),
        measurePolicy = ImageMeasurePolicy
    )
}

// Takes the smallest allowed size and places nothing; the paint modifier does the drawing
object ImageMeasurePolicy : MeasurePolicy {
    /**
     * Incoming minimums of 100x50 give a 100x50 node, so any real size has to come from
     * constraints set earlier in the modifier chain.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(constraints.minWidth, constraints.minHeight) {}
}

@Composable
fun ImageBitmapContent(
    image: ImageBitmap,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Keyed on image, so a new painter is built only when the bitmap changes.
    val painter = remember(image) {
        BitmapPainter(image, filterQuality = FilterQuality.Low)
    }

    ImageWithOverlay(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
