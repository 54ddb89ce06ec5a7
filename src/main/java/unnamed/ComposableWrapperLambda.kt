/*
 * Captures a slot and an argument, so invoking it binds that item through the owner.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableWrapperLambda(
    val slot: Int,
    val owner: LazyItemProvider,
    val arg: Any?,
) {
    @Composable
    operator fun invoke() {
        owner.bindItem(slot, arg)
    }
}
