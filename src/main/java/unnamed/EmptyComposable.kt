package unnamed

import androidx.compose.runtime.Composable

/** Brand content slot of the splash that shows nothing. */
@Composable
fun EmptyComposable() {
}
