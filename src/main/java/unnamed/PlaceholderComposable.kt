package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The block that stands where content is still loading (MultiModuleLambda's placeholder content). */
object PlaceholderComposable {
    /**
     * A plain block [width] by [height] dp (0 fills the width, or takes a row's height) in [color]
     * (packed ARGB; 0 is light grey), clipped to [shape].
     */
    @JvmStatic
    @Composable
    fun render(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long) {
        Box(
            (modifier ?: Modifier)
                .then(if (width > 0f) Modifier.width(width.dp) else Modifier.fillMaxWidth())
                .height(if (height > 0f) height.dp else 48.dp)
                .background(if (color != 0L) Color(color) else Color.LightGray, shape ?: RectangleShape),
        )
    }
}
