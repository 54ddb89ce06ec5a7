/*
 * Wraps a stored composable lambda so that invoking it renders that content through
 * SwitchComposables.SwitchContent.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableRecomposeLambda2(private val content: ComposableLambda2) {
    @Composable
    operator fun invoke(){
        SwitchComposables.SwitchContent(content)
    }
}
