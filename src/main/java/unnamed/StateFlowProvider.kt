/*
 * A MutableState that can also return an EqualityPredicate2 of the same type through getStateFlow.
 */
package unnamed

import androidx.compose.runtime.MutableState

interface StateFlowProvider<T> : MutableState<T> {
    fun getStateFlow(): EqualityPredicate2<T>
}
