/*
 * Holds one composable lambda whose body emits no UI.
 */
package unnamed

import androidx.compose.runtime.Composable

object CardComposables {
    val composableLambda: @Composable() () -> Unit = {
    }
}
