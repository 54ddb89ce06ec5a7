/*
 * Holds the corner shapes the screens draw with. Some are concrete shapes and the rest are getters
 * that alias one of them. Changing a base shape changes every alias that reads it: editing medium
 * also changes rowShape, infoBanner and tooltip.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes as the screens read them through [AppTheme.shapes]. */
@Immutable
class AppShapes {
    val Rectangle: Shape = RectangleShape
    val small: Shape = RoundedCornerShape(4.dp)
    val medium: Shape = RoundedCornerShape(8.dp)
    val rounded: Shape = RoundedCornerShape(12.dp)
    val card: Shape = RoundedCornerShape(8.dp)
    /**
     * cardShape and container return the card object itself, not a separate shape. button is its
     * own 8 dp shape and does not follow card.
     */
    val cardShape get() = card
    val container get() = card
    val rowShape get() = medium
    val button: Shape = RoundedCornerShape(8.dp)
    val dialogShape: Shape = RoundedCornerShape(16.dp)
    val banner get() = rounded
    val infoBanner get() = medium
    val tooltip get() = medium
    val bar: Shape = RoundedCornerShape(2.dp)
    val badge: Shape = RoundedCornerShape(4.dp)
    val reviewBadge get() = badge
    /**
     * CircleShape rounds fully, so a pill's ends are half-circles at any height.
     */
    val pill: Shape = CircleShape
    val dragHandle: Shape = RoundedCornerShape(2.dp)
}
