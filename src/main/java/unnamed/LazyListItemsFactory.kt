/*
 * Each invoke builds a new LazyItemsState from the spec currently in stateRef and the controller's
 * current range, so both are read at call time. If either stored value has another type, the cast
 * throws.
 */
package unnamed

import androidx.compose.foundation.lazy.a

class LazyListItemsFactory(
    val stateRef: LazyStateValue,
    val scope: LazyListController,
    val itemProvider: a,
) : Function0<LazyItemsState> {
    override fun invoke(): LazyItemsState {
        val keyMap = stateRef.value as LazyItemSpec
        val watermark = LazyIndexedRange(scope.scrollPosition.rangeState.value as IntRange, keyMap)
        return LazyItemsState(scope, keyMap, itemProvider, watermark)
    }
}
