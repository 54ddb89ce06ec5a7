/*
 * Holds a composable lambda that renders StyledContent with null, zero and false arguments.
 */
package unnamed

import androidx.compose.runtime.Composable

object TakeBreakPreviews {
    val previewContent: @Composable () -> Unit = {
        StyledContent(null, 0L, 0L, 0L, 0L, 0, false, 0, null, null)
    }
}
