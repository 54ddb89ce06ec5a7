/*
 * Runs content with defaultColor provided as LocalContentColor and defaultTextStyle merged into
 * the inherited LocalTextStyle, so nested text picks up both defaults.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableWrapper3 {
    @JvmStatic
    @Composable
    fun render(
        defaultColor: Color,
        defaultTextStyle: TextStyle,
        content: @Composable () -> Unit,
    ) {
        CompositionLocalProvider(
            LocalContentColor provides defaultColor,
            LocalTextStyle provides LocalTextStyle.current.merge(defaultTextStyle),
            content = content,
        )
    }
}
