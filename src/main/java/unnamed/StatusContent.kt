/*
 * Compose row whose items are spaced 8 apart. It holds an optional label slot and an optional
 * error icon. When active, it adds an icon matching the load result, followed by a small trailing
 * spacer.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StatusContent(modifier: Modifier, value: Float, pagerState: LoadResult, isActive: Boolean = true, loginError: Int?, notifyLabel: (@Composable () -> Unit)?, onTap: (() -> Unit)? = null, background: Long = ColorDefaults.defaultColor) {
    Row(modifier = modifier, horizontalArrangement = SpacedArrangement(8.0f, true, VerticalAlignment.instance), verticalAlignment = LayoutAlignment.centerVertically) {
        if (notifyLabel != null)
            notifyLabel()
        if (loginError != null)
            // Only this icon uses background and onTap; the result icons take theme colors and
            // have no click action.
            ActionIcon(loginError, roundedCornerShape = value, color = background, iconSize = 24.0f, onClick = onTap)
        if (isActive) {
            when (pagerState) {
                // DefaultResult draws no icon, but the spacer below is still added while active.
                LoadResult.DefaultResult -> {
                }
                is LoadResult.SuccessResult -> {
                    ActionIcon(2131231231, roundedCornerShape = value, color = LocalsAccessor.colors.successColor, iconSize = 24.0f)
                }
                is LoadResult.FailureResult -> {
                    ActionIcon(2131231079, roundedCornerShape = value, color = LocalsAccessor.colors.errorColor, iconSize = 24.0f)
                }
            }
            Spacer(modifier = Modifier.width(LocalsAccessor.dimens.spacingXs))
        }
    }
}
