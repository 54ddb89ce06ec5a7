package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box

// Lays out no children; only the modifier is applied.
@Composable
fun ComposeBox(
    modifier: Modifier
) {
    Box(modifier)
}
