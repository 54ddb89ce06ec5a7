/*
 * Composable that passes the theme value and content straight through to ThemedContent.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ThemedContentLambda(
    theme: Long,
    content: @Composable () -> Unit
) = ThemedContent(theme, content)
