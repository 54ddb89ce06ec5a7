/*
 * Returns a composable that re-reads its label on each composition and renders LabeledContent; a
 * blank label makes check throw IllegalStateException.
 */
package unnamed

import androidx.compose.runtime.Composable

internal fun labeledContentLambda(
    labelProvider: @Composable () -> String,
    onClick: () -> Unit,
): @Composable (ContextMenuColors) -> Unit = { colors ->
    val label = labelProvider()
    check(label.isNotBlank()) { "Label must not be blank" }
    LabeledContent(
        label = label,
        colors = colors,
        onClick = onClick,
    )
}
