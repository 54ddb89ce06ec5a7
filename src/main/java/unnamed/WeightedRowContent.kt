package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Takes an equal share of the row's remaining width; minimum constraints are not passed on to
 * content.
 */
@Composable
fun RowScope.WeightedRowContent(content: @Composable () -> Unit) = Box(
    androidx.compose.foundation.layout.f.j(
        Modifier.weight(1f),
        0f, 0f, 0f, 0f, 10
    ),
    propagateMinConstraints = false,
    content = { content() }
)
