/*
 * Supplies color defaults built from one member of the color set, then renders the content under
 * them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ThemedContentLambda3(isDark: Boolean, colors: ColorSet, content: @Composable () -> Unit) {
    // Dark mode takes the first colors and light mode the fourth. This local shadows the colors
    // parameter.
    val colors = if (isDark) colors.first else colors.fourth
    CompositionLocalProvider(
        DefaultColorHolder.defaultColorProvider provides ColorDefaults(colors)
    ) {
        content.invoke()
    }
}
