/*
 * Invokes the optional composable content when present, and then invokes the fallback in every
 * case.
 */
package unnamed

import androidx.compose.runtime.Composable

class OptionalContentLambda2(
    private val content: (@Composable () -> Unit)?,
    private val fallback: ColorPalette
) {
    @Composable
    operator fun invoke() {
        content?.invoke()
        fallback.invoke()
    }
}
