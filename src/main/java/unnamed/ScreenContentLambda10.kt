/*
 * Shows ScreenContent for the receiving overlay with the click handler, a plain Modifier and the
 * given menu builder.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StatusOverlay.ScreenContentLambda10(
    onClick: () -> Unit,
    modifier: TextContextMenuBuilder
) {
    ScreenContent(this, onClick, Modifier, modifier)
}
