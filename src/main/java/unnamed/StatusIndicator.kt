/*
 * Draws a full-width, vertically centred row with a 16dp icon, a 4dp gap, then a text group
 * showing both labels in a color chosen from the validation state.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun StatusIndicator(
    state: ValidationResult,
    primary: StatusLabel,
    secondary: StatusLabel
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_validation_logo),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Error uses the error color; Valid and Warning both use neutral, so only errors stand
        // out.
        val color = when (state) {
            is ValidationResult.Error -> AppTheme.colors.error
            ValidationResult.Valid -> AppTheme.colors.neutral
            ValidationResult.Warning -> AppTheme.colors.neutral
        }
        TextGroup {
            ComposeSectionUtils.Section(color, primary, secondary)
        }
    }
}
