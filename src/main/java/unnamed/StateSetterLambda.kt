/*
 * Callback that stores each LayoutInfo it receives into a Compose MutableState, so readers of that
 * state recompose.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateSetterLambda(val state: MutableState<LayoutInfo>) : (LayoutInfo) -> Unit {
    override fun invoke(coordinates: LayoutInfo) {
        state.value = coordinates
    }
}
