/*
 * Composable lambda object that renders Container with the modifier and ColorPalette it was built
 * with.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifiedContent(
    private val modifier: Modifier,
    private val state: ColorPalette
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Container(modifier = modifier, state = state)
    }
}
