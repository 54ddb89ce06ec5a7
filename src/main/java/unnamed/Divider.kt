/*
 * Draws a drag-handle bar as a shaped, colored surface, padded 8 dp above and 11 dp below, whose
 * inner box sets the size; the defaults come from the drag-handle style and theme shapes.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = DragHandleComponentStyle.current.thickness,
    indent: Dp = DragHandleComponentStyle.current.indent,
    shape: CornerBasedShape = AppTheme.shapes.dragHandle,
    color: Color = DragHandleComponentStyle.current.color,
) {
    Surface(
        modifier = modifier.padding(top = 8.dp, bottom = 11.dp),
        shape = shape,
        color = color,
    ) {
        // The box gives the bar its size, with thickness used as the width and indent as the
        // height.
        Box(
            modifier = Modifier.size(width = thickness, height = indent),
        )
    }
}
