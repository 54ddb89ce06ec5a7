/*
 * Lets a no-argument callback be the receiver of a composable that passes it, with the modifier,
 * shape, colors and border style, to LoadingOverlay.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun Function0<Unit>.ButtonComposableLambda(
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    borderStyle: PageTarget
) {
    LoadingOverlay(this, modifier, shape, backgroundColor, contentColor, borderStyle)
}
