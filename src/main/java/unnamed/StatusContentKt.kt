/*
 * Shows GeoComplyStatus only for the HOME brand and passes onAction through unchanged; every other
 * brand renders nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelvevan.domain.models.AppError

@Composable
internal fun StatusContent(
    modifier: Modifier,
    onAction: (AppError?) -> Unit
) {
    when (Brand.current()) {
        Brand.HOME -> {
            GeoComplyStatus(
                modifier = modifier,
                onAction = onAction
            )
        }
        else -> {}
    }
}
