package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

// Lays out no children; only the modifier is applied.
@Composable
fun ComposeBox(
    modifier: Modifier
) {
    Layout(measurePolicy = EmptyMeasurePolicy, modifier = modifier)
}
