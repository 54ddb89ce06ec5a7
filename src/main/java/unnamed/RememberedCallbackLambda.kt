/*
 * Composable that returns a ResultCallbackModifier built from the callback, remembered across
 * recompositions and rebuilt only when the callback instance changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class RememberedCallbackLambda(val callback: (UnitResult) -> Unit) {
    @Composable
    operator fun invoke(modifier: Modifier): ResultCallbackModifier {
        return remember(callback) { ResultCallbackModifier(callback) }
    }
}
