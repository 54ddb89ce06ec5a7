/*
 * Groups a width, height, color and bottom padding as one immutable Compose style value.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class DragHandleComponentStyle(val width: Dp, val height: Dp, val color: Color, val bottomPadding: Dp)
