/*
 * Draws a registration tooltip: the given text in a full-width box with the theme's tooltip shape,
 * background and typography, tagged RegistrationTooltip for UI tests.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun RegistrationTooltipContent(info: String) {
    // Modifier order matters: the 24 dp padding sits outside the clipped background, while the 12
    // dp padding after it insets the text inside the coloured area.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .clip(AppTheme.shapes.tooltip)
            .background(AppTheme.colors.tooltipBackground, RectangleShape)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = info,
            modifier = Modifier.testTag("RegistrationTooltip"),
            color = AppTheme.colors.onTooltip,
            style = AppTheme.typography.tooltip
        )
    }
}
