/*
 * Bundles the arguments of one spacedContent call so the composable can be stored and invoked
 * later as a plain object.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableBlock(
    val onDismiss: () -> Unit,
    val state: ComposableLambda2,
    val modifier: androidx.compose.ui.Modifier,
    val content: @Composable () -> Unit,
    val style: r99,
    val colors: ContentColors,
    val typography: TextStyling,
    val scope: ComposableLambda2
) {
    @Composable
    operator fun invoke() {
        // Passes every stored field unchanged, in constructor order, to
        // SpacedContent.spacedContent.
        SpacedContent.spacedContent(
            onDismiss,
            state,
            modifier,
            content,
            style,
            colors,
            typography,
            scope
        )
    }
}
