package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A ComposableContainer is a @Composable function that passes its arguments on to ContainerContent.
 *
 * @param modifier The modifier applied to the ComposableContainer.
 * @param onClick The action performed when the ComposableContainer is clicked.
 * @param enabled Whether the ComposableContainer is enabled.
 * @param colors The ColorSet passed to ContainerContent.
 * @param contentPadding The ContainerPadding passed to ContainerContent.
 * @param colregColorPalette The ComposableLambda2 passed to ContainerContent.
 */

@Composable
fun ComposableContainer(
    colregColorPalette: ComposableLambda2,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    colors: ColorSet,
    contentPadding: ContainerPadding = ColorSchemeHolder.contentPadding
) = ContainerContent(
    colregColorPalette,
    onClick,
    modifier,
    enabled,
    colors,
    contentPadding
)
