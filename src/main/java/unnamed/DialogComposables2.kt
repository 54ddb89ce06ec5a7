/*
 * Holds one composable lambda whose body emits no UI.
 */
package unnamed

import androidx.compose.runtime.Composable

object DialogComposables2 {
    val composableLambda: @Composable() () -> Unit = {
    }
}
