/*
 * Holds the arguments of one button rendering call so it can run later as a composable lambda
 * taking a Composer and an Int. Invoking it passes every captured value to
 * ProviderComposables.renderWithProvider in declaration order, along with the current composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class ButtonContentLambda(
    val modifier: Modifier,
    val backgroundColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val rippleColor: Color,
    val borderWidth: Int,
    val enabled: Boolean,
    val shape: Int,
    val inProgress: (TextLayoutResult) -> Unit,
    val content: TextStyle,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The last argument is always MortonCode.spreadBits(7), whatever changed value invoke
        // receives.
        ProviderComposables.renderWithProvider(

            modifier,
            backgroundColor,
            contentColor,
            borderColor,
            rippleColor,
            borderWidth,
            enabled,
            shape,
            inProgress,
            content,
            composer,
            MortonCode.spreadBits(7)
        )
    }
}
