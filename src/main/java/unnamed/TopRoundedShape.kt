/*
 * Supplies a Compose shape whose outline is a rectangle reaching 30 dp past the top and bottom
 * edges of the laid-out size.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object TopRoundedShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val radius = with(density) { 30.dp.toPx() }
        // At density 2 the radius is 60 px, so a size of 100 by 200 px gives an outline from -60
        // to 260 vertically and from 0 to 100 across.
        return Outline.Rectangle(
            Rect(
                left = 0f,
                top = -radius,
                right = size.width,
                bottom = size.height + radius
            )
        )
    }
}
