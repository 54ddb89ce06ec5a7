/*
 * Wraps content in a full-size box on the theme background whose debounced click calls onClick
 * only while unchecked.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics

@Composable
fun ToggleButtonContent(
    checked: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
            .semantics(mergeDescendants = false) { }
            .clickableWithDebounce(600L) {
                // Once checked, taps do nothing, so this box can only turn the toggle on, not off.
                if (!checked) onClick()
            }
    ) {
        content()
    }
}
