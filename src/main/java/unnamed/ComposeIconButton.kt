/*
 * Composable that passes every argument unchanged to IconButtonContent, with defaults of weight 1,
 * the ColorDefaults colour, a steering gradient max weight of 24 and no click handler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun IconButton(
    image: Int,
    modifier: Modifier = Modifier,
    weight: Float = 1f,
    colorFilter: Long = ColorDefaults.DefaultColor,
    steeringGradientMaxWeight: Float = 24f,
    onClick: (() -> Unit)? = null
) {
    IconButtonContent(
        image = image,
        modifier = modifier,
        onClick = onClick,
        colorFilter = colorFilter,
        weight = weight,
        steeringGradientMaxWeight = steeringGradientMaxWeight
    )
}
