/*
 * Wraps content in a Box that takes a weight-1 share of the enclosing row's width, with zero start
 * and end padding.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

@Composable
fun RowScope.WeightedRowContent(content: @Composable () -> Unit) = Box(
    (Modifier.weight(1f)).padding(start = Dp(0f), end = Dp(0f)),
    propagateMinConstraints = false,
    content = { content() }
)
